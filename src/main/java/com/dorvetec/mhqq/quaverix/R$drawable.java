/*
 * Maps drawable resource names to fixed int ids. It does this with a flat table of public static
 * final int fields, with no methods and no state that changes after class loading. The values
 * start at 0x7f070029 and rise by exactly one per field, in declaration order, up to 0x7f07026d.
 * So the 581 fields carry 581 distinct ids, and all of them share the upper half 0x7f07. Field
 * names appear in ascending character order and cluster by prefix, so related entries sit in
 * contiguous id ranges. Each initializer is a constant expression, so code compiled against a
 * field copies the number into itself rather than reading this class at run time.
 */
package com.dorvetec.mhqq.quaverix;

/**
 * Declared final and given no constructor, so Java supplies a public no-argument one. An instance
 * would hold nothing, since every member is static. The dollar sign is an ordinary identifier
 * character in this declaration, and because the class is top-level its source name is R$drawable.
 * Every initializer is a literal, so class initialization runs no code that can fail. Values never
 * change once set, so threads reading them need no synchronization.
 */
public final class R$drawable {
    /**
     * Opens the run of 79 fields whose names begin abc_, covering 0x7f070029 through 0x7f070077.
     * The low half here is 0x0029, which is 41 in decimal. The field at position n, counting this
     * one as 0, holds 0x7f070029 + n. For example, abc_vector_test is at position 78, and 0x29 +
     * 0x4e = 0x77, which matches its value. This arithmetic holds only while the one-step spacing
     * is kept.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070029;
    public static final int abc_action_bar_item_background_material = 0x7f07002a;
    public static final int abc_btn_borderless_material = 0x7f07002b;
    public static final int abc_btn_check_material = 0x7f07002c;
    public static final int abc_btn_check_material_anim = 0x7f07002d;
    /**
     * The numeric suffixes in these two names are only text. The fields hold 0x7f07002e and
     * 0x7f07002f because they are neighbours in the sorted list, not because of the digits after
     * mtrl_. Digits that appear inside a name never feed into any value in this table.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;
    public static final int abc_btn_colored_material = 0x7f070030;
    public static final int abc_btn_default_mtrl_shape = 0x7f070031;
    public static final int abc_btn_radio_material = 0x7f070032;
    public static final int abc_btn_radio_material_anim = 0x7f070033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;
    public static final int abc_cab_background_internal_bg = 0x7f070038;
    public static final int abc_cab_background_top_material = 0x7f070039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07003a;
    public static final int abc_control_background_material = 0x7f07003b;
    public static final int abc_dialog_material_background = 0x7f07003c;
    public static final int abc_edit_text_material = 0x7f07003d;
    /**
     * Each field here is a compile-time constant, so it can appear as a case label in a switch.
     * Two fields with the same value in one switch would be rejected as duplicate labels. The
     * one-step spacing in this table keeps every pair distinct, so any mix of these fields is
     * accepted as labels.
     */
    public static final int abc_ic_ab_back_material = 0x7f07003e;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003f;
    public static final int abc_ic_clear_material = 0x7f070040;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070041;
    public static final int abc_ic_go_search_api_material = 0x7f070042;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070043;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070044;
    public static final int abc_ic_menu_overflow_material = 0x7f070045;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070046;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070047;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070048;
    public static final int abc_ic_search_api_material = 0x7f070049;
    public static final int abc_ic_voice_search_api_material = 0x7f07004a;
    public static final int abc_item_background_holo_dark = 0x7f07004b;
    public static final int abc_item_background_holo_light = 0x7f07004c;
    public static final int abc_list_divider_material = 0x7f07004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004e;
    public static final int abc_list_focused_holo = 0x7f07004f;
    public static final int abc_list_longpressed_holo = 0x7f070050;
    public static final int abc_list_pressed_holo_dark = 0x7f070051;
    public static final int abc_list_pressed_holo_light = 0x7f070052;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070053;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070054;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070055;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070056;
    public static final int abc_list_selector_holo_dark = 0x7f070057;
    public static final int abc_list_selector_holo_light = 0x7f070058;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070059;
    public static final int abc_popup_background_mtrl_mult = 0x7f07005a;
    public static final int abc_ratingbar_indicator_material = 0x7f07005b;
    public static final int abc_ratingbar_material = 0x7f07005c;
    public static final int abc_ratingbar_small_material = 0x7f07005d;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005f;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070060;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070061;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070062;
    public static final int abc_seekbar_thumb_material = 0x7f070063;
    public static final int abc_seekbar_tick_mark_material = 0x7f070064;
    public static final int abc_seekbar_track_material = 0x7f070065;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070066;
    public static final int abc_spinner_textfield_background_material = 0x7f070067;
    public static final int abc_star_black_48dp = 0x7f070068;
    public static final int abc_star_half_black_48dp = 0x7f070069;
    public static final int abc_switch_thumb_material = 0x7f07006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07006b;
    public static final int abc_tab_indicator_material = 0x7f07006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006d;
    public static final int abc_text_cursor_material = 0x7f07006e;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07006f;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f070070;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070071;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070072;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070073;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070074;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070075;
    public static final int abc_textfield_search_material = 0x7f070076;
    /**
     * Closes the abc_ range at 0x7f070077. The next field, avd_hide_password, takes 0x7f070078,
     * which shows that prefix groups follow one another with no gap in the numbering. Inserting a
     * new field between two neighbours and reusing the next number would duplicate the value of
     * the field below it.
     */
    public static final int abc_vector_test = 0x7f070077;
    /**
     * avd_hide_password and avd_show_password are a different pair from m3_avd_hide_password and
     * m3_avd_show_password further down, which hold 0x7f0700df and 0x7f0700e0. A shared suffix
     * gives no shared value, so a caller must name the exact field whose id it wants.
     */
    public static final int avd_hide_password = 0x7f070078;
    public static final int avd_show_password = 0x7f070079;
    /**
     * Ten bg_ fields span 0x7f07007a to 0x7f070083, since 0x7a + 9 = 0x83.
     * bg_button_blue_428eff_25 and shape_428eff_25 share a name fragment, yet they hold 0x7f07007a
     * and 0x7f07014d. A fragment inside a name therefore tells nothing about the value the field
     * carries.
     */
    public static final int bg_button_blue_428eff_25 = 0x7f07007a;
    public static final int bg_c_3882ff_50_r_8 = 0x7f07007b;
    public static final int bg_c_3882ff_r_8 = 0x7f07007c;
    public static final int bg_c_f6f6f6_r_8 = 0x7f07007d;
    public static final int bg_item_tag = 0x7f07007e;
    public static final int bg_launcher = 0x7f07007f;
    public static final int bg_login_facebook = 0x7f070080;
    public static final int bg_login_google = 0x7f070081;
    public static final int bg_progress = 0x7f070082;
    public static final int bg_tag_gray_dedede = 0x7f070083;
    /**
     * Eight btn_ fields follow, at 0x7f070084 through 0x7f07008b. The checked, unchecked and
     * animation forms each get their own id, so a reference to one never resolves to another.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070084;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070085;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070086;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070087;
    public static final int btn_radio_off_mtrl = 0x7f070088;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070089;
    public static final int btn_radio_on_mtrl = 0x7f07008a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008b;
    /**
     * checkbox_privacy_selector holds 0x7f07008c, while selector_checkbox_privacy, which uses the
     * same words in a different order, holds 0x7f070131. They are two separate entries, and
     * sorting places them far apart. Swapping one name for the other changes the id a caller gets.
     */
    public static final int checkbox_privacy_selector = 0x7f07008c;
    /**
     * Twenty-eight com_facebook_ fields run from 0x7f07008d to 0x7f0700a8. That is 141 to 168 in
     * decimal for the low half, and 168 − 141 + 1 = 28.
     */
    public static final int com_facebook_auth_dialog_background = 0x7f07008d;
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f07008e;
    public static final int com_facebook_auth_dialog_header_background = 0x7f07008f;
    public static final int com_facebook_button_background = 0x7f070090;
    public static final int com_facebook_button_icon = 0x7f070091;
    public static final int com_facebook_button_like_background = 0x7f070092;
    public static final int com_facebook_button_like_icon_selected = 0x7f070093;
    public static final int com_facebook_button_send_background = 0x7f070094;
    public static final int com_facebook_button_send_icon_blue = 0x7f070095;
    public static final int com_facebook_button_send_icon_white = 0x7f070096;
    public static final int com_facebook_close = 0x7f070097;
    public static final int com_facebook_favicon_blue = 0x7f070098;
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f070099;
    public static final int com_facebook_profile_picture_blank_square = 0x7f07009a;
    public static final int com_facebook_send_button_icon = 0x7f07009b;
    public static final int com_facebook_sso_close = 0x7f07009c;
    public static final int com_facebook_sso_logo = 0x7f07009d;
    public static final int com_facebook_sso_noapp_background = 0x7f07009e;
    public static final int com_facebook_sso_noapp_continue_button_bg = 0x7f07009f;
    public static final int com_facebook_sso_noapp_not_now_button_bg = 0x7f0700a0;
    public static final int com_facebook_tooltip_black_background = 0x7f0700a1;
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f0700a2;
    public static final int com_facebook_tooltip_black_topnub = 0x7f0700a3;
    public static final int com_facebook_tooltip_black_xout = 0x7f0700a4;
    public static final int com_facebook_tooltip_blue_background = 0x7f0700a5;
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f0700a6;
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0700a7;
    public static final int com_facebook_tooltip_blue_xout = 0x7f0700a8;
    /**
     * comic_logo sorts after every com_facebook_ name because the underscore (0x5f) is below 'i'
     * (0x69) in character order. It sorts before the common_ names because 'i' precedes 'm'. A new
     * name has to be placed by the same plain character comparison to keep the ascending order,
     * and with it the contiguous prefix ranges.
     */
    public static final int comic_logo = 0x7f0700a9;
    public static final int common_full_open_on_phone = 0x7f0700aa;
    /**
     * Eighteen common_google_signin_btn_ fields follow. Nine are icon variants at 0x7f0700ab
     * through 0x7f0700b3, and nine are text variants at 0x7f0700b4 through 0x7f0700bc (0xab + 8 =
     * 0xb3, 0xb4 + 8 = 0xbc). Each half has dark, light and disabled forms, with focused, normal
     * and normal_background variants for dark and light.
     */
    public static final int common_google_signin_btn_icon_dark = 0x7f0700ab;
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0700ac;
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0700ad;
    public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0700ae;
    public static final int common_google_signin_btn_icon_disabled = 0x7f0700af;
    public static final int common_google_signin_btn_icon_light = 0x7f0700b0;
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0700b1;
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0700b2;
    public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0700b3;
    public static final int common_google_signin_btn_text_dark = 0x7f0700b4;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0700b5;
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0700b6;
    public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0700b7;
    public static final int common_google_signin_btn_text_disabled = 0x7f0700b8;
    public static final int common_google_signin_btn_text_light = 0x7f0700b9;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0700ba;
    public static final int common_google_signin_btn_text_light_normal = 0x7f0700bb;
    public static final int common_google_signin_btn_text_light_normal_background = 0x7f0700bc;
    /**
     * core_icon_close, at 0x7f0700bd, is distinct from tp_core_icon_close at 0x7f0701e4.
     * core_loading takes 0x7f0700be. Renaming a field breaks string lookups of it by reflection,
     * such as Class.getField, while compiled references keep the number they already inlined.
     */
    public static final int core_icon_close = 0x7f0700bd;
    public static final int core_loading = 0x7f0700be;
    /**
     * Five design_ fields span 0x7f0700bf to 0x7f0700c3. After them come the two googleg_ fields
     * at 0x7f0700c4 and 0x7f0700c5, then gradient_white_asc at 0x7f0700c6.
     */
    public static final int design_fab_background = 0x7f0700bf;
    public static final int design_ic_visibility = 0x7f0700c0;
    public static final int design_ic_visibility_off = 0x7f0700c1;
    public static final int design_password_eye = 0x7f0700c2;
    public static final int design_snackbar_background = 0x7f0700c3;
    public static final int googleg_disabled_color_18 = 0x7f0700c4;
    public static final int googleg_standard_color_18 = 0x7f0700c5;
    public static final int gradient_white_asc = 0x7f0700c6;
    /**
     * Twenty ic_ fields run from 0x7f0700c7 to 0x7f0700da, since 199 + 19 = 218. They sort ahead
     * of icon_ because the underscore (0x5f) is below 'o'. The ic_m3_ and ic_mtrl_ names fall
     * inside this range and are not part of the m3_ and mtrl_ groups.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0700c7;
    public static final int ic_call_answer = 0x7f0700c8;
    public static final int ic_call_answer_low = 0x7f0700c9;
    public static final int ic_call_answer_video = 0x7f0700ca;
    public static final int ic_call_answer_video_low = 0x7f0700cb;
    public static final int ic_call_decline = 0x7f0700cc;
    public static final int ic_call_decline_low = 0x7f0700cd;
    public static final int ic_clear_black_24 = 0x7f0700ce;
    public static final int ic_clock_black_24dp = 0x7f0700cf;
    public static final int ic_keyboard_black_24dp = 0x7f0700d0;
    public static final int ic_launcher_background = 0x7f0700d1;
    public static final int ic_launcher_foreground = 0x7f0700d2;
    public static final int ic_m3_chip_check = 0x7f0700d3;
    public static final int ic_m3_chip_checked_circle = 0x7f0700d4;
    public static final int ic_m3_chip_close = 0x7f0700d5;
    public static final int ic_mtrl_checked_circle = 0x7f0700d6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700d7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700d9;
    public static final int ic_search_black_24 = 0x7f0700da;
    /**
     * The two icon_ fields, at 0x7f0700db and 0x7f0700dc, are followed by indeterminate_static at
     * 0x7f0700dd and list_1b1d24_stroke_e8e7e6_23 at 0x7f0700de. Each of these stands alone, with
     * no shared prefix range.
     */
    public static final int icon_bg_read_hot_rank_star = 0x7f0700db;
    public static final int icon_read_hot_rank_eye = 0x7f0700dc;
    public static final int indeterminate_static = 0x7f0700dd;
    public static final int list_1b1d24_stroke_e8e7e6_23 = 0x7f0700de;
    /**
     * Eleven m3_ fields span 0x7f0700df to 0x7f0700e9. m3_ sorts before material_ because '3'
     * (0x33) is below 'a' (0x61).
     */
    public static final int m3_avd_hide_password = 0x7f0700df;
    public static final int m3_avd_show_password = 0x7f0700e0;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0700e1;
    public static final int m3_password_eye = 0x7f0700e2;
    public static final int m3_popupmenu_background_overlay = 0x7f0700e3;
    public static final int m3_radiobutton_ripple = 0x7f0700e4;
    public static final int m3_selection_control_ripple = 0x7f0700e5;
    public static final int m3_tabs_background = 0x7f0700e6;
    public static final int m3_tabs_line_indicator = 0x7f0700e7;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0700e8;
    public static final int m3_tabs_transparent_background = 0x7f0700e9;
    /**
     * Ten material_ fields cover 0x7f0700ea through 0x7f0700f3, and nine messenger_ fields follow,
     * from 0x7f0700f4 to 0x7f0700fc.
     */
    public static final int material_cursor_drawable = 0x7f0700ea;
    public static final int material_ic_calendar_black_24dp = 0x7f0700eb;
    public static final int material_ic_clear_black_24dp = 0x7f0700ec;
    public static final int material_ic_edit_black_24dp = 0x7f0700ed;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700ee;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700ef;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700f0;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700f1;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700f2;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700f3;
    public static final int messenger_bubble_large_blue = 0x7f0700f4;
    public static final int messenger_bubble_large_white = 0x7f0700f5;
    public static final int messenger_bubble_small_blue = 0x7f0700f6;
    public static final int messenger_bubble_small_white = 0x7f0700f7;
    public static final int messenger_button_blue_bg_round = 0x7f0700f8;
    public static final int messenger_button_blue_bg_selector = 0x7f0700f9;
    public static final int messenger_button_send_round_shadow = 0x7f0700fa;
    public static final int messenger_button_white_bg_round = 0x7f0700fb;
    public static final int messenger_button_white_bg_selector = 0x7f0700fc;
    /**
     * Thirty-seven mtrl_ fields run from 0x7f0700fd to 0x7f070121. In decimal that is 253 + 36 =
     * 289 for the low half, which makes mtrl_ the largest group in the first half of the table.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0700fd;
    public static final int mtrl_checkbox_button = 0x7f0700fe;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0700ff;
    /**
     * The low half carries from 0x00ff to 0x0100 at this field without touching the 0x7f07 upper
     * half, because the low half is 16 bits wide. The upper half would change only past
     * 0x7f07ffff. Every value is a positive int because 0x7f leaves the sign bit clear.
     */
    public static final int mtrl_checkbox_button_icon = 0x7f070100;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f070101;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f070102;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f070103;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f070104;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f070105;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f070106;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f070107;
    public static final int mtrl_dialog_background = 0x7f070108;
    public static final int mtrl_dropdown_arrow = 0x7f070109;
    public static final int mtrl_ic_arrow_drop_down = 0x7f07010a;
    public static final int mtrl_ic_arrow_drop_up = 0x7f07010b;
    public static final int mtrl_ic_cancel = 0x7f07010c;
    public static final int mtrl_ic_check_mark = 0x7f07010d;
    public static final int mtrl_ic_checkbox_checked = 0x7f07010e;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f07010f;
    public static final int mtrl_ic_error = 0x7f070110;
    public static final int mtrl_ic_indeterminate = 0x7f070111;
    public static final int mtrl_navigation_bar_item_background = 0x7f070112;
    public static final int mtrl_popupmenu_background = 0x7f070113;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070114;
    /**
     * The ten mtrl_switch_thumb_ variants take 0x7f070115 through 0x7f07011e. States such as
     * checked, pressed and unchecked, and each transition between two of them, are separate
     * entries, each with its own id.
     */
    public static final int mtrl_switch_thumb = 0x7f070115;
    public static final int mtrl_switch_thumb_checked = 0x7f070116;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f070117;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f070118;
    public static final int mtrl_switch_thumb_pressed = 0x7f070119;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f07011a;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f07011b;
    public static final int mtrl_switch_thumb_unchecked = 0x7f07011c;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f07011d;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f07011e;
    public static final int mtrl_switch_track = 0x7f07011f;
    public static final int mtrl_switch_track_decoration = 0x7f070120;
    public static final int mtrl_tabs_default_indicator = 0x7f070121;
    /**
     * navigation_empty_icon holds 0x7f070122. The twelve notification_ fields after it reach
     * 0x7f07012e, and notify_panel_notification_icon_bg takes 0x7f07012f. notification sorts first
     * because 'c' precedes 'y' after the shared "notifi".
     */
    public static final int navigation_empty_icon = 0x7f070122;
    public static final int notification_action_background = 0x7f070123;
    public static final int notification_bg = 0x7f070124;
    public static final int notification_bg_low = 0x7f070125;
    public static final int notification_bg_low_normal = 0x7f070126;
    public static final int notification_bg_low_pressed = 0x7f070127;
    public static final int notification_bg_normal = 0x7f070128;
    public static final int notification_bg_normal_pressed = 0x7f070129;
    public static final int notification_icon_background = 0x7f07012a;
    public static final int notification_oversize_large_icon_bg = 0x7f07012b;
    public static final int notification_template_icon_bg = 0x7f07012c;
    public static final int notification_template_icon_low_bg = 0x7f07012d;
    public static final int notification_tile_bg = 0x7f07012e;
    public static final int notify_panel_notification_icon_bg = 0x7f07012f;
    /**
     * seekbar_shape takes 0x7f070130, and the two selector_ fields take 0x7f070131 and 0x7f070132.
     * The prefix groups keep the contiguous pattern right up to the shape_ block.
     */
    public static final int seekbar_shape = 0x7f070130;
    public static final int selector_checkbox_privacy = 0x7f070131;
    public static final int selector_thumb_bar = 0x7f070132;
    /**
     * Opens the shape_ block, 141 fields from 0x7f070133 to 0x7f0701bf, since 307 + 140 = 447. It
     * holds about a quarter of all 581 entries. The hex-like fragments in these names are plain
     * text, and they do not relate to the values.
     */
    public static final int shape_000000_gradient = 0x7f070133;
    public static final int shape_1d1d1d_top_20 = 0x7f070134;
    public static final int shape_20_fc624e_16 = 0x7f070135;
    public static final int shape_21ff468d_16 = 0x7f070136;
    public static final int shape_232323_12 = 0x7f070137;
    public static final int shape_232323_16 = 0x7f070138;
    public static final int shape_232323_19 = 0x7f070139;
    public static final int shape_232323_25 = 0x7f07013a;
    public static final int shape_232323_6 = 0x7f07013b;
    public static final int shape_2f3030_17dp = 0x7f07013c;
    public static final int shape_2f7b60_ffffff = 0x7f07013d;
    public static final int shape_31cef7_12 = 0x7f07013e;
    public static final int shape_31cef7_16 = 0x7f07013f;
    public static final int shape_31cef7_18 = 0x7f070140;
    public static final int shape_31cef7_20_16 = 0x7f070141;
    public static final int shape_31cef7_20_22 = 0x7f070142;
    public static final int shape_31cef7_25 = 0x7f070143;
    public static final int shape_31cef7_27 = 0x7f070144;
    public static final int shape_31cef7_stroke_8 = 0x7f070145;
    public static final int shape_31cef7_top_right_bottom_left_12 = 0x7f070146;
    public static final int shape_333333_16 = 0x7f070147;
    public static final int shape_333333_8 = 0x7f070148;
    public static final int shape_343333_ff468d_stroke_20 = 0x7f070149;
    public static final int shape_359bff_ffffff_16 = 0x7f07014a;
    public static final int shape_3b3f52_8 = 0x7f07014b;
    public static final int shape_3b3f52_bottom_8 = 0x7f07014c;
    public static final int shape_428eff_25 = 0x7f07014d;
    public static final int shape_454543_8 = 0x7f07014e;
    public static final int shape_4ea3fc_4 = 0x7f07014f;
    public static final int shape_4ea3fc_alpha_15_14 = 0x7f070150;
    public static final int shape_506cdb_88acdb_4 = 0x7f070151;
    public static final int shape_595b5c_8 = 0x7f070152;
    public static final int shape_595b5c_stroke_12 = 0x7f070153;
    public static final int shape_5c595a_16 = 0x7f070154;
    public static final int shape_684539_3 = 0x7f070155;
    public static final int shape_6f31f7_4 = 0x7f070156;
    public static final int shape_a9afb2_80878c_4 = 0x7f070157;
    public static final int shape_b0db50_d8cb88_4 = 0x7f070158;
    public static final int shape_bd954f_ffd386_16 = 0x7f070159;
    public static final int shape_bec1c2_6 = 0x7f07015a;
    public static final int shape_bottom_line_232323 = 0x7f07015b;
    public static final int shape_bottom_navigation_dot = 0x7f07015c;
    public static final int shape_d7d8d9_bebebe_16 = 0x7f07015d;
    public static final int shape_e2edfc_14 = 0x7f07015e;
    public static final int shape_e3e5e6_27 = 0x7f07015f;
    public static final int shape_e8e7e6_23 = 0x7f070160;
    public static final int shape_e9fc3a_6 = 0x7f070161;
    public static final int shape_ebeff0_6 = 0x7f070162;
    public static final int shape_ecbb7a_5c595a_storke_16 = 0x7f070163;
    public static final int shape_ecbb7a_storke_1 = 0x7f070164;
    public static final int shape_f0eeef_16 = 0x7f070165;
    public static final int shape_f0f0f0_10 = 0x7f070166;
    public static final int shape_f2f2f2_22 = 0x7f070167;
    public static final int shape_f2f2f2_25 = 0x7f070168;
    public static final int shape_f4f4f4_6 = 0x7f070169;
    public static final int shape_f5f5f5_10 = 0x7f07016a;
    public static final int shape_f5f5f5_16 = 0x7f07016b;
    public static final int shape_f5f5f5_8 = 0x7f07016c;
    public static final int shape_f5f7f7_16 = 0x7f07016d;
    /**
     * shape_f5f7f7_16dp and shape_f5f7f7_16 above it are two entries, 0x7f07016e and 0x7f07016d.
     * The shorter name sorts first because it is a prefix of the longer one.
     */
    public static final int shape_f5f7f7_16dp = 0x7f07016e;
    public static final int shape_f5f7f7_20 = 0x7f07016f;
    public static final int shape_f5f7f7_4 = 0x7f070170;
    public static final int shape_f5f7f7_8 = 0x7f070171;
    public static final int shape_f74d31_f731bd = 0x7f070172;
    public static final int shape_f74d31_f731bd_16 = 0x7f070173;
    public static final int shape_f74d31_f731bd_rb_8 = 0x7f070174;
    public static final int shape_f7f7f7_16 = 0x7f070175;
    public static final int shape_f7f7f7_4 = 0x7f070176;
    public static final int shape_f8f8f8_12 = 0x7f070177;
    public static final int shape_f8f8f8_4 = 0x7f070178;
    public static final int shape_f8f8f8_8dp = 0x7f070179;
    public static final int shape_fafcfc_12 = 0x7f07017a;
    public static final int shape_fc4e8d_stroke_8 = 0x7f07017b;
    public static final int shape_fc624e_16 = 0x7f07017c;
    public static final int shape_fc624e_23 = 0x7f07017d;
    public static final int shape_fc624e_8 = 0x7f07017e;
    public static final int shape_fc624e_alpha_15_14 = 0x7f07017f;
    public static final int shape_fcfafb_16 = 0x7f070180;
    public static final int shape_fcfcfc_16 = 0x7f070181;
    public static final int shape_fcfcfc_20 = 0x7f070182;
    public static final int shape_fd7faf_ff468d = 0x7f070183;
    public static final int shape_fda467_fff9f1_23 = 0x7f070184;
    public static final int shape_ff468d_0_8_0_8 = 0x7f070185;
    public static final int shape_ff468d_16 = 0x7f070186;
    public static final int shape_ff468d_23 = 0x7f070187;
    public static final int shape_ff468d_4 = 0x7f070188;
    public static final int shape_ff468d_4_20 = 0x7f070189;
    public static final int shape_ff468d_alpha_15_4 = 0x7f07018a;
    public static final int shape_ff468d_stroke_16 = 0x7f07018b;
    public static final int shape_ff5175_top_left_12_bottom_right_12 = 0x7f07018c;
    public static final int shape_ff6392 = 0x7f07018d;
    public static final int shape_ff755c_3 = 0x7f07018e;
    public static final int shape_ff7797_ff3281 = 0x7f07018f;
    public static final int shape_ffcf48_6_11_11_0 = 0x7f070190;
    public static final int shape_ffd049_0_8_0_8 = 0x7f070191;
    public static final int shape_ffd049_alpha_15_14 = 0x7f070192;
    public static final int shape_ffd049_stroke_8 = 0x7f070193;
    public static final int shape_ffd84a_14_30 = 0x7f070194;
    public static final int shape_ffd84a_stroke_10 = 0x7f070195;
    public static final int shape_ffe4d9_top_8 = 0x7f070196;
    public static final int shape_ffe6c7_fda467_23 = 0x7f070197;
    public static final int shape_ffe8e5_14 = 0x7f070198;
    public static final int shape_ffe97a_6 = 0x7f070199;
    public static final int shape_ffea80_stroke_16 = 0x7f07019a;
    public static final int shape_ffebf3_f5f5f5 = 0x7f07019b;
    public static final int shape_ffebf3_ffffff = 0x7f07019c;
    public static final int shape_fff6da_ff3582_f6d249_stroke_f0f0f0_16 = 0x7f07019d;
    public static final int shape_fff8e4_14 = 0x7f07019e;
    public static final int shape_fff8ef_storke_edc892 = 0x7f07019f;
    public static final int shape_fffe1b_bottom_8 = 0x7f0701a0;
    public static final int shape_ffffe6_ff514a = 0x7f0701a1;
    public static final int shape_ffffff_12 = 0x7f0701a2;
    public static final int shape_ffffff_16 = 0x7f0701a3;
    public static final int shape_ffffff_20 = 0x7f0701a4;
    public static final int shape_ffffff_31 = 0x7f0701a5;
    public static final int shape_ffffff_8 = 0x7f0701a6;
    public static final int shape_ffffff_9195b4 = 0x7f0701a7;
    public static final int shape_ffffff_bottom_12 = 0x7f0701a8;
    public static final int shape_ffffff_dash_stroke_16 = 0x7f0701a9;
    public static final int shape_ffffff_stroke_428eff_25 = 0x7f0701aa;
    public static final int shape_ffffff_stroke_f0ebed_12 = 0x7f0701ab;
    public static final int shape_ffffff_top_12 = 0x7f0701ac;
    public static final int shape_ffffff_top_20 = 0x7f0701ad;
    public static final int shape_ffffff_transparent_3 = 0x7f0701ae;
    public static final int shape_gradient_c6d6b7_c7e28b_16 = 0x7f0701af;
    public static final int shape_gradient_ffecf3_ffffff_16 = 0x7f0701b0;
    public static final int shape_seekbar_btn = 0x7f0701b1;
    public static final int shape_solid_474645_2c2b2a_storke_fce7c8_ecbb7a_10 = 0x7f0701b2;
    public static final int shape_stroke_31cef7_12 = 0x7f0701b3;
    public static final int shape_stroke_8ee4fa_16 = 0x7f0701b4;
    public static final int shape_stroke_d7dadb_14 = 0x7f0701b5;
    public static final int shape_stroke_fcfafb_16 = 0x7f0701b6;
    public static final int shape_top_fillet = 0x7f0701b7;
    /**
     * shape_transparent20_8, at 0x7f0701b8, sorts ahead of shape_transparent_black_60_8, at
     * 0x7f0701b9, because the digit '2' (0x32) is below the underscore (0x5f).
     */
    public static final int shape_transparent20_8 = 0x7f0701b8;
    public static final int shape_transparent_black_60_8 = 0x7f0701b9;
    public static final int shape_transparent_ffffff_3 = 0x7f0701ba;
    public static final int shape_update_tab_indicator = 0x7f0701bb;
    public static final int shape_white_12 = 0x7f0701bc;
    public static final int shape_white_26 = 0x7f0701bd;
    public static final int shape_white_gradient = 0x7f0701be;
    public static final int shape_white_stroke_16 = 0x7f0701bf;
    /**
     * test_level_drawable holds 0x7f0701c0, and the two tooltip_frame_ fields take 0x7f0701c1 and
     * 0x7f0701c2, just before the tp_ block.
     */
    public static final int test_level_drawable = 0x7f0701c0;
    public static final int tooltip_frame_dark = 0x7f0701c1;
    public static final int tooltip_frame_light = 0x7f0701c2;
    /**
     * Seventy-three tp_ fields run from 0x7f0701c3 to 0x7f07020b, since 451 + 72 = 523. tp_ad
     * sorts before tp_ad_cn, which sorts before tp_adx_close_bg, because a shorter prefix comes
     * first and the underscore is below 'x'.
     */
    public static final int tp_ad = 0x7f0701c3;
    public static final int tp_ad_cn = 0x7f0701c4;
    public static final int tp_adx_close_bg = 0x7f0701c5;
    public static final int tp_adx_close_n = 0x7f0701c6;
    public static final int tp_adx_close_p = 0x7f0701c7;
    public static final int tp_bg_apk_pop_white = 0x7f0701c8;
    public static final int tp_bg_banner_ad = 0x7f0701c9;
    public static final int tp_bg_banner_clickbtn = 0x7f0701ca;
    public static final int tp_bg_banner_close = 0x7f0701cb;
    public static final int tp_bg_bottom_banner = 0x7f0701cc;
    public static final int tp_bg_bottom_cancel_confirm_btn = 0x7f0701cd;
    public static final int tp_bg_bottom_choice = 0x7f0701ce;
    public static final int tp_bg_bottom_clickbtn = 0x7f0701cf;
    public static final int tp_bg_bottom_download_confirm_btn = 0x7f0701d0;
    public static final int tp_bg_cn_countdown = 0x7f0701d1;
    public static final int tp_bg_cn_icon = 0x7f0701d2;
    public static final int tp_bg_countdown = 0x7f0701d3;
    public static final int tp_bg_inter_countdown = 0x7f0701d4;
    public static final int tp_bg_internative_clickbtn = 0x7f0701d5;
    public static final int tp_bg_internative_cn_clickbtn = 0x7f0701d6;
    public static final int tp_bg_internative_cn_imageview = 0x7f0701d7;
    public static final int tp_bg_internative_cn_layout = 0x7f0701d8;
    public static final int tp_bg_internative_icon = 0x7f0701d9;
    public static final int tp_bg_internative_image = 0x7f0701da;
    public static final int tp_bg_internative_layout = 0x7f0701db;
    public static final int tp_bg_internative_reels_clickbtn = 0x7f0701dc;
    public static final int tp_bg_leftright_white = 0x7f0701dd;
    public static final int tp_bg_next_clickbtn = 0x7f0701de;
    public static final int tp_btn_bg_pressed = 0x7f0701df;
    public static final int tp_btn_close = 0x7f0701e0;
    public static final int tp_btn_close_pressed = 0x7f0701e1;
    public static final int tp_btn_skip_pressed = 0x7f0701e2;
    public static final int tp_btn_skip_zh_pressed = 0x7f0701e3;
    public static final int tp_core_icon_close = 0x7f0701e4;
    public static final int tp_download_confirm_close = 0x7f0701e5;
    public static final int tp_icon = 0x7f0701e6;
    public static final int tp_img_cover = 0x7f0701e7;
    public static final int tp_img_detail_close = 0x7f0701e8;
    /**
     * Twenty-seven tp_inner_ fields sit inside the tp_ block, from 0x7f0701e9 to 0x7f070203, since
     * 489 + 26 = 515.
     */
    public static final int tp_inner_ad_pop_close = 0x7f0701e9;
    public static final int tp_inner_ad_privacy = 0x7f0701ea;
    public static final int tp_inner_ad_tips = 0x7f0701eb;
    public static final int tp_inner_bg_ad_tag = 0x7f0701ec;
    public static final int tp_inner_bg_app_detail = 0x7f0701ed;
    public static final int tp_inner_bg_bottom_clickbtn = 0x7f0701ee;
    public static final int tp_inner_bg_bottom_skip = 0x7f0701ef;
    public static final int tp_inner_bg_btn_close = 0x7f0701f0;
    public static final int tp_inner_bg_btn_get = 0x7f0701f1;
    public static final int tp_inner_bg_conduct = 0x7f0701f2;
    public static final int tp_inner_bg_countdown = 0x7f0701f3;
    public static final int tp_inner_bg_fullscreen_countdown = 0x7f0701f4;
    public static final int tp_inner_btn_bg_pressed = 0x7f0701f5;
    public static final int tp_inner_btn_close_pressed = 0x7f0701f6;
    public static final int tp_inner_btn_skip_pressed = 0x7f0701f7;
    public static final int tp_inner_clearing_more = 0x7f0701f8;
    public static final int tp_inner_cover_close = 0x7f0701f9;
    public static final int tp_inner_endcard2_skip = 0x7f0701fa;
    public static final int tp_inner_interstitial_splash_skip = 0x7f0701fb;
    public static final int tp_inner_popup_bg = 0x7f0701fc;
    public static final int tp_inner_round_more = 0x7f0701fd;
    public static final int tp_inner_ttd_black = 0x7f0701fe;
    public static final int tp_inner_ttd_gray = 0x7f0701ff;
    public static final int tp_inner_video_ad_tag = 0x7f070200;
    public static final int tp_inner_video_mute = 0x7f070201;
    public static final int tp_inner_video_no_mute = 0x7f070202;
    public static final int tp_inner_video_skip = 0x7f070203;
    /**
     * The tp_internative_ names come after every tp_inner_ name because, after the shared "tp_in",
     * 'n' precedes 't'.
     */
    public static final int tp_internative_adchoice_ad = 0x7f070204;
    public static final int tp_internative_icon_close = 0x7f070205;
    public static final int tp_loading = 0x7f070206;
    public static final int tp_pop_advertiser = 0x7f070207;
    public static final int tp_pop_copy = 0x7f070208;
    public static final int tp_video_close = 0x7f070209;
    public static final int tp_video_mute = 0x7f07020a;
    public static final int tp_video_no_mute = 0x7f07020b;
    /**
     * Opens the final block of 98 tt_ fields, from 0x7f07020c to 0x7f07026d, since 524 + 97 = 621.
     */
    public static final int tt_ad_arrow_backward = 0x7f07020c;
    public static final int tt_ad_arrow_forward = 0x7f07020d;
    public static final int tt_ad_arrow_right = 0x7f07020e;
    public static final int tt_ad_bg_header_gradient = 0x7f07020f;
    public static final int tt_ad_closed_background_300_250 = 0x7f070210;
    public static final int tt_ad_closed_background_320_50 = 0x7f070211;
    public static final int tt_ad_feedback = 0x7f070212;
    public static final int tt_ad_feedback_new = 0x7f070213;
    public static final int tt_ad_link = 0x7f070214;
    public static final int tt_ad_logo = 0x7f070215;
    public static final int tt_ad_refresh = 0x7f070216;
    public static final int tt_ad_threedots = 0x7f070217;
    public static final int tt_ad_xmark = 0x7f070218;
    public static final int tt_ad_zoom_down = 0x7f070219;
    public static final int tt_ad_zoom_up = 0x7f07021a;
    public static final int tt_app_open_top_bg = 0x7f07021b;
    public static final int tt_blue_hand = 0x7f07021c;
    public static final int tt_button_back = 0x7f07021d;
    public static final int tt_button_blue_back = 0x7f07021e;
    public static final int tt_close_btn = 0x7f07021f;
    public static final int tt_close_move_details_normal = 0x7f070220;
    public static final int tt_close_move_details_pressed = 0x7f070221;
    public static final int tt_dislike_icon = 0x7f070222;
    public static final int tt_dislike_icon2 = 0x7f070223;
    public static final int tt_dislike_toast = 0x7f070224;
    public static final int tt_enlarge_video = 0x7f070225;
    public static final int tt_item_background_material = 0x7f070226;
    public static final int tt_lefterbackicon_titlebar = 0x7f070227;
    public static final int tt_lefterbackicon_titlebar_for_dark = 0x7f070228;
    public static final int tt_lefterbackicon_titlebar_press = 0x7f070229;
    public static final int tt_lefterbackicon_titlebar_press_for_dark = 0x7f07022a;
    public static final int tt_more_browser_icon = 0x7f07022b;
    public static final int tt_more_copy_icon = 0x7f07022c;
    public static final int tt_more_history_icon = 0x7f07022d;
    public static final int tt_more_report_icon = 0x7f07022e;
    public static final int tt_more_retry_icon = 0x7f07022f;
    public static final int tt_mute = 0x7f070230;
    public static final int tt_new_pause_video = 0x7f070231;
    public static final int tt_new_pause_video_press = 0x7f070232;
    public static final int tt_new_play_video = 0x7f070233;
    public static final int tt_normalscreen_loading = 0x7f070234;
    public static final int tt_pangle_ad_close_drawable = 0x7f070235;
    public static final int tt_refreshing_video_textpage_normal = 0x7f070236;
    public static final int tt_refreshing_video_textpage_pressed = 0x7f070237;
    public static final int tt_report_ad_arrow = 0x7f070238;
    public static final int tt_reward_full_feedback = 0x7f070239;
    public static final int tt_reward_full_mute = 0x7f07023a;
    public static final int tt_reward_full_unmute = 0x7f07023b;
    public static final int tt_shadow_fullscreen_top = 0x7f07023c;
    public static final int tt_shadow_lefterback_titlebar = 0x7f07023d;
    public static final int tt_shadow_lefterback_titlebar_press = 0x7f07023e;
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f07023f;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f070240;
    public static final int tt_shrink_fullscreen = 0x7f070241;
    public static final int tt_shrink_video = 0x7f070242;
    public static final int tt_skip_btn = 0x7f070243;
    /**
     * Sixteen tt_splash_ fields span 0x7f070244 to 0x7f070253. tt_splash_slide_up_10 precedes
     * tt_splash_slide_up_arrow because digits sort below lowercase letters.
     */
    public static final int tt_splash_hand = 0x7f070244;
    public static final int tt_splash_hand2 = 0x7f070245;
    public static final int tt_splash_rock = 0x7f070246;
    public static final int tt_splash_shake_hand = 0x7f070247;
    public static final int tt_splash_slide_right_bg = 0x7f070248;
    public static final int tt_splash_slide_right_circle = 0x7f070249;
    public static final int tt_splash_slide_up_10 = 0x7f07024a;
    public static final int tt_splash_slide_up_arrow = 0x7f07024b;
    public static final int tt_splash_slide_up_bg = 0x7f07024c;
    public static final int tt_splash_slide_up_circle = 0x7f07024d;
    public static final int tt_splash_slide_up_finger = 0x7f07024e;
    public static final int tt_splash_twist = 0x7f07024f;
    public static final int tt_splash_unlock_btn_bg = 0x7f070250;
    public static final int tt_splash_unlock_icon_empty = 0x7f070251;
    public static final int tt_splash_unlock_image_arrow = 0x7f070252;
    public static final int tt_splash_unlock_image_go = 0x7f070253;
    public static final int tt_star = 0x7f070254;
    public static final int tt_star_thick = 0x7f070255;
    public static final int tt_star_thick_dark = 0x7f070256;
    public static final int tt_suggestion_logo = 0x7f070257;
    /**
     * Nine tt_titlebar_ fields take 0x7f070258 through 0x7f070260. The close variants are ordered
     * by what follows "close_": drawable, for_dark, new, press, then press_for_dark.
     */
    public static final int tt_titlebar_backward = 0x7f070258;
    public static final int tt_titlebar_close_drawable = 0x7f070259;
    public static final int tt_titlebar_close_for_dark = 0x7f07025a;
    public static final int tt_titlebar_close_new = 0x7f07025b;
    public static final int tt_titlebar_close_press = 0x7f07025c;
    public static final int tt_titlebar_close_press_for_dark = 0x7f07025d;
    public static final int tt_titlebar_forward = 0x7f07025e;
    public static final int tt_titlebar_lock = 0x7f07025f;
    public static final int tt_titlebar_more = 0x7f070260;
    public static final int tt_ugen_rating_star = 0x7f070261;
    public static final int tt_unmute = 0x7f070262;
    public static final int tt_up_slide = 0x7f070263;
    public static final int tt_user = 0x7f070264;
    public static final int tt_user_info = 0x7f070265;
    public static final int tt_video_close_drawable = 0x7f070266;
    public static final int tt_white_hand = 0x7f070267;
    public static final int tt_white_lefterbackicon_titlebar = 0x7f070268;
    public static final int tt_white_lefterbackicon_titlebar_press = 0x7f070269;
    public static final int tt_white_righterbackicon_titlebar = 0x7f07026a;
    public static final int tt_white_slide_up = 0x7f07026b;
    public static final int tt_wriggle_union = 0x7f07026c;
    /**
     * Last field, at 0x7f07026d, whose low half is 0x026d, or 621. Since 621 − 41 + 1 = 581, the
     * number of fields, the table covers every value from its first id to this one exactly once,
     * with no gaps and no repeats.
     */
    public static final int tt_wriggle_union_white = 0x7f07026d;
}
