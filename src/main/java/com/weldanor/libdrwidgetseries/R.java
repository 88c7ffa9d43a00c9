package com.weldanor.libdrwidgetseries;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static final int r_drwidget_icd10_icon;
        public static final int r_icd9_icon;
        public static final int r_interakcje_icon;
        public static final int r_lep_icon;
        public static final int r_nis_icon;
        public static final int r_pes_icon;

        public static final int ic_aktualizuj = 0x7F080086;
        public static final int objasnienia = 0x7F0800A6;
        public static final int pobierz_opisy = 0x7F0800A7;
        public static final int polecane = 0x7F0800A8;
        public static final int rr = 0x7F0800BC;
        public static final int tlo_ustawien = 0x7F0800C3;

        static {
            r_drwidget_icd10_icon = 0x7F0800B0;
            r_icd9_icon = 0x7F0800B3;
            r_interakcje_icon = 0x7F0800B4;
            r_lep_icon = 0x7F0800B5;
            r_nis_icon = 0x7F0800B6;
            r_pes_icon = 0x7F0800B8;
        }
    }

    public static final class id {
        private id() {}

        public static final int appNameAndVersion;
        public static final int bAbout;
        public static final int bDescr;
        public static final int bDoUpdate;
        public static final int bExplains;
        public static final int bHelp;
        public static final int bInfo;
        public static final int bLicense;
        public static final int bRate;
        public static final int bRecommended;
        public static final int dbText;
        public static final int extraText;
        public static final int ivIcon;
        public static final int refText;
        public static final int refTitle;
        public static final int tvCaption;
        public static final int tvNameApp;

        public static final int dbTitle = 0x7F090084;

        static {
            appNameAndVersion = 0x7F090050;
            bAbout = 0x7F090054;
            bDescr = 0x7F090056;
            bDoUpdate = 0x7F090057;
            bExplains = 0x7F090058;
            bHelp = 0x7F090059;
            bInfo = 0x7F09005A;
            bLicense = 0x7F09005B;
            bRate = 0x7F09005D;
            bRecommended = 0x7F09005E;
            dbText = 0x7F090083;
            extraText = 0x7F090095;
            ivIcon = 0x7F0900C2;
            refText = 0x7F0900FF;
            refTitle = 0x7F090100;
            tvCaption = 0x7F090152;
            tvNameApp = 0x7F090154;
        }
    }

    public static final class layout {
        private layout() {}

        public static final int f_about_drwidget_section_new;
        public static final int recommended_item;

        static {
            f_about_drwidget_section_new = 0x7F0C002A;
            recommended_item = 0x7F0C004E;
        }
    }

    public static final class string {
        private string() {}

        public static final int app_name;

        static {
            app_name = 0x7F10003F;
        }
    }
}
