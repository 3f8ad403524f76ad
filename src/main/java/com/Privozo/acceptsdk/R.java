package com.Privozo.acceptsdk;

public final class R {
    public R() {
    }

    public static final class xml {
        public static final int evbenia_file_paths = 2131099648;
        public static final int network_security_config = 2131099649;

        public xml() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131034112;
        public static final int AppTheme = 2131034113;
        public static final int BaseUnityTheme = 2131034114;
        public static final int UnityThemeSelector = 2131034115;
        public static final int UnityThemeSelector_Translucent = 2131034116;

        public style() {
        }
    }

    public static final class string {
        public static final int app_name = 2130968576;
        public static final int game_view_content_description = 2130968577;
        public static final int evbenia_jhjava_check_init_cancel = 2130968578;
        public static final int evbenia_jhjava_check_init_fail = 2130968579;
        public static final int evbenia_jhjava_check_init_fail_tip = 2130968580;
        public static final int evbenia_jhjava_check_init_msg = 2130968581;
        public static final int evbenia_jhjava_check_init_permission_info = 2130968582;
        public static final int evbenia_jhjava_check_init_setting = 2130968583;
        public static final int evbenia_jhjava_check_init_star = 2130968584;
        public static final int evbenia_jhjava_check_init_title = 2130968585;
        public static final int evbenia_jhjava_check_init_warn = 2130968586;
        public static final int evbenia_jhjava_check_pay_amount = 2130968587;
        public static final int evbenia_jhjava_check_pay_extra = 2130968588;
        public static final int evbenia_jhjava_check_pay_extra_length = 2130968589;
        public static final int evbenia_jhjava_check_pay_orderid = 2130968590;
        public static final int evbenia_jhjava_check_pay_playid = 2130968591;
        public static final int evbenia_jhjava_check_pay_playname = 2130968592;
        public static final int evbenia_jhjava_check_pay_productdes = 2130968593;
        public static final int evbenia_jhjava_check_pay_productname = 2130968594;
        public static final int evbenia_jhjava_check_pay_serverid = 2130968595;
        public static final int evbenia_jhjava_check_pay_servername = 2130968596;
        public static final int evbenia_jhjava_check_pay_username = 2130968597;
        public static final int evbenia_jhjava_config_fail = 2130968598;
        public static final int evbenia_jhjava_config_format_err = 2130968599;
        public static final int evbenia_jhjava_config_nofound = 2130968600;
        public static final int evbenia_jhjava_connect_err = 2130968601;
        public static final int evbenia_jhjava_download = 2130968602;
        public static final int evbenia_jhjava_download_net_err = 2130968603;
        public static final int evbenia_jhjava_download_tip = 2130968604;
        public static final int evbenia_jhjava_fix_fail = 2130968605;
        public static final int evbenia_jhjava_fix_success = 2130968606;
        public static final int evbenia_jhjava_function_auth = 2130968607;
        public static final int evbenia_jhjava_function_login = 2130968608;
        public static final int evbenia_jhjava_function_login_check = 2130968609;
        public static final int evbenia_jhjava_function_pay_params = 2130968610;
        public static final int evbenia_jhjava_function_pay_username = 2130968611;
        public static final int evbenia_jhjava_module_fail = 2130968612;
        public static final int evbenia_jhjava_module_nofound = 2130968613;
        public static final int evbenia_jhjava_net_err = 2130968614;
        public static final int evbenia_jhjava_pay_time = 2130968615;
        public static final int evbenia_jhjava_permission_fail = 2130968616;
        public static final int evbenia_jhjava_permission_nofound = 2130968617;
        public static final int evbenia_jhlayout_find_new_version = 2130968618;
        public static final int evbenia_jhlayout_updata = 2130968619;
        public static final int evbenia_jhlayout_upload_loading = 2130968620;

        public string() {
        }
    }

    public static final class layout {
        public static final int evbenia_auth_layout = 2130903040;
        public static final int evbenia_updata_layout = 2130903041;
        public static final int evbenia_upload_loading_view = 2130903042;
        public static final int layout_recharge = 2130903043;
        public static final int main_layout = 2130903044;

        public layout() {
        }
    }

    public static final class id {
        public static final int ScrollView1 = 2130837504;
        public static final int amount = 2130837505;
        public static final int bag_title = 2130837506;
        public static final int button_apk = 2130837507;
        public static final int button_auth = 2130837508;
        public static final int button_checklogion = 2130837509;
        public static final int button_collect = 2130837510;
        public static final int button_hotfiox = 2130837511;
        public static final int button_login = 2130837512;
        public static final int button_logout = 2130837513;
        public static final int button_pay = 2130837514;
        public static final int et_order_id = 2130837515;
        public static final int et_player_id = 2130837516;
        public static final int et_player_name = 2130837517;
        public static final int et_product_content = 2130837518;
        public static final int et_product_name = 2130837519;
        public static final int et_server_name = 2130837520;
        public static final int et_server_num = 2130837521;
        public static final int et_username = 2130837522;
        public static final int extra = 2130837523;
        public static final int evbenia_auth_bottom_tip1 = 2130837524;
        public static final int evbenia_auth_bottom_tip2 = 2130837525;
        public static final int evbenia_auth_bottom_tip3 = 2130837526;
        public static final int evbenia_auth_bottom_tip4 = 2130837527;
        public static final int evbenia_auth_logo = 2130837528;
        public static final int evbenia_auth_logolayout = 2130837529;
        public static final int evbenia_auth_rootlayout = 2130837530;
        public static final int evbenia_auth_tip1 = 2130837531;
        public static final int evbenia_auth_tip2 = 2130837532;
        public static final int evbenia_auth_tip3 = 2130837533;
        public static final int evbenia_auth_tip4 = 2130837534;
        public static final int evbenia_auth_tiplayout = 2130837535;
        public static final int evbenia_auth_tiplayout_bottom = 2130837536;
        public static final int evbenia_updata_content = 2130837537;
        public static final int evbenia_updata_download = 2130837538;
        public static final int evbenia_updata_loading_img = 2130837539;
        public static final int evbenia_updata_real = 2130837540;
        public static final int evbenia_updata_speed = 2130837541;
        public static final int evbenia_updata_sum = 2130837542;
        public static final int evbenia_upload_loading_iv = 2130837543;
        public static final int evbenia_upload_loading_llay = 2130837544;
        public static final int evbenia_upload_loading_tv = 2130837545;
        public static final int test_a = 2130837546;
        public static final int test_b = 2130837547;
        public static final int textView44 = 2130837548;
        public static final int textView_channel = 2130837549;
        public static final int tv_order_id = 2130837550;

        public id() {
        }
    }

    public static final class drawable {
        public static final int app_banner = 2130771968;
        public static final int app_icon = 2130771969;
        public static final int evbenia_loading_01 = 2130771970;
        public static final int evbenia_loading_02 = 2130771971;
        public static final int evbenia_loading_03 = 2130771972;
        public static final int evbenia_loading_04 = 2130771973;
        public static final int evbenia_loading_05 = 2130771974;
        public static final int evbenia_loading_06 = 2130771975;
        public static final int evbenia_loading_07 = 2130771976;
        public static final int evbenia_loading_08 = 2130771977;
        public static final int evbenia_loading_09 = 2130771978;
        public static final int evbenia_updata_background = 2130771979;
        public static final int evbenia_updata_bt = 2130771980;
        public static final int evbenia_updata_icon = 2130771981;
        public static final int evbenia_updata_loading = 2130771982;
        public static final int evbenia_updata_loading1 = 2130771983;
        public static final int evbenia_updata_loading2 = 2130771984;
        public static final int evbenia_upload_loading = 2130771985;
        public static final int evbenia_upload_loading_bg = 2130771986;
        public static final int ic_launcher = 2130771987;

        public drawable() {
        }
    }
}
