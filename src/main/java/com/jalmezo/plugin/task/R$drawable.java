/*
 * Maps drawable resource names to int ids as public static final int constants, with no methods
 * and no mutable state. Each field is a compile-time constant, so the compiler copies its value
 * into every class that names it, and an edited value reaches those classes only when they are
 * recompiled as well. Values rise strictly in declaration order, which also follows the character
 * order of the names, so no two names share an id. The sequence has gaps, so no id can be derived
 * from another by arithmetic.
 */
package com.jalmezo.plugin.task;

/**
 * The class is final and declares no constructor, so Java supplies an implicit public no-argument
 * one, but every field is static and is read without an instance. The '$' is part of the simple
 * name, so a reflective lookup with Class.forName on "com.jalmezo.plugin.task.R$drawable" resolves
 * to this class.
 */
public final class R$drawable {
    /**
     * This is the lowest id in the class: 0x7f070029 is 2131165225 in decimal. Every value here
     * has a top byte below 0x80, so each is a positive int and keeps its sign when widened,
     * compared or stored as a plain int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070029;
    /**
     * Because these are constant expressions with distinct values, they can serve together as case
     * labels in one switch statement without a duplicate-label compile error.
     */
    public static final int abc_action_bar_item_background_material = 0x7f07002a;
    public static final int abc_btn_borderless_material = 0x7f07002b;
    public static final int abc_btn_check_material = 0x7f07002c;
    /**
     * The "_anim" name is a separate constant with its own id, one above abc_btn_check_material,
     * so code that picks the animated or the static drawable must name the constant it wants.
     */
    public static final int abc_btn_check_material_anim = 0x7f07002d;
    /**
     * The numeric suffixes 000 and 015 belong to the names only: the ids are 0x7f07002e and
     * 0x7f07002f, consecutive, so the suffix digits tell nothing about the distance between
     * values.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002e;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002f;
    public static final int abc_btn_colored_material = 0x7f070030;
    public static final int abc_btn_default_mtrl_shape = 0x7f070031;
    public static final int abc_btn_radio_material = 0x7f070032;
    public static final int abc_btn_radio_material_anim = 0x7f070033;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070034;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070035;
    /**
     * The suffixes 00001 and 00012 likewise carry no arithmetic meaning; these two ids are
     * 0x7f070036 and 0x7f070037, adjacent to each other and to the radio entries just above.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070036;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070037;
    /**
     * The three abc_cab_background names are distinct ids, 0x7f070038 through 0x7f07003a, even
     * though they share a long prefix; a renamed or removed one breaks only the code that names
     * that exact field.
     */
    public static final int abc_cab_background_internal_bg = 0x7f070038;
    public static final int abc_cab_background_top_material = 0x7f070039;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f07003a;
    public static final int abc_control_background_material = 0x7f07003b;
    public static final int abc_dialog_material_background = 0x7f07003c;
    public static final int abc_edit_text_material = 0x7f07003d;
    /**
     * The abc_ic_ names run without gaps from 0x7f07003e to 0x7f07004a, thirteen ids for thirteen
     * names, matching the thirteen declarations.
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
    /**
     * The _dark and _light pairs in this block are always separate constants with adjacent ids,
     * dark first, because "dark" sorts before "light" and values follow name order.
     */
    public static final int abc_item_background_holo_dark = 0x7f07004b;
    public static final int abc_item_background_holo_light = 0x7f07004c;
    public static final int abc_list_divider_material = 0x7f07004d;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004e;
    public static final int abc_list_focused_holo = 0x7f07004f;
    public static final int abc_list_longpressed_holo = 0x7f070050;
    public static final int abc_list_pressed_holo_dark = 0x7f070051;
    public static final int abc_list_pressed_holo_light = 0x7f070052;
    /**
     * Transition, disabled and plain selector names each get their own id; code that needs all
     * three for one state must reference all three fields.
     */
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
    /**
     * The scrubber names with suffixes 000 and 005 are again consecutive ids, 0x7f07005f and
     * 0x7f070060, not five apart.
     */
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
    /**
     * abc_star_black_48dp and abc_star_half_black_48dp are adjacent, 0x7f070068 and 0x7f070069,
     * since "black" sorts before "half".
     */
    public static final int abc_star_black_48dp = 0x7f070068;
    public static final int abc_star_half_black_48dp = 0x7f070069;
    public static final int abc_switch_thumb_material = 0x7f07006a;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07006b;
    public static final int abc_tab_indicator_material = 0x7f07006c;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006d;
    /**
     * The three text_select_handle names come after abc_text_cursor_material, because '_' sorts
     * before 'f' and the textfield names therefore follow them, which keeps the values rising.
     */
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
     * abc_vector_test is an ordinary constant like its neighbours, and its name is used here as it
     * stands.
     */
    public static final int abc_vector_test = 0x7f070077;
    /**
     * The two avd_ password names end the first unbroken run, which started at 0x7f070029 and ends
     * at 0x7f070079.
     */
    public static final int avd_hide_password = 0x7f070078;
    public static final int avd_show_password = 0x7f070079;
    /**
     * The id jumps from 0x7f070079 on the line above to 0x7f070084 here, a step of 0x0B, eleven,
     * so adding one to the previous id does not yield this constant.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f070084;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070085;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f070086;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070087;
    /**
     * The btn_ checkbox and radio names run from 0x7f070084 to 0x7f07008b, eight ids for eight
     * names, with each "to" animation name sorting between its neighbouring static states.
     */
    public static final int btn_radio_off_mtrl = 0x7f070088;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070089;
    public static final int btn_radio_on_mtrl = 0x7f07008a;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f07008b;
    /**
     * The id jumps from 0x7f07008b to 0x7f0700aa, a step of 31, so this value cannot be reached by
     * counting on from the btn_ block.
     */
    public static final int common_full_open_on_phone = 0x7f0700aa;
    /**
     * The common_google_signin_ names fill 0x7f0700ab to 0x7f0700bc: 0xbc minus 0xab is 17, plus
     * one gives eighteen ids, matching the eighteen declarations without a gap.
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
     * core_icon_close, at 0x7f0700bd, and tp_core_icon_close, at 0x7f0701e4, share a suffix but
     * are different ids, so swapping one field for the other changes which drawable is referenced.
     */
    public static final int core_icon_close = 0x7f0700bd;
    public static final int core_loading = 0x7f0700be;
    /**
     * The design_ names are consecutive, 0x7f0700bf to 0x7f0700c3, and design_ic_visibility sorts
     * before its _off form, giving them adjacent values.
     */
    public static final int design_fab_background = 0x7f0700bf;
    public static final int design_ic_visibility = 0x7f0700c0;
    public static final int design_ic_visibility_off = 0x7f0700c1;
    public static final int design_password_eye = 0x7f0700c2;
    public static final int design_snackbar_background = 0x7f0700c3;
    /**
     * The googleg_ pair is 0x7f0700c4 and 0x7f0700c5, after which the sequence skips one value.
     */
    public static final int googleg_disabled_color_18 = 0x7f0700c4;
    public static final int googleg_standard_color_18 = 0x7f0700c5;
    /**
     * The id jumps from 0x7f0700c5 to 0x7f0700c7 here, a step of two rather than one.
     */
    public static final int ic_arrow_back_black_24 = 0x7f0700c7;
    /**
     * Each _low and _video name has an id separate from its base name, so the four call_answer
     * forms are four distinct constants.
     */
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
    /**
     * The ic_m3_ names come before ic_mtrl_ because '3' sorts before 't', and their ids,
     * 0x7f0700d3 to 0x7f0700d9, follow that order.
     */
    public static final int ic_m3_chip_check = 0x7f0700d3;
    public static final int ic_m3_chip_checked_circle = 0x7f0700d4;
    public static final int ic_m3_chip_close = 0x7f0700d5;
    public static final int ic_mtrl_checked_circle = 0x7f0700d6;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700d7;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700d8;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700d9;
    public static final int ic_search_black_24 = 0x7f0700da;
    /**
     * The id jumps from 0x7f0700da to 0x7f0700dd, a step of three.
     */
    public static final int indeterminate_static = 0x7f0700dd;
    /**
     * The id jumps again from 0x7f0700dd to 0x7f0700df, a step of two, after which the m3_ names
     * run without gaps to 0x7f0700e9.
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
     * The material_ names fill 0x7f0700ea to 0x7f0700f3; the four keyboard_arrow names fall in the
     * order left, next, previous, right, as their spelling dictates.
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
    /**
     * The id jumps from 0x7f0700f3 to 0x7f0700fd, a step of ten.
     */
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0700fd;
    /**
     * The ten mtrl_checkbox_button names fill 0x7f0700fe to 0x7f070107 without a gap, with every
     * _icon_ name placed between the _checked_unchecked and _unchecked_checked names by spelling
     * order.
     */
    public static final int mtrl_checkbox_button = 0x7f0700fe;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0700ff;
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
     * The ten mtrl_switch_thumb names fill 0x7f070115 to 0x7f07011e without a gap; names that list
     * the same states in a different order, such as checked_pressed and pressed_checked, are
     * separate constants.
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
    /**
     * The two mtrl_switch_track names follow right after the thumb names, at 0x7f07011f and
     * 0x7f070120.
     */
    public static final int mtrl_switch_track = 0x7f07011f;
    public static final int mtrl_switch_track_decoration = 0x7f070120;
    public static final int mtrl_tabs_default_indicator = 0x7f070121;
    public static final int navigation_empty_icon = 0x7f070122;
    /**
     * The notification_ names fill 0x7f070123 to 0x7f07012f: 0x12f minus 0x123 is 12, plus one
     * gives thirteen ids for the thirteen names through notify_panel_notification_icon_bg.
     */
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
     * The id jumps from 0x7f07012f to 0x7f07016c, a step of 61, the largest gap in the class.
     */
    public static final int shape_f5f5f5_8 = 0x7f07016c;
    /**
     * The id jumps from 0x7f07016c to 0x7f0701c0, a step of 84.
     */
    public static final int test_level_drawable = 0x7f0701c0;
    /**
     * The two tooltip_frame_ names take 0x7f0701c1 and 0x7f0701c2, dark before light.
     */
    public static final int tooltip_frame_dark = 0x7f0701c1;
    public static final int tooltip_frame_light = 0x7f0701c2;
    /**
     * The tp_ names begin here at 0x7f0701c3 and run without a gap to 0x7f07020b: 0x20b minus
     * 0x1c3 is 72, plus one gives seventy-three ids, matching the seventy-three tp_ declarations.
     */
    public static final int tp_ad = 0x7f0701c3;
    /**
     * tp_ad_cn sorts before tp_adx_close_bg because '_' comes before 'x', which is why its id,
     * 0x7f0701c4, lies between tp_ad and the tp_adx_ names.
     */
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
    /**
     * Every _cn_ name in this block is a separate constant from its plain form, for example
     * tp_bg_countdown at 0x7f0701d3 and tp_bg_cn_countdown at 0x7f0701d1.
     */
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
    /**
     * tp_btn_ names follow tp_bg_ names because "bg" sorts before "bt", so the button ids start at
     * 0x7f0701df.
     */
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
     * The tp_inner_ names fill 0x7f0701e9 to 0x7f070203 without a gap, twenty-seven ids.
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
    /**
     * tp_inner_video_mute and tp_inner_video_no_mute are adjacent, 0x7f070201 and 0x7f070202, as
     * are the tp_video_ mute pair further down.
     */
    public static final int tp_inner_video_ad_tag = 0x7f070200;
    public static final int tp_inner_video_mute = 0x7f070201;
    public static final int tp_inner_video_no_mute = 0x7f070202;
    public static final int tp_inner_video_skip = 0x7f070203;
    /**
     * tp_internative_ names follow every tp_inner_ name because "inne" sorts before "inte".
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
     * The tt_ names begin at 0x7f07020c, right after the last tp_ id, and run without a gap to
     * 0x7f07026d: 0x26d minus 0x20c is 97, plus one gives ninety-eight ids for ninety-eight
     * declarations.
     */
    public static final int tt_ad_arrow_backward = 0x7f07020c;
    public static final int tt_ad_arrow_forward = 0x7f07020d;
    public static final int tt_ad_arrow_right = 0x7f07020e;
    public static final int tt_ad_bg_header_gradient = 0x7f07020f;
    /**
     * The numbers 300_250 and 320_50 are part of the names only; their ids are the adjacent values
     * 0x7f070210 and 0x7f070211.
     */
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
    /**
     * tt_dislike_icon2 lies between tt_dislike_icon and tt_dislike_toast because a name that
     * extends another sorts after it.
     */
    public static final int tt_dislike_icon2 = 0x7f070223;
    public static final int tt_dislike_toast = 0x7f070224;
    public static final int tt_enlarge_video = 0x7f070225;
    public static final int tt_item_background_material = 0x7f070226;
    public static final int tt_lefterbackicon_titlebar = 0x7f070227;
    /**
     * Each _for_dark or _press name is its own constant with its own id, so code choosing a
     * variant must name the exact field.
     */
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
    /**
     * The _withoutnight names are separate ids from the plain titlebar shadows and sort right
     * after the forms they extend.
     */
    public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 0x7f07023f;
    public static final int tt_shadow_lefterback_titlebar_withoutnight = 0x7f070240;
    public static final int tt_shrink_fullscreen = 0x7f070241;
    public static final int tt_shrink_video = 0x7f070242;
    public static final int tt_skip_btn = 0x7f070243;
    public static final int tt_splash_hand = 0x7f070244;
    public static final int tt_splash_hand2 = 0x7f070245;
    public static final int tt_splash_rock = 0x7f070246;
    public static final int tt_splash_shake_hand = 0x7f070247;
    public static final int tt_splash_slide_right_bg = 0x7f070248;
    public static final int tt_splash_slide_right_circle = 0x7f070249;
    /**
     * tt_splash_slide_up_10 sorts before tt_splash_slide_up_arrow because '1' comes before 'a', so
     * it gets the lower id, 0x7f07024a.
     */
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
    public static final int tt_titlebar_backward = 0x7f070258;
    public static final int tt_titlebar_close_drawable = 0x7f070259;
    public static final int tt_titlebar_close_for_dark = 0x7f07025a;
    public static final int tt_titlebar_close_new = 0x7f07025b;
    public static final int tt_titlebar_close_press = 0x7f07025c;
    public static final int tt_titlebar_close_press_for_dark = 0x7f07025d;
    public static final int tt_titlebar_forward = 0x7f07025e;
    public static final int tt_titlebar_lock = 0x7f07025f;
    public static final int tt_titlebar_more = 0x7f070260;
    /**
     * tt_ugen_rating_star, tt_unmute, tt_up_slide and tt_user take consecutive ids in that order,
     * since 'g', 'n', 'p' and 's' follow one another in sort order.
     */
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
     * This is the highest id, 0x7f07026d, which is 2131165805. The range from 0x7f070029 spans 581
     * values but holds only 385 constants, so 196 values inside it belong to no name here.
     */
    public static final int tt_wriggle_union_white = 0x7f07026d;
}
