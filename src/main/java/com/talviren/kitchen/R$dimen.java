/*
 * Maps names to int identifiers, most prefixed abc_ or named for screens and widgets, each held as
 * a public static final int literal. Because each is a compile-time constant, javac copies the
 * number into every class that reads it, so changing a value here does not reach callers until
 * they are recompiled too. Values lie between 2131034112 and 2131034223 and do not follow the
 * order the fields are declared in, so a field's place in the file says nothing about its number.
 * The class keeps no instance state.
 */
package com.talviren.kitchen;

public final class R$dimen {

    /**
     * Declared before abc_action_bar_default_height_material but holds one more, 2131034162
     * against 2131034161, so neighbouring declarations need not hold neighbouring or ascending
     * numbers.
     */
    public static final int abc_action_bar_content_inset_material = 2131034162;

    public static final int abc_action_bar_default_height_material = 2131034161;

    public static final int abc_action_bar_default_padding_end_material = 2131034164;

    public static final int abc_action_bar_default_padding_start_material = 2131034163;

    public static final int abc_action_bar_icon_vertical_padding_material = 2131034165;

    public static final int abc_action_bar_overflow_padding_end_material = 2131034170;

    public static final int abc_action_bar_overflow_padding_start_material = 2131034169;

    /**
     * abc_action_bar_progress_bar_size, abc_action_bar_stacked_max_height and
     * abc_action_bar_stacked_tab_max_width count downward, 2131034128, 2131034127, 2131034126, so
     * code that assumed values rise in declaration order would misread this block.
     */
    public static final int abc_action_bar_progress_bar_size = 2131034128;

    public static final int abc_action_bar_stacked_max_height = 2131034127;

    public static final int abc_action_bar_stacked_tab_max_width = 2131034126;

    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131034167;

    public static final int abc_action_bar_subtitle_top_margin_material = 2131034166;

    public static final int abc_action_button_min_height_material = 2131034173;

    public static final int abc_action_button_min_width_material = 2131034172;

    public static final int abc_action_button_min_width_overflow_material = 2131034171;

    public static final int abc_alert_dialog_button_bar_height = 2131034152;

    public static final int abc_button_inset_horizontal_material = 2131034140;

    public static final int abc_button_inset_vertical_material = 2131034139;

    public static final int abc_button_padding_horizontal_material = 2131034142;

    public static final int abc_button_padding_vertical_material = 2131034141;

    /**
     * Read by its exact spelling, mixed case included, since references resolve by name at compile
     * time; renaming it breaks every class that uses it.
     */
    public static final int abc_config_prefDialogWidth = 2131034125;

    public static final int abc_control_corner_material = 2131034145;

    public static final int abc_control_inset_material = 2131034143;

    public static final int abc_control_padding_material = 2131034144;

    public static final int abc_dialog_list_padding_vertical_material = 2131034153;

    public static final int abc_dialog_min_width_major = 2131034154;

    public static final int abc_dialog_min_width_minor = 2131034155;

    public static final int abc_dialog_padding_material = 2131034150;

    public static final int abc_dialog_padding_top_material = 2131034151;

    /**
     * Not the same entry as disabled_alpha_material_dark further down: 2131034191 here against
     * 2131034121 there, so the abc_ and unprefixed forms of similar names cannot be swapped for
     * each other.
     */
    public static final int abc_disabled_alpha_material_dark = 2131034191;

    public static final int abc_disabled_alpha_material_light = 2131034190;

    public static final int abc_dropdownitem_icon_width = 2131034134;

    public static final int abc_dropdownitem_text_padding_left = 2131034132;

    public static final int abc_dropdownitem_text_padding_right = 2131034133;

    public static final int abc_edit_text_inset_bottom_material = 2131034148;

    public static final int abc_edit_text_inset_horizontal_material = 2131034146;

    public static final int abc_edit_text_inset_top_material = 2131034147;

    public static final int abc_floating_window_z = 2131034189;

    public static final int abc_list_item_padding_horizontal_material = 2131034168;

    public static final int abc_panel_menu_list_width = 2131034129;

    public static final int abc_search_view_preferred_width = 2131034131;

    public static final int abc_search_view_text_min_width = 2131034130;

    public static final int abc_switch_padding = 2131034149;

    public static final int abc_text_size_body_1_material = 2131034183;

    public static final int abc_text_size_body_2_material = 2131034182;

    public static final int abc_text_size_button_material = 2131034185;

    public static final int abc_text_size_caption_material = 2131034184;

    public static final int abc_text_size_display_1_material = 2131034177;

    public static final int abc_text_size_display_2_material = 2131034176;

    public static final int abc_text_size_display_3_material = 2131034175;

    public static final int abc_text_size_display_4_material = 2131034174;

    public static final int abc_text_size_headline_material = 2131034178;

    public static final int abc_text_size_large_material = 2131034186;

    public static final int abc_text_size_medium_material = 2131034187;

    public static final int abc_text_size_menu_material = 2131034181;

    public static final int abc_text_size_small_material = 2131034188;

    public static final int abc_text_size_subhead_material = 2131034180;

    public static final int abc_text_size_subtitle_material_toolbar = 2131034160;

    public static final int abc_text_size_title_material = 2131034179;

    public static final int abc_text_size_title_material_toolbar = 2131034159;

    /**
     * Holds the lowest value in the file, 2131034112, with activity_vertical_margin next at
     * 2131034113.
     */
    public static final int activity_horizontal_margin = 2131034112;

    public static final int activity_vertical_margin = 2131034113;

    public static final int banner_height = 2131034208;

    public static final int call_button_padding_left = 2131034219;

    public static final int call_button_padding_right = 2131034220;

    public static final int call_button_padding_vertical = 2131034218;

    public static final int dialog_fixed_height_major = 2131034137;

    public static final int dialog_fixed_height_minor = 2131034138;

    public static final int dialog_fixed_width_major = 2131034135;

    public static final int dialog_fixed_width_minor = 2131034136;

    public static final int disabled_alpha_material_dark = 2131034121;

    public static final int disabled_alpha_material_light = 2131034120;

    /**
     * The name spells a number, but the field holds 2131034200, not 8. The same goes for ten,
     * twelve, fourteen, sixteen, eighteen, twenty and twenty_two, which take 2131034201 through
     * 2131034207 in that order.
     */
    public static final int eight = 2131034200;

    public static final int eighteen = 2131034205;

    public static final int fab_elevation_lollipop = 2131034196;

    public static final int fab_press_translation_z = 2131034197;

    public static final int fab_scroll_threshold = 2131034195;

    public static final int fab_shadow_size = 2131034194;

    public static final int fab_size_mini = 2131034193;

    /**
     * The six fab_ fields fill the consecutive values 2131034192 to 2131034197, from this one
     * through fab_shadow_size, fab_scroll_threshold and fab_elevation_lollipop to
     * fab_press_translation_z, even though they are declared alphabetically.
     */
    public static final int fab_size_normal = 2131034192;

    public static final int field_margin_right = 2131034217;

    public static final int field_textsize = 2131034216;

    public static final int fourteen = 2131034203;

    public static final int header_footer_left_right_padding = 2131034118;

    public static final int header_footer_top_bottom_padding = 2131034119;

    public static final int height_row_weixin = 2131034213;

    public static final int height_top_bar = 2131034211;

    public static final int highlight_alpha_material_colored = 2131034124;

    public static final int highlight_alpha_material_dark = 2131034123;

    public static final int highlight_alpha_material_light = 2131034122;

    public static final int image_thumbnail_size = 2131034222;

    /**
     * Holds the highest value in the file, 2131034223, one above image_thumbnail_size at
     * 2131034222.
     */
    public static final int image_thumbnail_spacing = 2131034223;

    public static final int indicator_corner_radius = 2131034116;

    public static final int indicator_internal_padding = 2131034117;

    public static final int indicator_right_padding = 2131034115;

    public static final int margin_chat_activity = 2131034215;

    public static final int mine_round_image_height = 2131034210;

    public static final int mine_round_image_width = 2131034209;

    public static final int navigation_drawer_width = 2131034114;

    public static final int notification_large_icon_height = 2131034157;

    public static final int notification_large_icon_width = 2131034156;

    public static final int notification_subtext_size = 2131034158;

    public static final int padding_search_bar = 2131034212;

    public static final int sidebar_text_size = 2131034221;

    public static final int sixteen = 2131034204;

    public static final int size_avatar = 2131034214;

    public static final int ten = 2131034201;

    public static final int title_bar_height = 2131034199;

    public static final int twelve = 2131034202;

    public static final int twenty = 2131034206;

    public static final int twenty_two = 2131034207;

    public static final int welcom_btn_text = 2131034198;

    /**
     * Every field is static, so no instance is needed to read them; the constructor only delegates
     * to Object's.
     */
    public R$dimen() {
        super();
    }
}
