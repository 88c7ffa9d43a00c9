package com.draralia.drwidget_ewus;

public final class R {
    private R() {}
    public static final class bool {
        private bool() {}
        public static final int has_db = 2131034115;
        public static final int html_adverts = 2131034116;
        public static final int quiet_update = 2131034117;
        public static final int refund_check = 2131034118;
    }
    public static final class color {
        private color() {}
        public static final int black = 2131099698;
        public static final int blue_drwidget = 2131099703;
        public static final int blue_easier = 2131099704;
        public static final int dark_grey = 2131099737;
        public static final int grey = 2131099759;
        public static final int icon_color = 2131099762;
        public static final int light_grey = 2131099784;
        public static final int red = 2131099820;
        public static final int white = 2131099841;
    }
    public static final class dimen {
        private dimen() {}
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165267;
        public static final int input = 2131165294;
        public static final int rowRightPad = 2131165321;
        public static final int smallPad = 2131165323;
    }
    public static final class drawable {
        private drawable() {}
        public static final int arrow_right = 2131230804;
        public static final int blue_square_with_border = 2131230806;
        public static final int check_state = 2131230821;
        public static final int checkbox_off = 2131230822;
        public static final int checkbox_on = 2131230823;
        public static final int dr_widget = 2131230846;
        public static final int flag_ua = 2131230849;
        public static final int ic_launcher = 2131230860;
        public static final int ic_launcher_splash = 2131230861;
        public static final int ic_quit = 2131230862;
        public static final int ic_settings = 2131230864;
        public static final int loop2 = 2131230869;
        public static final int r_dawki_icon = 2131230895;
        public static final int r_drwidget_icd10_icon = 2131230896;
        public static final int r_drwidget_icon = 2131230897;
        public static final int r_ewus_icon = 2131230898;
        public static final int r_interakcje_icon = 2131230900;
        public static final int red_square_with_border = 2131230906;
        public static final int reload = 2131230907;
        public static final int rr = 2131230908;
        public static final int splash = 2131230912;
        public static final int trash = 2131230919;
    }
    public static final class id {
        private id() {}
        public static final int ScrollView01 = 2131296262;
        public static final int TextView01 = 2131296263;
        public static final int TextView02 = 2131296264;
        public static final int View01 = 2131296265;
        public static final int View02 = 2131296266;
        public static final int View03 = 2131296267;
        public static final int View09 = 2131296268;
        public static final int View42 = 2131296269;
        public static final int View5341 = 2131296270;
        public static final int action_settings = 2131296320;
        public static final int additionalInfos = 2131296326;
        public static final int bAbout = 2131296340;
        public static final int bHelp = 2131296345;
        public static final int bQuit = 2131296348;
        public static final int bSearch = 2131296351;
        public static final int bSettings = 2131296352;
        public static final int cbTestServer = 2131296363;
        public static final int check_box = 2131296369;
        public static final int check_btn = 2131296370;
        public static final int check_login = 2131296371;
        public static final int check_result = 2131296372;
        public static final int delete = 2131296391;
        public static final int dnLayout = 2131296394;
        public static final int dnTitle = 2131296395;
        public static final int dnValue = 2131296396;
        public static final int exp_date = 2131296401;
        public static final int export_data = 2131296404;
        public static final int faq_1 = 2131296406;
        public static final int faq_2 = 2131296407;
        public static final int faq_3 = 2131296408;
        public static final int faq_4 = 2131296409;
        public static final int faq_5 = 2131296410;
        public static final int faq_6 = 2131296411;
        public static final int faq_7 = 2131296412;
        public static final int faq_8 = 2131296413;
        public static final int faq_header_1 = 2131296414;
        public static final int faq_header_2 = 2131296415;
        public static final int faq_header_3 = 2131296416;
        public static final int faq_header_4 = 2131296417;
        public static final int faq_header_5 = 2131296418;
        public static final int faq_header_6 = 2131296419;
        public static final int faq_header_7 = 2131296420;
        public static final int faq_header_8 = 2131296421;
        public static final int faq_layout = 2131296422;
        public static final int flag = 2131296427;
        public static final int ibRelaunch = 2131296436;
        public static final int input_field = 2131296447;
        public static final int kwarantanna = 2131296452;
        public static final int kwarantannaData = 2131296453;
        public static final int kwarantannaLayout = 2131296454;
        public static final int kwarantannaTitle = 2131296455;
        public static final int linearLayout2 = 2131296460;
        public static final int llContent = 2131296465;
        public static final int name = 2131296474;
        public static final int name_surname_title = 2131296475;
        public static final int name_surname_value = 2131296476;
        public static final int operation_id = 2131296488;
        public static final int operation_id_title = 2131296489;
        public static final int pesel = 2131296493;
        public static final int pesel_title = 2131296494;
        public static final int pesel_value = 2131296495;
        public static final int prov_title = 2131296502;
        public static final int providence_settings = 2131296503;
        public static final int provider_checkbox = 2131296504;
        public static final int provider_name = 2131296505;
        public static final int province = 2131296506;
        public static final int provinceLayout = 2131296507;
        public static final int province_list_view = 2131296508;
        public static final int separator = 2131296538;
        public static final int square = 2131296550;
        public static final int txt_field = 2131296597;
        public static final int txt_field2 = 2131296598;
        public static final int txt_field3 = 2131296599;
        public static final int user_name = 2131296604;
        public static final int user_pass = 2131296605;
        public static final int user_title = 2131296606;
        public static final int users_list = 2131296607;
        public static final int valid_date_title = 2131296609;
        public static final int valid_date_value = 2131296610;
    }
    public static final class layout {
        private layout() {}
        public static final int activity_config = 2131492893;
        public static final int activity_help = 2131492894;
        public static final int activity_main = 2131492895;
        public static final int activity_province = 2131492897;
        public static final int activity_recommended = 2131492898;
        public static final int activity_result = 2131492899;
        public static final int info_layout = 2131492914;
        public static final int menu_view = 2131492918;
        public static final int row_patient = 2131492943;
        public static final int warning_layout = 2131492953;
    }
    public static final class menu {
        private menu() {}
        public static final int about = 2131558400;
        public static final int config = 2131558401;
        public static final int main = 2131558403;
        public static final int province = 2131558404;
        public static final int result = 2131558405;
    }
    public static final class mipmap {
        private mipmap() {}
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_background = 2131623937;
        public static final int ic_launcher_foreground = 2131623938;
        public static final int ic_launcher_round = 2131623939;
    }
    public static final class string {
        private string() {}
        public static final int NoPlaceForRaport = 2131755012;
        public static final int aboutCaption = 2131755044;
        public static final int action_settings = 2131755051;
        public static final int app = 2131755059;
        public static final int app_firebase = 2131755066;
        public static final int app_name = 2131755071;
        public static final int back = 2131755078;
        public static final int badLoginDatasStayOrGo = 2131755080;
        public static final int base_url = 2131755083;
        public static final int check = 2131755102;
        public static final int checkRaportToSend = 2131755103;
        public static final int checkUncheckAll = 2131755104;
        public static final int check_login = 2131755105;
        public static final int closeErrorMessage = 2131755117;
        public static final int closeLogging = 2131755118;
        public static final int default_web_client_id = 2131755154;
        public static final int dn = 2131755164;
        public static final int dummy = 2131755190;
        public static final int empty = 2131755193;
        public static final int exp_date = 2131755224;
        public static final int export_data = 2131755229;
        public static final int faq_1 = 2131755230;
        public static final int faq_2 = 2131755231;
        public static final int faq_3 = 2131755232;
        public static final int faq_4 = 2131755233;
        public static final int faq_5 = 2131755234;
        public static final int faq_6 = 2131755235;
        public static final int faq_7 = 2131755236;
        public static final int faq_8 = 2131755237;
        public static final int faq_9 = 2131755238;
        public static final int faq_header_1 = 2131755239;
        public static final int faq_header_2 = 2131755240;
        public static final int faq_header_3 = 2131755241;
        public static final int faq_header_4 = 2131755242;
        public static final int faq_header_5 = 2131755243;
        public static final int faq_header_6 = 2131755244;
        public static final int faq_header_7 = 2131755245;
        public static final int faq_header_8 = 2131755246;
        public static final int firebase_database_url = 2131755248;
        public static final int gcm_defaultSenderId = 2131755253;
        public static final int google_api_key = 2131755261;
        public static final int google_app_id = 2131755262;
        public static final int google_crash_reporting_api_key = 2131755263;
        public static final int google_storage_bucket = 2131755264;
        public static final int hello_world = 2131755269;
        public static final int hint = 2131755270;
        public static final int iAmDoctor = 2131755274;
        public static final int inactualPesel = 2131755284;
        public static final int info = 2131755287;
        public static final int info_text = 2131755293;
        public static final int kwarantannaDo = 2131755311;
        public static final int loggedSucceedly = 2131755324;
        public static final int logging = 2131755325;
        public static final int loggingDataProbablyError = 2131755326;
        public static final int loggingFailure = 2131755327;
        public static final int loggingSuccess = 2131755328;
        public static final int loginError = 2131755329;
        public static final int lookOut = 2131755331;
        public static final int lookOutWykrzyknik = 2131755332;
        public static final int name_surn = 2131755338;
        public static final int no = 2131755344;
        public static final int noDataEmail = 2131755349;
        public static final int noPersonInCWU = 2131755360;
        public static final int noPesel = 2131755361;
        public static final int noPeselData = 2131755362;
        public static final int ok = 2131755371;
        public static final int operation_id = 2131755376;
        public static final int permission = 2131755383;
        public static final int pesel = 2131755386;
        public static final int peselNotCorrect = 2131755387;
        public static final int project_id = 2131755392;
        public static final int prov_title = 2131755393;
        public static final int providerId_title = 2131755394;
        public static final int provider_hint = 2131755395;
        public static final int provider_title = 2131755396;
        public static final int province_hint = 2131755397;
        public static final int save = 2131755424;
        public static final int searchOnlyPesel = 2131755427;
        public static final int search_page = 2131755429;
        public static final int sendBy = 2131755431;
        public static final int show_faq = 2131755441;
        public static final int status = 2131755445;
        public static final int testServerName = 2131755454;
        public static final int test_serv_title = 2131755455;
        public static final int thereIsAnError = 2131755457;
        public static final int title_activity_about = 2131755460;
        public static final int title_activity_config = 2131755461;
        public static final int title_activity_province = 2131755462;
        public static final int title_activity_result = 2131755463;
        public static final int uaFlag = 2131755466;
        public static final int unexpectedError = 2131755472;
        public static final int unknownErro = 2131755473;
        public static final int unknownException = 2131755474;
        public static final int user_hint = 2131755489;
        public static final int user_name_title = 2131755490;
        public static final int user_pass_hint = 2131755491;
        public static final int user_pass_title = 2131755492;
        public static final int valid_date = 2131755496;
        public static final int verificationNotOk = 2131755497;
        public static final int verificationOk = 2131755498;
        public static final int warning = 2131755501;
        public static final int warningPesel = 2131755502;
        public static final int yes = 2131755513;
        public static final int yesPesel = 2131755514;
    }
    public static final class style {
        private style() {}
        public static final int AboutButtonStyle = 2131820544;
        public static final int Splash = 2131820813;
    }
    public static final class xml {
        private xml() {}
        public static final int provider_paths = 2131951618;
        public static final int qq = 2131951619;
    }
}
