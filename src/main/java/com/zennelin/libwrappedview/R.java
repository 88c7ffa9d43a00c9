package com.zennelin.libwrappedview;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int longText = 0x7F0400F2;
        public static final int textColor = 0x7F040167;
        public static final int titleText = 0x7F04017D;
        public static final int wrapped = 0x7F04019D;
    }

    public static final class drawable {
        private drawable() {}

        public static final int cb_expand;
        public static final int cb_expand_checked = 0x7F080063;
        public static final int cb_expand_unchecked = 0x7F080064;

        static {
            cb_expand = 0x7F080062;
        }
    }

    public static final class id {
        private id() {}

        public static final int cbCaption;
        public static final int llCheckable;
        public static final int llTitle;
        public static final int llWrapped;
        public static final int svCaption;
        public static final int tvCaption;
        public static final int tvCbText;
        public static final int vSeparator;
        public static final int wrapped_view;
        public static final int wvContent;

        static {
            cbCaption = 0x7F09006A;
            llCheckable = 0x7F0900D0;
            llTitle = 0x7F0900D2;
            llWrapped = 0x7F0900D3;
            svCaption = 0x7F09012E;
            tvCaption = 0x7F090152;
            tvCbText = 0x7F090153;
            vSeparator = 0x7F090160;
            wrapped_view = 0x7F09016B;
            wvContent = 0x7F09016C;
        }
    }

    public static final class integer {
        private integer() {}

        public static final int advert_size = 0x7F0A0002;
    }

    public static final class layout {
        private layout() {}

        public static final int long_caption;
        public static final int wrapped_view;
        public static final int wrapped_view_custom;

        static {
            long_caption = 0x7F0C0035;
            wrapped_view = 0x7F0C005A;
            wrapped_view_custom = 0x7F0C005B;
        }
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7F10003F;
    }

    public static final class styleable {
        private styleable() {}

        public static final int LongCaption_longText;
        public static final int LongCaption_textColor;
        public static final int LongCaption_titleText;
        public static final int LongCaption_wrapped;
        public static final int WrappedViewCustomWrap_wrapped = 0;
        public static final int WrappedView_textColor;
        public static final int WrappedView_titleText;
        public static final int WrappedView_wrapped;

        public static final int[] LongCaption;
        public static final int[] WrappedView;
        public static final int[] WrappedViewCustomWrap;

        static {
            LongCaption_longText = 0;
            LongCaption_textColor = 1;
            LongCaption_titleText = 2;
            LongCaption_wrapped = 3;
            WrappedView_textColor = 0;
            WrappedView_titleText = 1;
            WrappedView_wrapped = 2;

            LongCaption = new int[] {
                    0x7F0400F2,
                    0x7F040167,
                    0x7F04017D,
                    0x7F04019D
            };
            WrappedView = new int[] {
                    0x7F040167,
                    0x7F04017D,
                    0x7F04019D
            };
            WrappedViewCustomWrap = new int[] {
                    0x7F04019D
            };
        }
    }
}
