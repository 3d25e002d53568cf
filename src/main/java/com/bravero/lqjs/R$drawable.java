/*
 * Maps each drawable name the app uses to a fixed int resource ID, so Java code can name an image,
 * shape or selector by constant instead of by string. The type is a flat table of public static
 * final int fields with no methods and no state that changes: a caller reads a field and passes
 * the int to whichever Android API loads drawables. Values start at 2130837504, which is
 * 0x7F020000, and rise by one per entry to 2130838163, a span of 660 values. Every field is a
 * compile-time constant, so classes that use a field copy its number into their own bytecode, and
 * those classes and this table must be rebuilt together.
 */
package com.bravero.lqjs;

/**
 * The class is final and holds only static constants, so it cannot be subclassed. The implicit
 * public no-argument constructor still exists, but an instance would carry no fields of its own,
 * so every read goes through the class name.
 */
public final class R$drawable {
    /**
     * This is the lowest value in the table, 2130837504 or 0x7F020000. In Android's packed ID
     * layout the top byte 0x7F and the next byte 0x02 are the same for every field here, and the
     * low 16 bits count up from zero, so 0x7F020000 has index 0.
     */
    public static final int add_pic_normal = 2130837504;
    public static final int add_pic_press = 2130837505;
    /**
     * The normal, press and selector entries are three separate ints, 2130837504 to 2130837506.
     * Nothing in this class links them, so removing or renaming one does not change the others.
     */
    public static final int add_pic_selector = 2130837506;
    public static final int add_reduce_selector = 2130837507;
    public static final int alipay_icon = 2130837508;
    public static final int ani_progressbar_loading_img = 2130837509;
    public static final int appicon = 2130837510;
    /**
     * arrow_down has three entries, 2130837511 to 2130837513, ending in a selector. arrow_up has
     * only two, ending at 2130837515, so there is no arrow_up selector constant to reference.
     */
    public static final int arrow_down = 2130837511;
    public static final int arrow_down_pressed = 2130837512;
    public static final int arrow_down_selector = 2130837513;
    public static final int arrow_up = 2130837514;
    public static final int arrow_up_pressed = 2130837515;
    /** 认证相关 **/
    public static final int auth_camera_tag = 2130837516;
    /**
     * auth_dash is 2130837517, offset 13 from the base. The three demo images that follow take
     * 2130837518 to 2130837520, so demo n equals auth_dash + n only while no entry is inserted
     * between them.
     */
    public static final int auth_dash = 2130837517;
    public static final int auth_verified_img_demo_1 = 2130837518;
    public static final int auth_verified_img_demo_2 = 2130837519;
    public static final int auth_verified_img_demo_3 = 2130837520;

    /** Back icon **/
    public static final int back_icon = 2130837521;
    /**
     * back_icon, back_icon_pressed and back_icon_unpressed (2130837521 to 2130837523) are a
     * different set from back_pressed and back_unpressed (2130837524 and 2130837525). Both sets
     * exist side by side, so a caller must use the exact name it means.
     */
    public static final int back_icon_pressed = 2130837522;
    public static final int back_icon_unpressed = 2130837523;
    public static final int back_pressed = 2130837524;
    public static final int back_unpressed = 2130837525;
    public static final int bg_new_version = 2130837526;

    /** 大图 **/
    public static final int big_pic_close = 2130837527;

    /**
     * big_pic_del is 2130837528, one above big_pic_close. Only the number reaches the loader, so
     * if the two names traded values, callers would get each other's image with no compile error.
     */
    public static final int big_pic_del = 2130837528;
    public static final int bind_mobile_close = 2130837529;
    public static final int bind_mobile_close_bg = 2130837530;
    public static final int bind_mobile_close_touch = 2130837531;
    public static final int bind_mobile_submit_bg = 2130837532;

    /**
     * black_8 is a drawable identifier, 2130837533, and not a color. Passing it where an ARGB
     * color int is expected would draw whatever color its bits happen to form.
     */
    public static final int black_8 = 2130837533;

    /** 黑名单 **/
    public static final int blocked_users_empty = 2130837534;

    public static final int book = 2130837535;

    /**
     * 品牌相关
     **/
    public static final int brand_mask_img = 2130837536;
    /**
     * Because every field here is a constant variable, any of them, this one included, can be used
     * as a case label in a switch. If two fields ever shared a value, such a switch would fail to
     * compile with a duplicate label.
     */
    public static final int brand_search_list_item_selector = 2130837537;
    public static final int brandicon = 2130837538;
    public static final int btn_add_friend = 2130837539;
    public static final int btn_add_normal = 2130837540;
    public static final int btn_arrow_selector = 2130837541;
    public static final int btn_back_normal = 2130837542;
    public static final int btn_back_selector = 2130837543;
    /**
     * The blue bottom button set runs from disable at 2130837544 to selector at 2130837547. The
     * gray bottom set repeats the same four suffixes at 2130837565 to 2130837568, so the two sets
     * are 21 apart only because of the entries sorted between them.
     */
    public static final int btn_blue_bottom_disable = 2130837544;
    public static final int btn_blue_bottom_normal = 2130837545;
    public static final int btn_blue_bottom_pressed = 2130837546;
    public static final int btn_blue_bottom_selector = 2130837547;
    public static final int btn_blue_translucentred_selector = 2130837548;

    public static final int btn_border3 = 2130837549;

    /** 清除历史记录 **/
    public static final int btn_clear_history_pressed_border = 2130837550;
    /**
     * The crop operator and crop pressed entries are adjacent, 2130837551 and 2130837552.
     * selector_crop_button sits far away at 2130837945 because ordering is by full name, not by
     * feature.
     */
    public static final int btn_crop_operator = 2130837551;
    public static final int btn_crop_pressed = 2130837552;
    public static final int btn_edit_normal = 2130837553;
    public static final int btn_filter_normal = 2130837554;
    public static final int btn_filter_pressed = 2130837555;
    public static final int btn_filter_selector = 2130837556;

    /** 发现好友中的按钮 **/
    public static final int btn_find_friend_contact_normal = 2130837557;
    /**
     * The four find-friend buttons take 2130837557 to 2130837560 in contact, qq, sina_weibo,
     * weixin order. That order comes from sorting their names, so code that indexes them by
     * channel should map each channel to a field rather than add an offset.
     */
    public static final int btn_find_friend_qq_normal = 2130837558;
    public static final int btn_find_friend_sina_weibo_normal = 2130837559;
    public static final int btn_find_friend_weixin_normal = 2130837560;
    public static final int btn_gray_border = 2130837561;
    public static final int btn_gray_border2 = 2130837562;
    public static final int btn_gray_border2_down = 2130837563;
    public static final int btn_gray_border_edit = 2130837564;
    /**
     * Disable, normal, pressed, selector is the suffix order in both bottom-button sets because
     * those words sort in that order. A suffix added later lands wherever its spelling falls in
     * that order, and every ID after it would then shift.
     */
    public static final int btn_gray_bottom_disable = 2130837565;
    public static final int btn_gray_bottom_normal = 2130837566;
    public static final int btn_gray_bottom_pressed = 2130837567;
    public static final int btn_gray_bottom_selector = 2130837568;
    public static final int btn_invite_selector = 2130837569;

    /** 自定义键盘 **/
    public static final int btn_keyboard_key = 2130837570;
    public static final int btn_keyboard_key_ok = 2130837571;
    /**
     * btn_large_mode_* takes three consecutive IDs, 2130837572 to 2130837574, the same normal,
     * pressed, selector layout that btn_message_* repeats at 2130837575 to 2130837577.
     */
    public static final int btn_large_mode_normal = 2130837572;
    public static final int btn_large_mode_pressed = 2130837573;
    public static final int btn_large_mode_selector = 2130837574;
    public static final int btn_message_normal = 2130837575;
    public static final int btn_message_pressed = 2130837576;
    public static final int btn_message_selector = 2130837577;
    /**
     * The name is spelled bargin here, and the same spelling appears in publish_bargin_checked and
     * publish_bargin_inactive. References must match that spelling exactly or compilation fails.
     */
    public static final int btn_publish_bargin_selector = 2130837578;
    public static final int btn_publish_type_selector = 2130837579;

    /** QQ登录 **/
    public static final int btn_qq_logon_selector = 2130837580;

    /**
     * btn_red_translucentred_selector (2130837581) and btn_blue_translucentred_selector
     * (2130837548) differ only in their first color word. The ints share no pattern, so one cannot
     * be derived from the other.
     */
    public static final int btn_red_translucentred_selector = 2130837581;
    public static final int btn_red_white_selector = 2130837582;
    public static final int btn_redframe_redbg_selector = 2130837583;
    public static final int btn_reduce_normal = 2130837584;
    public static final int btn_search_normal = 2130837585;
    public static final int btn_search_pressed = 2130837586;
    public static final int btn_search_selector = 2130837587;
    /**
     * btn_select is 2130837588. It is a separate entry from select_arrow and select_pic_*, which
     * sort under s much later, from 2130837941.
     */
    public static final int btn_select = 2130837588;

    /** 注册 **/
    public static final int btn_selector_reg = 2130837589;

    /** 实名认证 **/
    public static final int btn_shape_auth_f12 = 2130837590;
    /**
     * The color words in names such as white_white_60 are part of the identifier only. The int
     * 2130837591 carries no color or alpha value.
     */
    public static final int btn_shape_white_white_60 = 2130837591;
    public static final int btn_share_wx_selector = 2130837592;
    public static final int btn_sina_logon_selector = 2130837593;

    /** 聊天语音录音 **/
    public static final int btn_talk_record_normal = 2130837594;
    /**
     * The talk-record pair is 2130837594 and 2130837595. icon_talk_record_no at 2130837732 is a
     * separate entry and is not reached by adding to these.
     */
    public static final int btn_talk_record_press = 2130837595;
    public static final int btn_text_black_black_60 = 2130837596;
    public static final int btn_text_f12_white = 2130837597;
    public static final int btn_text_red_white = 2130837598;
    /**
     * The enable and unable borders for phone verification are adjacent, 2130837599 and
     * 2130837600. A caller toggling between them should pick the field by state rather than add 1.
     */
    public static final int btn_verify_phone_enable_border = 2130837599;
    public static final int btn_verify_phone_unable_border = 2130837600;
    public static final int btn_vertical_arrow_selector = 2130837601;
    public static final int btn_weixin_logo_selector = 2130837602;
    public static final int btn_white_border = 2130837603;
    public static final int btn_white_red_selector = 2130837604;

    /**
     * bubble_left and bubble_right follow at 2130837606 and 2130837607. The chat bubbles
     * receiver_bubble_1 and sender_bubble_1 are separate entries at 2130837898 and 2130837948.
     */
    public static final int btn_whiteframe_whitebg_selector = 2130837605;
    public static final int bubble_left = 2130837606;
    public static final int bubble_right = 2130837607;
    public static final int button_focus = 2130837608;
    public static final int button_normal = 2130837609;

    /** 照相机 **/
    public static final int camera_add_pic = 2130837610;
    /**
     * camera_crop_height and camera_crop_width are drawable IDs, 2130837611 and 2130837612, not
     * pixel sizes. Using either one as a dimension would give a value above two billion.
     */
    public static final int camera_crop_height = 2130837611;
    public static final int camera_crop_width = 2130837612;
    public static final int camera_del_pic = 2130837613;
    public static final int camera_inactive = 2130837614;
    public static final int camera_touch = 2130837615;
    public static final int camera_turn = 2130837616;
    /**
     * category (2130837617) comes before category_symbol (2130837618) because a shorter name that
     * is a prefix of a longer one sorts first.
     */
    public static final int category = 2130837617;

    /**
     * 分类相关的图片
     **/
    public static final int category_symbol = 2130837618;
    public static final int category_touch = 2130837619;
    /**
     * categoryselector has no underscore, so it sorts after category_symbol and category_touch:
     * '_' is 0x5F, below 's' at 0x73. That places it at 2130837620.
     */
    public static final int categoryselector = 2130837620;

    /**
     * center_corner_rectangle.xml
     **/
    public static final int center_corner_rectangle = 2130837621;

    /** Checkbox **/
    public static final int checkbox_checked = 2130837622;

    /**
     * checkbox_selector at 2130837623 sits between checked and unchecked only because of
     * alphabetical order. The setting_checkbox_* set further down repeats the layout at 2130837956
     * to 2130837958.
     */
    public static final int checkbox_selector = 2130837623;
    public static final int checkbox_unchecked = 2130837624;
    public static final int circle_bg = 2130837625;
    public static final int circle_ff1122 = 2130837626;

    /** 城市选择变化 **/
    public static final int city_close = 2130837627;
    public static final int city_close_press = 2130837628;
    /**
     * The city close, down and refresh sets each hold three IDs in base, press, selector order,
     * covering 2130837627 to 2130837635. press sorts before selector, so the selector is always
     * the third entry of each set.
     */
    public static final int city_close_selector = 2130837629;
    public static final int city_down = 2130837630;
    public static final int city_down_press = 2130837631;
    public static final int city_down_selector = 2130837632;
    public static final int city_refresh = 2130837633;
    public static final int city_refresh_press = 2130837634;
    public static final int city_refresh_selector = 2130837635;

    /** 分割线 **/
    public static final int cmd_separate_line = 2130837636;
    /**
     * code_btn_selector is 2130837637. Similar verify-code entries, such as verifycode_bg at
     * 2130838108 and the unbound_get_verifycode_* selectors, are separate IDs elsewhere in the
     * table.
     */
    public static final int code_btn_selector = 2130837637;

    /** 通用资源 **/
    public static final int common_arrow_right = 2130837638;
    /**
     * common_close (2130837639) and city_close (2130837627) are different drawables. Choosing
     * between them means choosing the field, since nothing maps one to the other.
     */
    public static final int common_close = 2130837639;
    public static final int common_edittext_bg_selector = 2130837640;
    public static final int common_right_normal = 2130837641;
    public static final int common_right_pressed = 2130837642;
    public static final int common_right_selector = 2130837643;

    /** 联系商家 **/
    public static final int contact_seller_normal = 2130837644;
    public static final int contact_seller_press = 2130837645;
    public static final int contact_seller_selector = 2130837646;

    /**
     * current_map is 2130837647, well apart from nearby_map at 2130837806. Only the exact name
     * decides which image a caller gets.
     */
    public static final int current_map = 2130837647;

    /** 客服头像 **/
    public static final int customer_avatar = 2130837648;
    public static final int danbao = 2130837649;
    public static final int dash = 2130837650;
    public static final int dashed_vertical = 2130837651;

    /**
     * data_reload_border.xml
     **/
    public static final int data_reload_border = 2130837652;
    /**
     * default_avatar_200px and default_avatar_70px are separate IDs, 2130837653 and 2130837654.
     * The sizes in the names are not encoded in the ints, so a caller choosing by size must branch
     * on the field.
     */
    public static final int default_avatar_200px = 2130837653;
    public static final int default_avatar_70px = 2130837654;

    /**
     * 下拉刷新
     **/
    public static final int default_ptr_flip = 2130837655;

    /**
     * default_ptr_flip and default_ptr_rotate are adjacent, 2130837655 and 2130837656. They are
     * two distinct drawables, and a caller holding one cannot reach the other except by naming it.
     */
    public static final int default_ptr_rotate = 2130837656;

    /**
     * detail_view_dot_selector.xml
     **/
    public static final int detail_pic_dot_checked = 2130837657;
    /**
     * The checked and normal dot images (2130837657 and 2130837658) come right before
     * detail_view_dot_selector (2130837659). The selector is a third ID, not a combination of the
     * first two.
     */
    public static final int detail_pic_dot_normal = 2130837658;
    public static final int detail_view_dot_selector = 2130837659;

    public static final int dialog_bg = 2130837660;
    public static final int dialog_item_checked = 2130837661;
    /**
     * disable_red_color is a drawable ID, 2130837662, like every other field here. It is resolved
     * as a drawable, not through a color table.
     */
    public static final int disable_red_color = 2130837662;

    /**
     * edit
     **/

    public static final int edit_blank_shape = 2130837663;
    /**
     * The four edit_* shapes and pictures run from 2130837663 to 2130837667. edit_pic_press
     * directly follows edit_pic, but no edit selector exists here.
     */
    public static final int edit_circlecorner_white_bg = 2130837664;
    public static final int edit_pic = 2130837665;
    public static final int edit_pic_press = 2130837666;
    public static final int edit_whiteframe_whitebg_circlecorner = 2130837667;

    /** 快递相关 **/
    public static final int express = 2130837668;
    /**
     * fav_pressed and fav_unpressed (2130837669 and 2130837671) are split by fav_topic
     * (2130837670) because of sort order. A pressed-state toggle must name both fields rather than
     * step by one.
     */
    public static final int fav_pressed = 2130837669;
    public static final int fav_topic = 2130837670;
    public static final int fav_unpressed = 2130837671;
    public static final int favorite_icon = 2130837672;
    public static final int favorited_icon = 2130837673;
    /**
     * filter_hidden and filter_show are adjacent, 2130837675 and 2130837676. They are the only two
     * filter-visibility entries, and btn_filter_* (2130837554 to 2130837556) is a separate set.
     */
    public static final int filter_btn_red_line = 2130837674;
    public static final int filter_hidden = 2130837675;
    public static final int filter_show = 2130837676;
    /**
     * goback, goback_selector and goback_touch take 2130837677 to 2130837679. Here the selector
     * sorts before touch, so it is the middle entry and not the last.
     */
    public static final int goback = 2130837677;
    public static final int goback_selector = 2130837678;
    public static final int goback_touch = 2130837679;
    public static final int gridview_text_selector = 2130837680;

    /** 引导页 **/
    public static final int guide01 = 2130837681;
    /**
     * guide01 (2130837681) is followed directly by guide03 (2130837682), and there is no guide02
     * field. A loop building IDs as guide01 + i would reach guide03 at i = 1 and guide04 at i = 2.
     */
    public static final int guide03 = 2130837682;
    public static final int guide04 = 2130837683;
    public static final int guide_pub_image = 2130837684;
    public static final int head_background = 2130837685;
    public static final int head_default_150 = 2130837686;
    public static final int header_shadow = 2130837687;
    public static final int help = 2130837688;
    public static final int help_background = 2130837689;
    /**
     * The hit_*_color entries span 2130837690 to 2130837696. As drawable IDs they are looked up
     * with the drawable type, whatever their names say about text color.
     */
    public static final int hit_blackframe_color = 2130837690;
    public static final int hit_blueframe_color = 2130837691;

    /**
     * 提示文字颜色
     **/
    public static final int hit_grayframe_color = 2130837692;
    public static final int hit_red_color = 2130837693;
    public static final int hit_redframe_color = 2130837694;
    public static final int hit_tint_red_color = 2130837695;
    public static final int hit_white_color = 2130837696;
    public static final int home_money = 2130837697;
    public static final int home_search = 2130837698;
    public static final int home_search_selector = 2130837699;
    /**
     * home_search_selector2 (2130837700) is a separate entry from home_search_selector
     * (2130837699), not a version of it. Both can be used at the same time.
     */
    public static final int home_search_selector2 = 2130837700;
    public static final int home_search_touch = 2130837701;

    /**
     * titlebar的搜索图标
     **/
    public static final int home_serach = 2130837702;
    /**
     * home_serach (2130837702) and home_search (2130837698) are two different constants, four
     * apart. Both spellings compile, and each gives its own drawable.
     */
    public static final int home_title_search_selector = 2130837703;
    public static final int hot_search = 2130837704;
    /**
     * ic_launcher is 2130837705, offset 201 from the base. ic_launcher2 and appicon (2130837510)
     * are further independent icon IDs.
     */
    public static final int ic_launcher = 2130837705;
    public static final int ic_launcher2 = 2130837706;
    public static final int ic_rotate_left = 2130837707;
    public static final int ic_rotate_right = 2130837708;
    public static final int icon_arrow_black = 2130837709;
    public static final int icon_arrow_normal = 2130837710;
    public static final int icon_arrow_pressed = 2130837711;
    public static final int icon_call_express = 2130837712;
    /**
     * icon_call_express_red_720 is 2130837713, right after icon_call_express. The 720 in the name
     * is not a value carried by the int.
     */
    public static final int icon_call_express_red_720 = 2130837713;
    public static final int icon_clear = 2130837714;
    public static final int icon_close = 2130837715;
    public static final int icon_complete = 2130837716;
    public static final int icon_courier_number = 2130837717;
    public static final int icon_discount = 2130837718;
    public static final int icon_female = 2130837719;
    public static final int icon_keyboard = 2130837720;
    public static final int icon_location = 2130837721;
    public static final int icon_logistic_company = 2130837722;
    public static final int icon_male = 2130837723;
    public static final int icon_merchant = 2130837724;
    public static final int icon_message = 2130837725;
    /**
     * The icon_ group runs from 2130837709 to 2130837735. It is sorted by the full name after
     * icon_, so related icons such as icon_logistic_company and icon_other_logistic are not
     * adjacent.
     */
    public static final int icon_other_logistic = 2130837726;
    public static final int icon_permute = 2130837727;
    public static final int icon_private_pic = 2130837728;
    public static final int icon_refund_address = 2130837729;
    public static final int icon_search = 2130837730;
    public static final int icon_shunfeng = 2130837731;
    public static final int icon_talk_record_no = 2130837732;
    public static final int icon_time = 2130837733;
    public static final int icon_vertical_arrow_hide = 2130837734;
    public static final int icon_vertical_arrow_show = 2130837735;
    /**
     * The four indicator_ entries are 2130837736 to 2130837739. bg_bottom precedes bg_top only
     * because of sort order.
     */
    public static final int indicator_arrow = 2130837736;
    public static final int indicator_autocrop = 2130837737;
    public static final int indicator_bg_bottom = 2130837738;
    public static final int indicator_bg_top = 2130837739;
    public static final int label_group_horizontal_line = 2130837740;
    public static final int label_group_vertical_line = 2130837741;
    public static final int label_icon = 2130837742;
    /**
     * label_left, label_left_pressed, label_right and label_right_pressed take 2130837743 to
     * 2130837746. The pressed ID is always one above its base here, but only while nothing new
     * sorts between them.
     */
    public static final int label_left = 2130837743;
    public static final int label_left_pressed = 2130837744;
    public static final int label_right = 2130837745;
    public static final int label_right_pressed = 2130837746;
    public static final int launch = 2130837747;

    /** 圆角矩形 **/
    public static final int left_bottom_corner_rectangle = 2130837748;
    public static final int left_top_corner_rectangle = 2130837749;
    public static final int letter_shape = 2130837750;
    public static final int line_left = 2130837751;
    public static final int line_right = 2130837752;
    public static final int line_ver = 2130837753;
    /**
     * loading_img (2130837754) and ani_progressbar_loading_img (2130837509) are distinct IDs, so
     * changing one leaves the other as it is.
     */
    public static final int loading_img = 2130837754;

    /**
     * 登录
     **/
    public static final int login = 2130837755;
    /**
     * Both login and logon prefixes appear: login_* takes 2130837755 to 2130837758 and logon_*
     * follows from 2130837761. Search both spellings when tracing the sign-in screens.
     */
    public static final int login_button = 2130837756;
    public static final int login_logo = 2130837757;
    public static final int login_unpress = 2130837758;
    public static final int logistic_current_icon = 2130837759;
    public static final int logistic_post_icon = 2130837760;
    public static final int logon_arrow = 2130837761;
    public static final int logon_arrow_selector = 2130837762;
    public static final int logon_bg = 2130837763;
    public static final int logon_button_border = 2130837764;
    public static final int logon_close = 2130837765;
    public static final int logon_horizontal_line = 2130837766;
    /**
     * logon_qq, logon_qq_normal and logon_qq_pressed (2130837767 to 2130837769) exist alongside
     * qq_logon and qq_logon_pressed (2130837887 and 2130837888). These are five distinct IDs.
     */
    public static final int logon_qq = 2130837767;
    public static final int logon_qq_normal = 2130837768;
    public static final int logon_qq_pressed = 2130837769;
    public static final int logon_sina = 2130837770;
    public static final int logon_weibo = 2130837771;
    public static final int logon_weibo_normal = 2130837772;
    public static final int logon_weibo_pressed = 2130837773;
    public static final int logon_weixin = 2130837774;
    public static final int logon_weixin_normal = 2130837775;
    public static final int logon_weixin_pressed = 2130837776;
    /**
     * msgcount_bg is 2130837777. num_background, num_background_circle and num_background_oval
     * (2130837829 to 2130837831) are separate entries with no link to it.
     */
    public static final int msgcount_bg = 2130837777;
    public static final int my_addfriend = 2130837778;
    public static final int my_arrow = 2130837779;
    public static final int my_buy = 2130837780;
    public static final int my_collect = 2130837781;
    public static final int my_express_avatar = 2130837782;
    public static final int my_friend_symbol = 2130837783;

    public static final int my_horizontal_background = 2130837784;
    public static final int my_location = 2130837785;
    public static final int my_m = 2130837786;
    public static final int my_pub_money = 2130837787;
    public static final int my_pub_topic_bg = 2130837788;
    public static final int my_refund_icon = 2130837789;
    public static final int my_separate = 2130837790;
    /**
     * my_setting_pressed and my_setting_unpressed are 2130837791 and 2130837792. Unlike the sets
     * that have a selector entry, this pair has none, so state switching must name both.
     */
    public static final int my_setting_pressed = 2130837791;
    public static final int my_setting_unpressed = 2130837792;
    public static final int my_w = 2130837793;

    /** mypub_timer.xml **/
    public static final int mypub_timer = 2130837794;
    /**
     * nearby_area_selector and its gray and red variants take 2130837795 to 2130837797. Each is
     * its own ID, so picking a color means picking the field.
     */
    public static final int nearby_area_selector = 2130837795;
    public static final int nearby_area_selector_gray = 2130837796;
    public static final int nearby_area_selector_red = 2130837797;
    public static final int nearby_back = 2130837798;
    public static final int nearby_camera = 2130837799;
    public static final int nearby_filter_category_bg_red = 2130837800;
    public static final int nearby_filter_category_bg_selector = 2130837801;
    public static final int nearby_filter_category_bg_white = 2130837802;
    public static final int nearby_float_border = 2130837803;
    public static final int nearby_location = 2130837804;
    public static final int nearby_location_icon = 2130837805;
    /**
     * nearby_map and nearby_map_pressed are 2130837806 and 2130837807. The marker entries that
     * follow start at 2130837808.
     */
    public static final int nearby_map = 2130837806;
    public static final int nearby_map_pressed = 2130837807;

    /**
     * Nearby多图标Marker
     **/
    public static final int nearby_marker_multi = 2130837808;

    /**
     * Nearby单图标Marker
     **/
    public static final int nearby_marker_single = 2130837809;

    /**
     * Nearby2图标Marker
     **/
    public static final int nearby_marker_two = 2130837810;
    /**
     * The four nearby_nav_* entries, 2130837811 to 2130837814, cover ascending and descending
     * arrows in their inactive and touch forms. Their order comes from the names, asc before dsc.
     */
    public static final int nearby_nav_asc_inactive_up = 2130837811;
    public static final int nearby_nav_asc_pressed_touch_up = 2130837812;
    public static final int nearby_nav_dsc_pressed_inactive_down = 2130837813;
    public static final int nearby_nav_dsc_pressed_touch_down = 2130837814;
    public static final int nearby_product_image_border = 2130837815;
    public static final int nearby_refresh_icon = 2130837816;
    public static final int nearby_select = 2130837817;
    public static final int nearby_tag_selector = 2130837818;
    /**
     * nearby_view_more, its pressed form and its selector take 2130837819 to 2130837821, the same
     * base, pressed, selector layout used by other three-entry sets.
     */
    public static final int nearby_view_more = 2130837819;
    public static final int nearby_view_more_pressed = 2130837820;
    public static final int nearby_view_more_selector = 2130837821;
    public static final int nearby_white_red = 2130837822;
    public static final int nearbycity_search = 2130837823;
    public static final int nearest_search_icon = 2130837824;
    public static final int nick_name = 2130837825;
    public static final int no_refresh = 2130837826;
    public static final int noti_icon = 2130837827;
    public static final int notify = 2130837828;
    public static final int num_background = 2130837829;
    public static final int num_background_circle = 2130837830;
    public static final int num_background_oval = 2130837831;

    /** 减 **/
    public static final int number_decrease = 2130837832;
    /**
     * The decrease set is number_decrease, number_decrease_press and number_decrease_selector, at
     * 2130837832 to 2130837834.
     */
    public static final int number_decrease_press = 2130837833;
    public static final int number_decrease_selector = 2130837834;

    /** 加 **/
    public static final int number_increase = 2130837835;
    public static final int number_increase_press = 2130837836;
    /**
     * The increase selector is spelled number_increse_selector (2130837837), unlike
     * number_decrease_selector (2130837834). Callers must use these exact names.
     */
    public static final int number_increse_selector = 2130837837;
    public static final int permute_to_public = 2130837838;
    public static final int person_icon_pressed = 2130837839;
    public static final int person_icon_unpressed = 2130837840;
    public static final int pertum_bg = 2130837841;
    public static final int pic_select_checkbox = 2130837842;
    public static final int portrait_mask = 2130837843;
    public static final int preferential_price = 2130837844;
    public static final int price = 2130837845;
    /**
     * prices_down and prices_up each have normal and pressed forms, 2130837846 to 2130837849, with
     * no selector entry. Choosing by state means naming the pair.
     */
    public static final int prices_down_normal = 2130837846;
    public static final int prices_down_pressed = 2130837847;
    public static final int prices_up_normal = 2130837848;
    public static final int prices_up_pressed = 2130837849;
    /** 私聊 **/
    public static final int private_message = 2130837850;
    /**
     * private_message and its icon, pressed and unpressed forms take 2130837850 to 2130837853.
     */
    public static final int private_message_icon = 2130837851;
    public static final int private_message_pressed = 2130837852;
    public static final int private_message_unpressed = 2130837853;
    public static final int process_type_profile = 2130837854;

    /** 商品详情 **/
    public static final int product_detail_comment = 2130837855;
    public static final int product_detail_division_line = 2130837856;
    public static final int product_detail_favorited = 2130837857;
    public static final int product_detail_location = 2130837858;
    public static final int product_detail_not_favorite = 2130837859;
    public static final int product_empty_comment = 2130837860;
    /**
     * The three product filter selectors, 2130837861 to 2130837863, and
     * product_public_filter_bg_selector (2130837864) are four separate IDs.
     */
    public static final int product_filter_bg_selector = 2130837861;
    public static final int product_filter_brand_btn_selector = 2130837862;
    public static final int product_filter_btn_selector = 2130837863;
    public static final int product_public_filter_bg_selector = 2130837864;
    public static final int product_report = 2130837865;
    public static final int progressload_bg = 2130837866;

    /** 话题发布 **/
    public static final int pub_topic = 2130837867;
    /**
     * public_camera_del_pic and its touch form (2130837868 and 2130837869) are separate from
     * camera_del_pic at 2130837613, so each screen uses the field it names.
     */
    public static final int public_camera_del_pic = 2130837868;
    public static final int public_camera_del_pic_touch = 2130837869;

    /**
     * 发布图片相关
     **/
    public static final int public_product_camera = 2130837870;
    /**
     * The public_product_camera set is camera, inactive, selector, touch at 2130837870 to
     * 2130837873. The selector sits third here because inactive sorts before it.
     */
    public static final int public_product_camera_inactive = 2130837871;
    public static final int public_product_camera_selector = 2130837872;
    public static final int public_product_camera_touch = 2130837873;
    public static final int public_product_del_pic = 2130837874;
    public static final int public_select_selector = 2130837875;

    public static final int public_show_pic_shape = 2130837876;
    public static final int public_topic = 2130837877;
    public static final int public_topic_press = 2130837878;
    public static final int public_topic_selector = 2130837879;
    public static final int publish_bargin_checked = 2130837880;
    public static final int publish_bargin_inactive = 2130837881;
    public static final int publish_price_board_del = 2130837882;
    public static final int publish_price_board_hide = 2130837883;
    /**
     * This entry lives in the drawable table with ID 2130837884, so it is resolved as a drawable,
     * not from a color table.
     */
    public static final int publish_sub_category_item_text_color = 2130837884;
    public static final int publish_type_checked = 2130837885;
    public static final int publish_type_inactive = 2130837886;

    /** QQ **/
    public static final int qq_logon = 2130837887;
    public static final int qq_logon_pressed = 2130837888;
    /**
     * radio_checked and radio_selector (2130837889 and 2130837890) are adjacent, and
     * resource_ic_singlechoise_selected (2130837920) is a separate single-choice image.
     */
    public static final int radio_checked = 2130837889;
    public static final int radio_selector = 2130837890;

    /** 评论 **/
    public static final int rate = 2130837891;
    /**
     * rate_bad_img, rate_good_img and rate_normal_img are 2130837892, 2130837895 and 2130837896.
     * The two selectors between them break the run, so the three cannot be indexed as a block.
     */
    public static final int rate_bad_img = 2130837892;
    public static final int rate_btn_selector = 2130837893;
    public static final int rate_btn_txt_selector = 2130837894;
    public static final int rate_good_img = 2130837895;
    public static final int rate_normal_img = 2130837896;
    public static final int rate_seller_reply_row = 2130837897;

    /** 聊天 **/
    public static final int receiver_bubble_1 = 2130837898;
    public static final int receiver_order_bg = 2130837899;
    /**
     * The six record_animate frames are 2130837900 to 2130837905. Frame n equals record_animate_01
     * + n - 1 (frame 6 gives 2130837905) only while no entry sorts between them.
     */
    public static final int record_animate_01 = 2130837900;
    public static final int record_animate_02 = 2130837901;
    public static final int record_animate_03 = 2130837902;
    public static final int record_animate_04 = 2130837903;
    public static final int record_animate_05 = 2130837904;
    public static final int record_animate_06 = 2130837905;
    public static final int record_bg = 2130837906;
    public static final int record_cancel = 2130837907;

    /**
     * rectangle_corners_shape.xml
     **/
    public static final int rectangle_corners_shape = 2130837908;
    public static final int red_85_gray_selector = 2130837909;
    public static final int referee_bg = 2130837910;
    /**
     * referee_submmit_bg (2130837911) is spelled with a double m. References must match that exact
     * name.
     */
    public static final int referee_submmit_bg = 2130837911;

    /**
     * 刷新
     **/
    public static final int refresh = 2130837912;
    public static final int refund_goods = 2130837913;
    public static final int refund_money = 2130837914;
    /**
     * register_back, register_back_press and register_back_selector take 2130837915 to 2130837917,
     * the base, press, selector order used by the city sets.
     */
    public static final int register_back = 2130837915;
    public static final int register_back_press = 2130837916;
    public static final int register_back_selector = 2130837917;

    /** 举报 **/
    public static final int report = 2130837918;
    public static final int report_select_view = 2130837919;

    /**
     * 单选框
     **/
    public static final int resource_ic_singlechoise_selected = 2130837920;

    /** right_bottom_corner_rectangle.xml **/
    public static final int right_bottom_corner_rectangle = 2130837921;
    /**
     * The four corner_rectangle entries are not adjacent: the left ones are 2130837748 and
     * 2130837749, and the right ones are 2130837921 and 2130837922.
     */
    public static final int right_top_corner_rectangle = 2130837922;
    public static final int sale_symbol = 2130837923;

    /** 搜索框 **/
    public static final int search_background = 2130837924;
    /**
     * The search background entries run background, click, selector, unclick at 2130837924 to
     * 2130837927. The selector ID is one below unclick, not the last of the set.
     */
    public static final int search_background_click = 2130837925;
    public static final int search_background_selector = 2130837926;
    public static final int search_background_unclick = 2130837927;
    public static final int search_border = 2130837928;
    public static final int search_del = 2130837929;
    public static final int search_edit_bg = 2130837930;
    /**
     * search_edit_touch1 (2130837932) is a separate entry from search_edit_touch (2130837931), not
     * a derived form of it.
     */
    public static final int search_edit_touch = 2130837931;
    public static final int search_edit_touch1 = 2130837932;
    public static final int search_icon = 2130837933;
    public static final int search_new_brand = 2130837934;
    public static final int search_txt_bg = 2130837935;
    public static final int search_txt_bg_nor = 2130837936;
    public static final int search_txt_bg_press = 2130837937;
    /**
     * search_txt_color, at 2130837938, is a drawable ID like the other search entries.
     */
    public static final int search_txt_color = 2130837938;

    public static final int section_shadow = 2130837939;
    public static final int segmented = 2130837940;
    public static final int select_arrow = 2130837941;
    public static final int select_arrow_press = 2130837942;
    /**
     * select_pic_checked and select_pic_uncheck are 2130837943 and 2130837944. The second name
     * uses uncheck, not unchecked, and references must match it.
     */
    public static final int select_pic_checked = 2130837943;
    public static final int select_pic_uncheck = 2130837944;
    public static final int selector_crop_button = 2130837945;
    public static final int seller_location = 2130837946;
    public static final int send_fail = 2130837947;
    public static final int sender_bubble_1 = 2130837948;
    /**
     * The seprate_ spelling is shared by all five separator entries, 2130837949 to 2130837953.
     * my_separate and cmd_separate_line use the other spelling, so search for both forms.
     */
    public static final int seprate_horizontal = 2130837949;
    public static final int seprate_horizontal_highlight = 2130837950;
    public static final int seprate_horizontal_light = 2130837951;
    public static final int seprate_vertical = 2130837952;
    public static final int seprate_vertical_order = 2130837953;
    public static final int set_main_pic_selector = 2130837954;

    public static final int setting_buy_order = 2130837955;
    public static final int setting_checkbox_checked = 2130837956;

    /** 复选框 **/
    public static final int setting_checkbox_selector = 2130837957;
    public static final int setting_checkbox_unchecked = 2130837958;
    /**
     * setting_edittext_bg_focused and setting_edittext_bg_normal are 2130837959 and 2130837960.
     * focused sorts first, so it has the lower ID.
     */
    public static final int setting_edittext_bg_focused = 2130837959;
    public static final int setting_edittext_bg_normal = 2130837960;
    public static final int setting_my_account = 2130837961;
    public static final int setting_my_auth = 2130837962;
    public static final int setting_my_friend = 2130837963;
    public static final int setting_my_pub = 2130837964;
    public static final int setting_panel_bg = 2130837965;
    public static final int setting_panel_middle_pressed = 2130837966;
    public static final int setting_panel_middle_selector = 2130837967;
    public static final int setting_selector = 2130837968;
    public static final int setting_sell_order = 2130837969;
    public static final int setting_shoppingcart = 2130837970;

    /**
     * The shape_circle entries take 2130837971 to 2130837973. The suffixes after circle_ are part
     * of each name only, and the ints carry no color.
     */
    public static final int shape_circle_black_75 = 2130837971;
    public static final int shape_circle_c99 = 2130837972;
    public static final int shape_circle_f12 = 2130837973;
    public static final int shape_trans_bottom_radius = 2130837974;
    /**
     * The four shape_write_radius entries run from 2130837975 to 2130837978. The radius wording in
     * the names is not carried by the ints.
     */
    public static final int shape_write_radius_10 = 2130837975;
    public static final int shape_write_radius_bottom_left = 2130837976;
    public static final int shape_write_radius_bottom_right = 2130837977;
    public static final int shape_write_radius_no_stroke = 2130837978;
    public static final int share = 2130837979;
    public static final int share_normal_icon = 2130837980;
    public static final int share_press = 2130837981;
    public static final int share_press_icon = 2130837982;
    public static final int share_rect_px1 = 2130837983;
    public static final int share_selector = 2130837984;
    /**
     * share_weixin_normal and share_weixin_pressed (2130837985 and 2130837986) are separate from
     * weixin_share (2130838140) and btn_share_wx_selector (2130837592).
     */
    public static final int share_weixin_normal = 2130837985;
    public static final int share_weixin_pressed = 2130837986;
    public static final int shutter = 2130837987;

    /** 照相选择背景 **/
    public static final int shutter_auto = 2130837988;
    /**
     * The shutter auto, close and open sets each hold base, selector, touch, spanning 2130837988
     * to 2130837996. shutter_press and shutter_selector follow for the plain shutter at
     * 2130837987.
     */
    public static final int shutter_auto_selector = 2130837989;
    public static final int shutter_auto_touch = 2130837990;
    public static final int shutter_close = 2130837991;
    public static final int shutter_close_selector = 2130837992;
    public static final int shutter_close_touch = 2130837993;
    public static final int shutter_open = 2130837994;
    public static final int shutter_open_selector = 2130837995;
    public static final int shutter_open_touch = 2130837996;
    public static final int shutter_press = 2130837997;
    public static final int shutter_selector = 2130837998;
    /**
     * sina_logon and sina_logon_pressed are 2130837999 and 2130838000, apart from logon_sina at
     * 2130837770. Both naming orders exist.
     */
    public static final int sina_logon = 2130837999;
    public static final int sina_logon_pressed = 2130838000;
    public static final int spinner_bg = 2130838001;
    public static final int start = 2130838002;
    public static final int switch_camera = 2130838003;

    /**
     * tabbar
     **/
    public static final int tab_bar_message_tip_selector = 2130838004;
    /**
     * Each tab has three consecutive IDs in normal, selected, selector order; for example tab_home
     * takes 2130838005 to 2130838007. tab_nearby uses pressed in place of selected, at 2130838015.
     */
    public static final int tab_home_normal = 2130838005;
    public static final int tab_home_selected = 2130838006;
    public static final int tab_home_selector = 2130838007;
    public static final int tab_idle_normal = 2130838008;
    public static final int tab_idle_selected = 2130838009;
    public static final int tab_idle_selector = 2130838010;
    public static final int tab_my_normal = 2130838011;
    public static final int tab_my_selected = 2130838012;
    public static final int tab_my_selector = 2130838013;
    public static final int tab_nearby_normal = 2130838014;
    public static final int tab_nearby_pressed = 2130838015;
    public static final int tab_nearby_selector = 2130838016;
    public static final int tab_publish_normal = 2130838017;
    public static final int tab_publish_selected = 2130838018;
    public static final int tab_publish_selector = 2130838019;
    public static final int tab_search_normal = 2130838020;
    public static final int tab_search_selected = 2130838021;
    public static final int tab_search_selector = 2130838022;
    /**
     * tab_tip and tab_tip_pressed (2130838023 and 2130838024) are separate from
     * tab_bar_message_tip_selector at 2130838004.
     */
    public static final int tab_tip = 2130838023;
    public static final int tab_tip_pressed = 2130838024;
    public static final int tag_icon = 2130838025;
    public static final int tag_pub_normal = 2130838026;
    public static final int tag_pub_pressed = 2130838027;
    public static final int tag_pub_selector = 2130838028;
    public static final int tag_selected = 2130838029;
    public static final int tag_selector = 2130838030;
    public static final int tag_text_selector = 2130838031;
    /**
     * The talk camera, keybord and voice sets each hold bg, normal, press, covering 2130838032 to
     * 2130838040. keybord is spelled that way in all three talk_keybord names.
     */
    public static final int talk_camera_bg = 2130838032;
    public static final int talk_camera_normal = 2130838033;
    public static final int talk_camera_press = 2130838034;
    public static final int talk_keybord_bg = 2130838035;
    public static final int talk_keybord_normal = 2130838036;
    public static final int talk_keybord_press = 2130838037;
    public static final int talk_voice_bg = 2130838038;
    public static final int talk_voice_normal = 2130838039;
    public static final int talk_voice_press = 2130838040;

    /**
     * textcolor.xml
     **/
    public static final int textcolor = 2130838041;
    /**
     * textcolor2 (2130838042) is a separate drawable from textcolor (2130838041), not a variant of
     * it.
     */
    public static final int textcolor2 = 2130838042;
    public static final int time_circlecorner_13translucent_bg = 2130838043;
    public static final int title_bar_more_black = 2130838044;
    public static final int title_home = 2130838045;
    public static final int title_left_bg = 2130838046;
    public static final int title_more_bg = 2130838047;

    /**
     * title_more_inactive and title_more_pressed are 2130838048 and 2130838049. title_more_bg sits
     * one below them at 2130838047.
     */
    public static final int title_more_inactive = 2130838048;
    public static final int title_more_pressed = 2130838049;

    public static final int title_selector_left = 2130838050;

    /** titlebar资源 **/
    public static final int title_selector_right = 2130838051;
    /**
     * The titlebar_more_notify entries take black, inactive, touch, white at 2130838054 to
     * 2130838057. Their order is alphabetical, so it says nothing about which one is the default.
     */
    public static final int titlebar_block = 2130838052;
    public static final int titlebar_more_message = 2130838053;
    public static final int titlebar_more_notify_black = 2130838054;
    public static final int titlebar_more_notify_inactive = 2130838055;
    public static final int titlebar_more_notify_touch = 2130838056;
    public static final int titlebar_more_notify_white = 2130838057;
    public static final int titlebar_more_white = 2130838058;

    public static final int titlebar_report = 2130838059;
    public static final int titlebar_share = 2130838060;

    public static final int toggle_btn_selector = 2130838061;

    /** 话题 **/
    public static final int topic_back = 2130838062;
    /**
     * The topic_back, topic_comment and topic_share sets each include press and selector entries,
     * while topic_collect has only a base and a press form at 2130838066 and 2130838067.
     */
    public static final int topic_back_press = 2130838063;
    public static final int topic_back_selector = 2130838064;
    public static final int topic_buy = 2130838065;
    public static final int topic_collect = 2130838066;
    public static final int topic_collect_press = 2130838067;
    public static final int topic_comment = 2130838068;
    public static final int topic_comment_normal = 2130838069;
    public static final int topic_comment_press = 2130838070;
    public static final int topic_comment_selector = 2130838071;
    public static final int topic_fav_bg = 2130838072;
    /**
     * topic_favoritied (2130838073) and topic_favority (2130838074) are spelled that way. A caller
     * switching favorite state must name both.
     */
    public static final int topic_favoritied = 2130838073;
    public static final int topic_favority = 2130838074;
    public static final int topic_search = 2130838075;
    public static final int topic_search_corner_rectangle = 2130838076;
    public static final int topic_share = 2130838077;
    public static final int topic_share_press = 2130838078;
    public static final int topic_share_selector = 2130838079;
    public static final int topic_tag = 2130838080;
    public static final int topic_top = 2130838081;
    public static final int txt_gray_red_selector = 2130838082;
    public static final int unbound_background_selector = 2130838083;
    /**
     * The gray and red verify-code background selectors are 2130838084 and 2130838085. The
     * textcolor selector after them is also a drawable ID.
     */
    public static final int unbound_get_verifycode_background_selector_gray = 2130838084;
    public static final int unbound_get_verifycode_background_selector_red = 2130838085;
    public static final int unbound_get_verifycode_textcolor_selector = 2130838086;
    public static final int unbound_textcolor_selector = 2130838087;
    public static final int union_icon = 2130838088;
    public static final int unread_symbol = 2130838089;
    public static final int user_back_icon = 2130838090;
    public static final int user_bg_layout = 2130838091;
    public static final int user_contact = 2130838092;
    public static final int user_gray_frame = 2130838093;
    public static final int user_gray_frame_background = 2130838094;
    public static final int user_perfile_back_icon = 2130838095;
    public static final int user_portrait_mask = 2130838096;
    public static final int user_private_btn = 2130838097;
    /**
     * user_titlebar_more_notify and its touch form follow at 2130838100 and 2130838101. They are
     * distinct from titlebar_more_notify_* above.
     */
    public static final int user_title_more_h = 2130838098;
    public static final int user_title_more_n = 2130838099;
    public static final int user_titlebar_more_notify = 2130838100;
    public static final int user_titlebar_more_notify_touch = 2130838101;
    public static final int user_weibo = 2130838102;
    public static final int verify_phone_btn_selector = 2130838103;
    public static final int verify_tell_close = 2130838104;
    public static final int verify_tell_editext_del = 2130838105;
    public static final int verify_tell_line = 2130838106;
    public static final int verify_tell_line_light = 2130838107;
    public static final int verifycode_bg = 2130838108;
    public static final int view_button2_bg = 2130838109;
    public static final int view_button_tab_bg = 2130838110;
    /**
     * The viewgroup_ frames run from 2130838111 to 2130838122. Variants with the same color, such
     * as the gray_frame_bg forms, sit together only because of sort order.
     */
    public static final int viewgroup_black_frame = 2130838111;
    public static final int viewgroup_black_frame_line2 = 2130838112;
    public static final int viewgroup_blue_frame = 2130838113;
    public static final int viewgroup_gray = 2130838114;
    public static final int viewgroup_gray_bg = 2130838115;
    public static final int viewgroup_gray_frame = 2130838116;
    public static final int viewgroup_gray_frame_bg_red = 2130838117;
    public static final int viewgroup_gray_frame_bg_white = 2130838118;
    public static final int viewgroup_gray_frame_bg_whitef0 = 2130838119;
    public static final int viewgroup_gray_frame_touch = 2130838120;
    public static final int viewgroup_red_frame = 2130838121;
    public static final int viewgroup_white_frame = 2130838122;
    public static final int voice_anim_left = 2130838123;
    public static final int voice_anim_right = 2130838124;
    /**
     * voice_play_left_01 to _04 are 2130838125 to 2130838128, and the right frames follow at
     * 2130838129 to 2130838132, so right_01 equals left_01 + 4 only under the current layout.
     */
    public static final int voice_play_left_01 = 2130838125;
    public static final int voice_play_left_02 = 2130838126;
    public static final int voice_play_left_03 = 2130838127;
    public static final int voice_play_left_04 = 2130838128;
    public static final int voice_play_right_01 = 2130838129;
    public static final int voice_play_right_02 = 2130838130;
    public static final int voice_play_right_03 = 2130838131;
    public static final int voice_play_right_04 = 2130838132;
    public static final int weibo_share = 2130838133;
    public static final int weixin_frinds_circle = 2130838134;
    public static final int weixin_icon = 2130838135;
    public static final int weixin_logo_normal = 2130838136;
    public static final int weixin_logo_pressed = 2130838137;
    /**
     * weixin_logon_normal and weixin_logon_pressed (2130838138 and 2130838139) come right after
     * weixin_logo_normal and weixin_logo_pressed. The names differ by one letter and map to
     * different IDs.
     */
    public static final int weixin_logon_normal = 2130838138;
    public static final int weixin_logon_pressed = 2130838139;
    public static final int weixin_share = 2130838140;
    public static final int weixincircle_share = 2130838141;
    public static final int white_60_selector = 2130838142;
    public static final int withdraw_success = 2130838143;
    /**
     * From here the names leave alphabetical order: the ymsdk_ entries come before the ymdialog_
     * entries, although ymd sorts before yms, and transparent, d_69, d_5f and the keyboard_text
     * entries follow.
     */
    public static final int ymsdk_shadow_left = 2130838144;
    public static final int ymsdk_toast_bg = 2130838145;
    public static final int ymsdk_widget_ymdialog_bg = 2130838146;
    public static final int ymsdk_widget_ymdialog_btn_bg = 2130838147;
    public static final int ymsdk_widget_ymdialog_left_btn_bg = 2130838148;
    public static final int ymsdk_widget_ymdialog_listview = 2130838149;
    public static final int ymsdk_widget_ymdialog_right_btn_bg = 2130838150;
    public static final int ymsdk_widget_ymdialog_top_btn_bg = 2130838151;
    /**
     * ymdialog_btn_normal and ymdialog_btn_pressed take 2130838152 and 2130838153, directly after
     * ymsdk_widget_ymdialog_top_btn_bg at 2130838151.
     */
    public static final int ymdialog_btn_normal = 2130838152;
    public static final int ymdialog_btn_pressed = 2130838153;
    /**
     * ymdialog_item is 2130838155 and ymdialog_item_line is 2130838156, while ymtitlebar_bg,
     * declared after them, holds 2130838154. Declaration order does not match value order, so no
     * code should assume a later field has a larger ID.
     */
    public static final int ymdialog_item = 2130838155;
    public static final int ymdialog_item_line = 2130838156;
    public static final int ymtitlebar_bg = 2130838154;
    /**
     * transparent is 2130838157. It comes after the y names and ahead of d_69 (2130838158) and
     * d_5f (2130838159).
     */
    public static final int transparent = 2130838157;
    public static final int d_69 = 2130838158;
    public static final int d_5f = 2130838159;
    /**
     * The four keyboard_text entries close the table at 2130838160 to 2130838163. 2130838163 minus
     * the base 2130837504 is 659, so the values span 660 IDs.
     */
    public static final int keyboard_text_normal = 2130838160;
    public static final int keyboard_text_pressed = 2130838161;
    public static final int keyboard_text_ok_normal = 2130838162;
    public static final int keyboard_text_ok_pressed = 2130838163;

}
