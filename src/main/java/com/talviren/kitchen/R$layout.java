/*
 * Maps names to int identifiers, declared in alphabetical order, with values that rise by one per
 * field from 2130903040 to 2130903237. Every field except login_toast is set by a literal on its
 * declaration and is therefore a compile-time constant that javac copies into each class reading
 * it. login_toast alone is filled in by the static block, so reads of it go through this class at
 * run time and start its initialization if that has not yet happened. A changed literal reaches
 * callers only after they are recompiled, while a changed login_toast value reaches them without
 * that.
 */
package com.talviren.kitchen;

public final class R$layout {

    /**
     * The first and lowest value. Each later field adds one, so abc_select_dialog_material at
     * 2130903063 is the 24th entry counted from here, since 2130903063 minus 2130903040 is 23.
     */
    public static final int abc_action_bar_title_item = 2130903040;

    public static final int abc_action_bar_up_container = 2130903041;

    public static final int abc_action_bar_view_list_nav_layout = 2130903042;

    public static final int abc_action_menu_item_layout = 2130903043;

    public static final int abc_action_menu_layout = 2130903044;

    public static final int abc_action_mode_bar = 2130903045;

    public static final int abc_action_mode_close_item_material = 2130903046;

    public static final int abc_activity_chooser_view = 2130903047;

    public static final int abc_activity_chooser_view_list_item = 2130903048;

    public static final int abc_alert_dialog_material = 2130903049;

    public static final int abc_dialog_title_material = 2130903050;

    public static final int abc_expanded_menu_layout = 2130903051;

    public static final int abc_list_menu_item_checkbox = 2130903052;

    public static final int abc_list_menu_item_icon = 2130903053;

    public static final int abc_list_menu_item_layout = 2130903054;

    public static final int abc_list_menu_item_radio = 2130903055;

    public static final int abc_popup_menu_item_layout = 2130903056;

    public static final int abc_screen_content_include = 2130903057;

    public static final int abc_screen_simple = 2130903058;

    public static final int abc_screen_simple_overlay_action_mode = 2130903059;

    public static final int abc_screen_toolbar = 2130903060;

    public static final int abc_search_dropdown_item_icons_2line = 2130903061;

    public static final int abc_search_view = 2130903062;

    public static final int abc_select_dialog_material = 2130903063;

    /**
     * First field without the abc_ prefix, and it carries on the count at 2130903064, directly
     * after abc_select_dialog_material.
     */
    public static final int activity_above_kitchen = 2130903064;

    public static final int activity_activits = 2130903065;

    public static final int activity_activits_add = 2130903066;

    public static final int activity_activits_details = 2130903067;

    public static final int activity_add_new_address = 2130903068;

    public static final int activity_allevaluation = 2130903069;

    public static final int activity_campaign = 2130903070;

    public static final int activity_cate = 2130903071;

    public static final int activity_cate_add = 2130903072;

    public static final int activity_cate_deliver = 2130903073;

    public static final int activity_cate_editor = 2130903074;

    public static final int activity_cate_intro = 2130903075;

    public static final int activity_cate_other = 2130903076;

    public static final int activity_cate_save_way = 2130903077;

    public static final int activity_cate_school = 2130903078;

    public static final int activity_cate_select = 2130903079;

    public static final int activity_certification = 2130903080;

    public static final int activity_chat_detail = 2130903081;

    public static final int activity_deliver = 2130903082;

    public static final int activity_deliver_other = 2130903083;

    public static final int activity_deliver_scope = 2130903084;

    public static final int activity_determin_location = 2130903085;

    public static final int activity_dilivery_way = 2130903086;

    public static final int activity_editor_address = 2130903087;

    public static final int activity_evaluation = 2130903088;

    public static final int activity_foods_detail = 2130903089;

    public static final int activity_foods_list = 2130903090;

    public static final int activity_forget_password = 2130903091;

    public static final int activity_integral_description = 2130903092;

    public static final int activity_kitchen_introduce = 2130903093;

    public static final int activity_listview_for_location = 2130903094;

    public static final int activity_location = 2130903095;

    public static final int activity_login = 2130903096;

    /**
     * Sits mid-sequence at 2130903097, between activity_login at 2130903096 and
     * activity_message_center at 2130903098; inserting a field here by hand with a guessed number
     * could collide with a neighbour.
     */
    public static final int activity_main = 2130903097;

    public static final int activity_message_center = 2130903098;

    public static final int activity_message_set = 2130903099;

    public static final int activity_modify_nick = 2130903100;

    public static final int activity_modify_password = 2130903101;

    public static final int activity_modify_phone = 2130903102;

    public static final int activity_my_advice = 2130903103;

    public static final int activity_my_cate_list = 2130903104;

    public static final int activity_my_collection = 2130903105;

    public static final int activity_my_order = 2130903106;

    public static final int activity_my_profile = 2130903107;

    public static final int activity_new_phone = 2130903108;

    public static final int activity_open_kitchen = 2130903109;

    public static final int activity_order_detail = 2130903110;

    public static final int activity_order_detail_invite = 2130903111;

    public static final int activity_pay = 2130903112;

    public static final int activity_personal = 2130903113;

    public static final int activity_place_facilitie = 2130903114;

    public static final int activity_place_order = 2130903115;

    public static final int activity_product_to = 2130903116;

    public static final int activity_promise_safe = 2130903117;

    public static final int activity_real_name = 2130903118;

    public static final int activity_regesit = 2130903119;

    public static final int activity_search = 2130903120;

    public static final int activity_set_shop = 2130903121;

    public static final int activity_set_shop_account = 2130903122;

    public static final int activity_set_shop_daily = 2130903123;

    public static final int activity_set_shop_drawal = 2130903124;

    public static final int activity_set_shop_intro = 2130903125;

    public static final int activity_set_shop_kiting = 2130903126;

    public static final int activity_set_shop_other = 2130903127;

    public static final int activity_shop_home = 2130903128;

    public static final int activity_shopping_address = 2130903129;

    public static final int activity_show_big_image = 2130903130;

    public static final int activity_store_order = 2130903131;

    public static final int activity_welcome_first = 2130903132;

    public static final int activity_wiki = 2130903133;

    public static final int activity_write_the_address = 2130903134;

    /**
     * alert_dialog at 2130903135 follows activity_write_the_address at 2130903134 with no gap, as
     * the alphabetical order puts it.
     */
    public static final int alert_dialog = 2130903135;

    public static final int common_datetime = 2130903136;

    public static final int common_time_pick = 2130903137;

    public static final int context_menu_for_image = 2130903138;

    public static final int context_menu_for_text = 2130903139;

    public static final int context_menu_for_voice = 2130903140;

    public static final int delivery_instruction_dialog = 2130903141;

    public static final int dialog_comfirm_delivery = 2130903142;

    public static final int dialog_edit_drawal = 2130903143;

    public static final int dialog_edittext = 2130903144;

    public static final int dialog_foods_edit = 2130903145;

    public static final int dialog_foods_introduce = 2130903146;

    public static final int dialog_modify_pwd_success = 2130903147;

    public static final int dialog_not_login = 2130903148;

    public static final int dialog_pay_word = 2130903149;

    public static final int dialog_qrcode = 2130903150;

    public static final int dialog_set_shop_account_view = 2130903151;

    public static final int dialog_share_platform = 2130903152;

    public static final int dialog_update_version = 2130903153;

    public static final int expression_gridview = 2130903154;

    public static final int fragment_enter_the_kitchen = 2130903155;

    public static final int fragment_home = 2130903156;

    public static final int fragment_kitchen_login = 2130903157;

    public static final int fragment_kitchen_unlogin = 2130903158;

    public static final int fragment_location = 2130903159;

    public static final int fragment_main = 2130903160;

    public static final int fragment_mine = 2130903161;

    public static final int fragment_navigation_drawer = 2130903162;

    public static final int fragment_order = 2130903163;

    public static final int headview_home_fragment = 2130903164;

    public static final int item_activity_goods_list = 2130903165;

    public static final int item_activity_head = 2130903166;

    public static final int item_activitys_activity = 2130903167;

    public static final int item_activitys_add = 2130903168;

    public static final int item_cate_listview = 2130903169;

    public static final int item_cate_school = 2130903170;

    public static final int item_cate_select_listview = 2130903171;

    public static final int item_deliver_scop_distance = 2130903172;

    public static final int item_evaluation_list = 2130903173;

    public static final int item_expandable_listview_parent = 2130903174;

    public static final int item_foods_detail_school = 2130903175;

    public static final int item_foods_ecaluation_list = 2130903176;

    public static final int item_foods_list_listview = 2130903177;

    public static final int item_home_listview = 2130903178;

    public static final int item_horizontal_listview = 2130903179;

    public static final int item_location = 2130903180;

    public static final int item_location_city = 2130903181;

    public static final int item_location_province = 2130903182;

    public static final int item_logistics_list = 2130903183;

    public static final int item_merchant_detail_head = 2130903184;

    public static final int item_messag_center_listview = 2130903185;

    public static final int item_multi_function_menu = 2130903186;

    public static final int item_my_order = 2130903187;

    public static final int item_order_detail_listview = 2130903188;

    public static final int item_order_goods_list = 2130903189;

    public static final int item_order_gridview = 2130903190;

    public static final int item_order_listview = 2130903191;

    public static final int item_pop_texts_green = 2130903192;

    public static final int item_published_grida = 2130903193;

    public static final int item_search_cate_list = 2130903194;

    public static final int item_set_shop_kiting_listview = 2130903195;

    public static final int item_shop_home = 2130903196;

    public static final int item_shop_recommend_home = 2130903197;

    public static final int item_shopping_address = 2130903198;

    /**
     * item_tab_view takes 2130903199 and main_tab_layout takes 2130903201. The 2130903200 between
     * them is the value login_toast receives in the static block, so the run has no gap once the
     * class has been initialized.
     */
    public static final int item_tab_view = 2130903199;

    /**
     * A blank final with no initializer here, so it must be assigned exactly once in a static
     * initializer; deleting the static block or adding a second assignment stops the class
     * compiling. Because it is not a constant expression, it cannot serve as a case label in a
     * switch, unlike every other field in this class.
     */
    public static final int login_toast;

    /**
     * Back to a literal at 2130903201, so this field and every later one are constant expressions
     * again and get inlined into the classes that use them.
     */
    public static final int main_tab_layout = 2130903201;

    public static final int map_infowindow = 2130903202;

    public static final int memu_dialog = 2130903203;

    public static final int notification_media_action = 2130903204;

    public static final int notification_media_cancel_action = 2130903205;

    public static final int notification_template_big_media = 2130903206;

    public static final int notification_template_big_media_narrow = 2130903207;

    public static final int notification_template_lines = 2130903208;

    public static final int notification_template_media = 2130903209;

    public static final int notification_template_part_chronometer = 2130903210;

    public static final int notification_template_part_time = 2130903211;

    public static final int pop_double_listview = 2130903212;

    public static final int popupwindow_city = 2130903213;

    public static final int popupwindow_up_head_img = 2130903214;

    public static final int pull_to_refresh_header_horizontal = 2130903215;

    public static final int pull_to_refresh_header_vertical = 2130903216;

    /**
     * The row_ fields hold 2130903217 to 2130903225 in alphabetical order, so each received entry
     * comes before the sent ones.
     */
    public static final int row_chat_history = 2130903217;

    public static final int row_expression = 2130903218;

    public static final int row_received_menu = 2130903219;

    public static final int row_received_message = 2130903220;

    public static final int row_received_picture = 2130903221;

    public static final int row_received_voice = 2130903222;

    public static final int row_sent_message = 2130903223;

    public static final int row_sent_picture = 2130903224;

    public static final int row_sent_voice = 2130903225;

    public static final int select_dialog_item_material = 2130903226;

    public static final int select_dialog_multichoice_material = 2130903227;

    public static final int select_dialog_singlechoice_material = 2130903228;

    /**
     * The six skyblue_ fields hold 2130903229 to 2130903234 in alphabetical order, right after
     * select_dialog_singlechoice_material at 2130903228.
     */
    public static final int skyblue_editpage = 2130903229;

    public static final int skyblue_editpage_at_layout = 2130903230;

    public static final int skyblue_editpage_inc_image_layout = 2130903231;

    public static final int skyblue_share_actionbar = 2130903232;

    public static final int skyblue_share_platform_list = 2130903233;

    public static final int skyblue_share_platform_list_item = 2130903234;

    public static final int spinner = 2130903235;

    public static final int spinner_dropdown_item = 2130903236;

    /**
     * The last field and the highest value, 2130903237. A new name sorting after it would continue
     * the count from here.
     */
    public static final int support_simple_spinner_dropdown_item = 2130903237;

    // Assigned at class initialization, so this one is not a compile-time constant
    static {
        // Stores 2130903200, the only value the literal fields leave free. A read of login_toast
        // from another class runs this block first if the class is not yet initialized, while a
        // read of any literal field does not.
        login_toast = 2130903200;
    }

    /**
     * All fields are static, so no instance is needed to read them; the constructor only delegates
     * to Object's.
     */
    public R$layout() {
        super();
    }
}
