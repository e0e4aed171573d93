package com.qualara.lib.push;

public final class R {
    public static final class style {
        public static final int upsdkDlDialog = 2131886851;

        private style() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820593;
        public static final int hms_abort = 2131821184;
        public static final int hms_abort_message = 2131821185;
        public static final int hms_bindfaildlg_message = 2131821186;
        public static final int hms_bindfaildlg_title = 2131821187;
        public static final int hms_cancel = 2131821188;
        public static final int hms_check_failure = 2131821189;
        public static final int hms_check_no_update = 2131821190;
        public static final int hms_checking = 2131821191;
        public static final int hms_confirm = 2131821192;
        public static final int hms_download_failure = 2131821193;
        public static final int hms_download_no_space = 2131821194;
        public static final int hms_download_retry = 2131821195;
        public static final int hms_downloading = 2131821196;
        public static final int hms_downloading_loading = 2131821197;
        public static final int hms_downloading_new = 2131821198;
        public static final int hms_gamebox_name = 2131821199;
        public static final int hms_install = 2131821200;
        public static final int hms_install_message = 2131821201;
        public static final int hms_push_channel = 2131821202;
        public static final int hms_retry = 2131821203;
        public static final int hms_update = 2131821204;
        public static final int hms_update_message = 2131821205;
        public static final int hms_update_message_new = 2131821206;
        public static final int hms_update_title = 2131821207;
        public static final int system_default_channel = 2131822467;
        public static final int upsdk_app_dl_installing = 2131822537;
        public static final int upsdk_app_download_info_new = 2131822538;
        public static final int upsdk_app_size = 2131822539;
        public static final int upsdk_app_version = 2131822540;
        public static final int upsdk_cancel = 2131822541;
        public static final int upsdk_checking_update_prompt = 2131822542;
        public static final int upsdk_choice_update = 2131822543;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131822544;
        public static final int upsdk_detail = 2131822545;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131822546;
        public static final int upsdk_install = 2131822547;
        public static final int upsdk_no_available_network_prompt_toast = 2131822548;
        public static final int upsdk_ota_app_name = 2131822549;
        public static final int upsdk_ota_cancel = 2131822550;
        public static final int upsdk_ota_force_cancel_new = 2131822551;
        public static final int upsdk_ota_notify_updatebtn = 2131822552;
        public static final int upsdk_ota_title = 2131822553;
        public static final int upsdk_storage_utils = 2131822554;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131822555;
        public static final int upsdk_third_app_dl_install_failed = 2131822556;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131822557;
        public static final int upsdk_update_check_no_new_version = 2131822558;
        public static final int upsdk_updating = 2131822559;

        private string() {
        }
    }

    public static final class layout {
        public static final int dypush_bar_image_notification = 2131558623;
        public static final int dypush_notification = 2131558624;
        public static final int dypush_notification_view = 2131558625;
        public static final int hms_download_progress = 2131558885;
        public static final int hwpush_buttons_layout = 2131558887;
        public static final int hwpush_icons_layout = 2131558888;
        public static final int hwpush_layout2 = 2131558889;
        public static final int hwpush_layout4 = 2131558890;
        public static final int hwpush_layout7 = 2131558891;
        public static final int hwpush_layout8 = 2131558892;
        public static final int push_expandable_big_image_notification = 2131559211;
        public static final int push_expandable_big_text_notification = 2131559212;
        public static final int push_pure_pic_notification = 2131559213;
        public static final int upsdk_app_dl_progress_dialog = 2131559428;
        public static final int upsdk_ota_update_view = 2131559429;

        private layout() {
        }
    }

    public static final class id {
        public static final int action = 2131361865;
        public static final int allsize_textview = 2131361907;
        public static final int appsize_textview = 2131361917;
        public static final int big_pic = 2131361979;
        public static final int cancel_bg = 2131362086;
        public static final int cancel_imageview = 2131362090;
        public static final int content_layout = 2131362248;
        public static final int content_textview = 2131362249;
        public static final int divider = 2131362341;
        public static final int download_info_progress = 2131362344;
        public static final int hms_message_text = 2131362939;
        public static final int hms_progress_bar = 2131362940;
        public static final int hms_progress_text = 2131362941;
        public static final int icon = 2131362975;
        public static final int line1 = 2131363602;
        public static final int line3 = 2131363603;
        public static final int linear_buttons = 2131363611;
        public static final int linear_icons = 2131363614;
        public static final int name_layout = 2131363987;
        public static final int name_textview = 2131363990;
        public static final int notification_bar_image = 2131364016;
        public static final int notification_large_icon = 2131364017;
        public static final int notification_large_icon1 = 2131364018;
        public static final int notification_large_icon2 = 2131364019;
        public static final int notification_small_icon = 2131364022;
        public static final int notification_text = 2131364023;
        public static final int notification_title = 2131364024;
        public static final int push_big_bigtext_defaultView = 2131364435;
        public static final int push_big_bigview_defaultView = 2131364436;
        public static final int push_big_defaultView = 2131364437;
        public static final int push_big_notification = 2131364438;
        public static final int push_big_notification_content = 2131364439;
        public static final int push_big_notification_date = 2131364440;
        public static final int push_big_notification_icon = 2131364441;
        public static final int push_big_notification_icon2 = 2131364442;
        public static final int push_big_notification_title = 2131364443;
        public static final int push_big_pic_default_Content = 2131364444;
        public static final int push_big_text_notification_area = 2131364445;
        public static final int push_pure_bigview_banner = 2131364446;
        public static final int push_pure_bigview_expanded = 2131364447;
        public static final int right_btn = 2131364600;
        public static final int scroll_layout = 2131364856;
        public static final int size_layout = 2131364970;
        public static final int small_btn = 2131365013;
        public static final int smallicon = 2131365015;
        public static final int status_bar_latest_event_content = 2131365062;
        public static final int text = 2131365145;
        public static final int third_app_dl_progress_text = 2131365206;
        public static final int third_app_dl_progressbar = 2131365207;
        public static final int third_app_warn_text = 2131365208;
        public static final int title = 2131365224;
        public static final int upush_notification1 = 2131366044;
        public static final int upush_notification2 = 2131366045;
        public static final int version_layout = 2131366118;
        public static final int version_textview = 2131366119;

        private id() {
        }
    }

    public static final class drawable {
        public static final int stat_sys_third_app_notify = 2131233378;
        public static final int upsdk_btn_emphasis_normal_layer = 2131233523;
        public static final int upsdk_cancel_bg = 2131233524;
        public static final int upsdk_cancel_normal = 2131233525;
        public static final int upsdk_cancel_pressed_bg = 2131233526;
        public static final int upsdk_third_download_bg = 2131233527;
        public static final int upsdk_update_all_button = 2131233528;

        private drawable() {
        }
    }

    public static final class dimen {
        public static final int emui_master_body_2 = 2131165398;
        public static final int emui_master_subtitle = 2131165399;
        public static final int margin_l = 2131165430;
        public static final int margin_m = 2131165431;
        public static final int margin_xs = 2131165432;

        private dimen() {
        }
    }

    public static final class color {
        public static final int emui_color_gray_1 = 2131100223;
        public static final int emui_color_gray_10 = 2131100224;
        public static final int emui_color_gray_7 = 2131100225;
        public static final int upsdk_blue_text_007dff = 2131100509;
        public static final int upsdk_category_button_select_pressed = 2131100510;
        public static final int upsdk_white = 2131100511;

        private color() {
        }
    }
}
