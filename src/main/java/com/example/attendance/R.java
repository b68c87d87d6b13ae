package com.example.attendance;

public final class R {

    public static final class array {
        public static final int Student_List = 2130903040;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;
        public static final int blue_100 = 2131099682;
        public static final int blue_500 = 2131099683;
        public static final int colorPinkdark = 2131099696;
        public static final int colorPrimary = 2131099697;
        public static final int colorPrimaryDark = 2131099698;
        public static final int colorWhite = 2131099699;
        public static final int colordarkred = 2131099700;
        public static final int colorred = 2131099701;
        public static final int common_google_signin_btn_text_light = 2131099707;
        public static final int counter_text_bg = 2131099713;
        public static final int counter_text_color = 2131099714;
        public static final int dark_black_red = 2131099715;
        public static final int darkred = 2131099716;
        public static final int first_row_code = 2131099761;
        public static final int flat_pressed = 2131099762;
        public static final int gapcolor = 2131099765;
        public static final int golden = 2131099766;
        public static final int greenTextcolor = 2131099767;
        public static final int light_gray = 2131099770;
        public static final int lightred = 2131099771;
        public static final int list_background = 2131099772;
        public static final int list_background_pressed = 2131099773;
        public static final int list_divider = 2131099774;
        public static final int list_item_title = 2131099775;
        public static final int purple_200 = 2131100410;
        public static final int purple_500 = 2131100411;
        public static final int purple_700 = 2131100412;
        public static final int secend_row_code = 2131100415;
        public static final int table_code = 2131100426;
        public static final int teal_200 = 2131100427;
        public static final int teal_700 = 2131100428;
        public static final int thired_row_code = 2131100429;
        public static final int vivid_cyan = 2131100432;
        public static final int white = 2131100433;

        private color() {
        }
    }

    public static final class drawable {
        public static final int attendance = 2131230840;
        public static final int box_border = 2131230843;
        public static final int button_selector = 2131230852;
        public static final int buttonshapes = 2131230853;
        public static final int card_view_bg = 2131230854;
        public static final int date = 2131230874;
        public static final int df_logo1 = 2131230880;
        public static final int edittext_bkg = 2131230881;
        public static final int female_student = 2131230882;
        public static final int final_icon_sa = 2131230883;
        public static final int fingerprint2 = 2131230884;
        public static final int get_location = 2131230885;
        public static final int hostel512 = 2131230888;
        public static final int ic_baseline_email_24 = 2131230890;
        public static final int ic_baseline_vpn_key_24 = 2131230891;
        public static final int ic_launcher_background = 2131230895;
        public static final int ic_launcher_foreground = 2131230896;
        public static final int list_item_bg_pressed = 2131230905;
        public static final int live_dot = 2131230906;
        public static final int location5 = 2131230907;
        public static final int rounded_btn_bg = 2131230979;
        public static final int shap = 2131230980;
        public static final int skilling_white = 2131230981;
        public static final int spinner_boader = 2131230982;
        public static final int test_dot = 2131230983;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Application_no_otp_tv = 2131296257;
        public static final int Application_no_tv = 2131296258;
        public static final int LinearLayout02 = 2131296263;
        public static final int OTP_ET = 2131296266;
        public static final int Student_history_lv = 2131296272;
        public static final int allotedbedtype_tv = 2131296339;
        public static final int appNo_tv = 2131296345;
        public static final int attendance_date_SS_tv = 2131296349;
        public static final int attendance_ll = 2131296350;
        public static final int attendance_location_SS_tv = 2131296351;
        public static final int attendance_status_SS_tv = 2131296352;
        public static final int attendancestatus_tv = 2131296353;
        public static final int back_bt = 2131296358;
        public static final int belowlayout = 2131296363;
        public static final int bluetooth = 2131296366;
        public static final int caution_note_TV = 2131296378;
        public static final int classMode_SS_tv = 2131296391;
        public static final int close_button = 2131296396;
        public static final int cohort_name_tv = 2131296398;
        public static final int cohort_otp_tv = 2131296399;
        public static final int content_frame = 2131296407;
        public static final int current_date_tv = 2131296415;
        public static final int date_SS_tv = 2131296420;
        public static final int date_tv = 2131296422;
        public static final int device_restrict_message_tv = 2131296434;
        public static final int dialog_message = 2131296436;
        public static final int dropdown_spinner = 2131296453;
        public static final int errorTextView_TV = 2131296467;
        public static final int error_message = 2131296468;
        public static final int get_location = 2131296489;
        public static final int home_stu_ITEM = 2131296502;
        public static final int hostelattendance_CV = 2131296505;
        public static final int hostelattendance_TV = 2131296506;
        public static final int hostelattendance_fl = 2131296507;
        public static final int hostelattendance_history_lv = 2131296508;
        public static final int hostelattendance_ll = 2131296509;
        public static final int hostelattendancehistory_CV = 2131296510;
        public static final int hostelattendancehistory_TV = 2131296511;
        public static final int hostelback_bt = 2131296512;
        public static final int hostelfloor_tv = 2131296513;
        public static final int hostelpunch_bt = 2131296514;
        public static final int hosteltype_tv = 2131296515;
        public static final int imageCode = 2131296524;
        public static final int latitude_TV = 2131296536;
        public static final int location_not_set_tv = 2131296547;
        public static final int locationdialog_IV = 2131296548;
        public static final int locationsearchtext_locateland_tv = 2131296549;
        public static final int login_button_BTN = 2131296550;
        public static final int login_message = 2131296551;
        public static final int login_password_ET = 2131296552;
        public static final int loginname = 2131296553;
        public static final int logout_stu_ITEM = 2131296554;
        public static final int longitude_TV = 2131296555;
        public static final int main = 2131296557;
        public static final int mark_areaonmap_fg = 2131296558;
        public static final int mark_areaonmaphostel_fg = 2131296559;
        public static final int markattendance_description_TV = 2131296560;
        public static final int markattendance_description_TV1 = 2131296561;
        public static final int markattendance_signin_IM = 2131296562;
        public static final int markattendance_signin_layout = 2131296563;
        public static final int markattendance_signout_IM = 2131296564;
        public static final int markattendance_signout_layout = 2131296565;
        public static final int markeddate_tv = 2131296566;
        public static final int menu_item_text = 2131296593;
        public static final int myframe1_RL = 2131296628;
        public static final int name_appNo_tv = 2131296629;
        public static final int no_SS_tv = 2131296642;
        public static final int not_exists_tv = 2131296646;
        public static final int punchedin_tv = 2131296673;
        public static final int punchedout_tv = 2131296674;
        public static final int radiogroup = 2131296676;
        public static final int reasonEditText = 2131296678;
        public static final int roomnumber_tv = 2131296685;
        public static final int search_locateland_bt = 2131296706;
        public static final int select_tv = 2131296725;
        public static final int sessionended_tv = 2131296728;
        public static final int settingdialog_BT = 2131296729;
        public static final int slno_tv = 2131296740;
        public static final int student1_CV = 2131296767;
        public static final int student1_TV = 2131296768;
        public static final int student_CV = 2131296769;
        public static final int student_TV = 2131296770;
        public static final int student_appno_ET = 2131296771;
        public static final int student_name_otp_tv = 2131296772;
        public static final int student_name_tv = 2131296773;
        public static final int studentdetail_rl = 2131296774;
        public static final int studentname_tv = 2131296775;
        public static final int subject_name_SS_tv = 2131296776;
        public static final int submit_button_BTN = 2131296779;
        public static final int topLayout = 2131296818;
        public static final int trainer_name_SS_tv = 2131296821;
        public static final int username_tv = 2131296835;
        public static final int ver_Colour_iv = 2131296836;
        public static final int verblink_tv = 2131296837;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_error = 2131492892;
        public static final int activity_fragments = 2131492893;
        public static final int activity_main = 2131492894;
        public static final int custom_menu_item = 2131492896;
        public static final int dialog_reason_spinner = 2131492912;
        public static final int fragment_markhostelattendance = 2131492913;
        public static final int geofencing_activity = 2131492914;
        public static final int hostel_attendance_history_activity = 2131492915;
        public static final int hostelgeofencing_activity = 2131492916;
        public static final int hostelgeofencing_activity2 = 2131492917;
        public static final int invalid_login_pop_up = 2131492918;
        public static final int listview_hostelattendance_history = 2131492919;
        public static final int listview_hostelattendance_history_new = 2131492920;
        public static final int locationoption = 2131492921;
        public static final int login_popup = 2131492922;
        public static final int otp_result_popup = 2131492989;
        public static final int student = 2131492993;
        public static final int student_attendance_history = 2131492994;
        public static final int student_attendance_history_item = 2131492995;
        public static final int student_dashboard = 2131492996;

        private layout() {
        }
    }

    public static final class menu {
        public static final int dash_stu_menu = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Admin = 2131886080;
        public static final int AppVersion = 2131886081;
        public static final int Attendance = 2131886082;
        public static final int Dashboard = 2131886083;
        public static final int MarkAttendance = 2131886084;
        public static final int Schedule_list = 2131886085;
        public static final int Student = 2131886086;
        public static final int Student_History_list = 2131886087;
        public static final int Student_dashboard = 2131886088;
        public static final int Tech = 2131886089;
        public static final int Version = 2131886090;
        public static final int alert = 2131886118;
        public static final int app_name = 2131886120;
        public static final int caution_note = 2131886129;
        public static final int caution_note2 = 2131886130;
        public static final int description_markattendance = 2131886153;
        public static final int description_markattendance1 = 2131886154;
        public static final int description_markattendance2 = 2131886155;
        public static final int gcm_defaultSenderId = 2131886162;
        public static final int google_api_key = 2131886163;
        public static final int google_app_id = 2131886164;
        public static final int google_crash_reporting_api_key = 2131886165;
        public static final int google_maps_key = 2131886166;
        public static final int google_storage_bucket = 2131886167;
        public static final int main_url = 2131886195;
        public static final int project_id = 2131886285;
        public static final int title_activity_maps = 2131886293;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_MenuText = 2131951625;
        public static final int CustomActionBarTheme = 2131951901;
        public static final int CustomAlertDialogTheme = 2131951902;
        public static final int DatePickerStyle = 2131951903;
        public static final int DrawerHamburgerStyle = 2131951904;
        public static final int Theme_Attendance = 2131952162;
        public static final int myCustomMenuTextAppearance = 2131952728;
        public static final int roundedImageViewRounded = 2131952729;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;
        public static final int network_security_config = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}
