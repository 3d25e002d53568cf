/*
 * Maps each name to a fixed int. Each name is one public static final field with a literal
 * initializer, and the class has no methods or instance state. Every field is a constant variable,
 * so javac copies its value into each class compiled against it that reads it. That also lets
 * these fields serve as switch case labels, so two equal values in one switch would not compile. A
 * renumbering here reaches a caller only once that caller is compiled again. Values follow neither
 * declaration order nor a fixed step, so a caller must name the exact field it wants instead of
 * deriving one id from another by arithmetic.
 */
package com.bravero.lqjs;

/**
 * Declared final, so no subclass can add or hide constants. No constructor is written, so the
 * language supplies a public no-argument one, but an instance would hold nothing because every
 * field is static and is read through the class name.
 */
public final class R$id {
    /**
     * The ablum_ and album_ constants interleave instead of forming two runs. album_pic_layout is
     * 2131165923, ablum_gridview_title 2131165924, ablum_gridview_id 2131165925,
     * album_gallery_layout 2131165927, ablum_gallery_title 2131165928 and album_gallery_listview
     * 2131165929. Declaration order also runs against value order: these three lines read
     * 2131165928, 2131165925, 2131165924 going down.
     */
    public static final int ablum_gallery_title = 2131165928;
    public static final int ablum_gridview_id = 2131165925;
    public static final int ablum_gridview_title = 2131165924;
    /**
     * about_icon through about_bravero_deal take 2131165239 to 2131165242 in line order. The next
     * value, 2131165243, belongs to liequ_policy. So a value one step past a group need not share
     * that group's prefix, and code must not add 1 to reach a sibling.
     */
    public static final int about_icon = 2131165239;
    public static final int about_version_text = 2131165240;
    public static final int about_version_update = 2131165241;
    public static final int about_bravero_deal = 2131165242;
    /**
     * account_alipay (2131165258) through account_item_checkbox (2131165266) form one run. Inside
     * it, account_item_setting (2131165265) sits below account_item_checkbox (2131165266) although
     * the lines list checkbox first. Sorting these fields by name therefore does not sort their
     * values.
     */
    public static final int account_alipay = 2131165258;
    public static final int account_bank = 2131165259;
    public static final int account_baseline = 2131165675;
    /**
     * account_decimal (2131165247) and the bare decimal (2131165237) are separate constants ten
     * apart, so using one in place of the other points at a different id. In both pairs the
     * integer constant is one below its decimal partner: account_integer is 2131165246 and integer
     * is 2131165236.
     */
    public static final int account_decimal = 2131165247;
    public static final int account_icon = 2131165260;
    public static final int account_info1 = 2131165262;
    public static final int account_info2 = 2131165263;
    public static final int account_integer = 2131165246;
    public static final int account_item_arrow = 2131165264;
    public static final int account_item_checkbox = 2131165266;
    public static final int account_item_setting = 2131165265;
    public static final int account_notify = 2131165322;
    public static final int account_sum = 2131165269;
    public static final int account_title = 2131165261;
    public static final int account_type_tv = 2131166789;
    public static final int action = 2131166059;
    public static final int action_layout = 2131165851;
    public static final int addPic = 2131165669;
    public static final int address_add_new_btn = 2131165273;
    public static final int address_add_phone = 2131165907;
    public static final int address_btn = 2131165914;
    public static final int address_checkbox_layout = 2131165912;
    public static final int address_city_area = 2131165909;
    public static final int address_default = 2131165913;
    public static final int address_detail_addr_info = 2131165910;
    public static final int address_is_default = 2131165917;
    public static final int address_layout = 2131165636;
    public static final int address_layout_line = 2131165635;
    public static final int address_location = 2131165504;
    public static final int address_modify_layout = 2131165920;
    public static final int address_name = 2131165502;
    public static final int address_people_location = 2131166242;
    public static final int address_people_name = 2131166240;
    public static final int address_people_phone = 2131166241;
    public static final int address_phone = 2131165503;
    public static final int address_post_code = 2131165911;
    /**
     * address_receipt_name (2131165906), address_add_phone (…907), address_province (…908),
     * address_city_area (…909), address_detail_addr_info (…910), address_post_code (…911),
     * address_checkbox_layout (…912), address_default (…913) and address_btn (…914) are numbered
     * in sequence. address_name (2131165502), address_phone (…503) and address_location (…504)
     * form a separate run next to order_words (…505). A shared prefix does not imply a shared
     * range.
     */
    public static final int address_province = 2131165908;
    public static final int address_radio = 2131165919;
    public static final int address_receipt_name = 2131165906;
    public static final int address_str_id = 2131166620;
    public static final int address_titlebar = 2131165271;
    public static final int address_titlebar_layout = 2131165270;
    public static final int album_gallery_layout = 2131165927;
    public static final int album_gallery_listview = 2131165929;
    public static final int album_pic_layout = 2131165923;
    public static final int ali_accound_tv = 2131166791;
    public static final int ali_account_edit = 2131165326;
    public static final int ali_cash_holder_remind = 2131165325;
    public static final int ali_cash_holder_tv = 2131166790;
    public static final int ali_logo_image = 2131166788;
    public static final int ali_receiver_edit = 2131165323;
    public static final int ali_receiver_name = 2131165324;
    public static final int alignBounds = 2131165195;
    public static final int alignMargins = 2131165196;
    public static final int area = 2131166519;
    public static final int area1 = 2131166383;
    public static final int area2 = 2131166384;
    public static final int area3 = 2131166385;
    public static final int area_list = 2131165587;
    public static final int area_title = 2131165932;
    public static final int arrow_one = 2131166435;
    public static final int arrow_two = 2131166437;
    public static final int auth_layout = 2131165848;
    public static final int avatar = 2131166514;
    public static final int avatar_bottom_line = 2131166859;
    public static final int back = 2131165903;
    public static final int balance_payment_record_arrow = 2131165253;
    public static final int balance_payment_record_layout = 2131165252;
    public static final int bank_account_number_edit = 2131165330;
    public static final int bank_cash_holder = 2131166794;
    public static final int bank_cash_holder_remind = 2131165329;
    public static final int bank_item_checkbox = 2131165293;
    public static final int bank_item_icon = 2131165291;
    public static final int bank_item_name = 2131165292;
    public static final int bank_logo_image = 2131166792;
    public static final int bank_name = 2131166793;
    public static final int bank_name_layout = 2131165331;
    public static final int bank_name_tv = 2131165332;
    public static final int bank_number = 2131166795;
    public static final int bannerImg = 2131165935;
    public static final int bannerView = 2131166228;
    public static final int banner_goBack = 2131165297;
    public static final int bao_icon = 2131165510;
    public static final int bao_layout = 2131165509;
    public static final int bargain_agreen = 2131165959;
    public static final int bargain_cause = 2131165956;
    public static final int bargain_dialog_cause_edit = 2131165968;
    public static final int bargain_dialog_layout = 2131165965;
    public static final int bargain_dialog_offer_edit = 2131165967;
    public static final int bargain_first_layout = 2131165954;
    public static final int bargain_id = 2131166549;
    public static final int bargain_layout = 2131165468;
    public static final int bargain_list_goods_layout = 2131165941;
    public static final int bargain_list_layout = 2131165939;
    public static final int bargain_list_titlebar = 2131165940;
    public static final int bargain_offer = 2131165969;
    public static final int bargain_order_layout = 2131165960;
    public static final int bargain_order_navigation = 2131165961;
    public static final int bargain_price = 2131165972;
    public static final int bargain_price_layout = 2131165971;
    public static final int bargain_price_line = 2131165973;
    public static final int bargain_rebargain = 2131165958;
    public static final int bargain_reject = 2131165976;
    public static final int bargain_seller_listview = 2131165952;
    public static final int bargain_seller_sort_layout = 2131165947;
    public static final int bargain_separators = 2131165974;
    public static final int bargain_sort_price = 2131165950;
    public static final int bargain_sort_time = 2131165949;
    public static final int bargain_sort_time_rl = 2131165948;
    public static final int bargain_status_layout = 2131165975;
    public static final int bargain_status_line = 2131165977;
    public static final int bargain_sys_content = 2131165981;
    public static final int bargain_talk_dialog_layout = 2131165963;
    public static final int bargain_talk_fl = 2131165964;
    public static final int bargain_talk_goods_layout = 2131165970;
    public static final int bargain_talk_listview = 2131165953;
    public static final int bargain_talk_titlebar = 2131165962;
    public static final int bargain_time = 2131165957;
    public static final int bargain_user_logo = 2131165955;
    /**
     * bind_bank (2131165319) is one below bind_ali (2131165320), the reverse of line order.
     * next_step follows at 2131165321, and wxline sits just below at 2131165318.
     */
    public static final int bind_ali = 2131165320;
    public static final int bind_bank = 2131165319;
    public static final int bind_mobile_get_code = 2131165306;
    /**
     * The bind_mobile_ names interleave with the bare mobile_ names. bind_mobile_num is
     * 2131165300, mobile_num 2131165301, bind_mobile_num_base 2131165302, mobile_num_verifycode
     * 2131165303 and bind_mobile_verifycode 2131165304. Then come bind_mobile_verifycode_base
     * (…305), bind_mobile_get_code (…306), bind_mobile_verifycode_base_line (…307) and
     * bind_mobile_submit (…308).
     */
    public static final int bind_mobile_num = 2131165300;
    public static final int bind_mobile_num_base = 2131165302;
    public static final int bind_mobile_submit = 2131165308;
    public static final int bind_mobile_tip = 2131165299;
    public static final int bind_mobile_verifycode = 2131165304;
    public static final int bind_mobile_verifycode_base = 2131165305;
    public static final int bind_mobile_verifycode_base_line = 2131165307;
    public static final int bind_phone_layout = 2131165590;
    /**
     * For weibo, qq and weixin, the bind_*_layout value is one below bind_* and bind_*_state one
     * above it. For example, bind_qq_layout is 2131165312, bind_qq 2131165313 and bind_qq_state
     * 2131165314. The three triples run back to back from 2131165309 to 2131165317. bind_sina
     * (2131166231) and bind_sina_weibo (2131166212) have no such layout or state partners.
     */
    public static final int bind_qq = 2131165313;
    public static final int bind_qq_layout = 2131165312;
    public static final int bind_qq_state = 2131165314;
    public static final int bind_sina = 2131166231;
    public static final int bind_sina_weibo = 2131166212;
    public static final int bind_sumbit_btn = 2131166813;
    public static final int bind_weibo = 2131165310;
    public static final int bind_weibo_layout = 2131165309;
    public static final int bind_weibo_state = 2131165311;
    public static final int bind_weixin = 2131165316;
    public static final int bind_weixin_layout = 2131165315;
    public static final int bind_weixin_state = 2131165317;
    public static final int block_list = 2131165336;
    public static final int body_content = 2131165978;
    public static final int body_content_title = 2131166746;
    /**
     * disabled (2131165184), pullFromStart, pullFromEnd, both, manualOnly, pullDownFromTop and
     * pullUpFromBottom (2131165190) take seven consecutive values. They are declared far apart
     * from each other in this class.
     */
    public static final int both = 2131165187;
    public static final int bottom = 2131165198;
    public static final int bottom_btns_layout = 2131165512;
    public static final int bottom_btns_layout1 = 2131165515;
    public static final int bottom_btns_layout21 = 2131165520;
    public static final int bottom_buy_layout = 2131165567;
    public static final int bottom_comment_layout_favorites = 2131165807;
    public static final int bottom_comment_layout_input = 2131165806;
    public static final int bottom_favorites_layout = 2131165808;
    public static final int bottom_layout = 2131165713;
    public static final int brand_avatar = 2131165339;
    public static final int brand_des = 2131165341;
    public static final int brand_goBack = 2131165344;
    public static final int brand_item_name = 2131165987;
    public static final int brand_layout = 2131165338;
    public static final int brand_more = 2131165342;
    public static final int brand_select_arrow = 2131166616;
    public static final int brand_title = 2131165340;
    public static final int brandicon = 2131166690;
    public static final int brownum = 2131166546;
    public static final int btn_account = 2131166526;
    public static final int btn_arrow = 2131165493;
    public static final int btn_auth_album = 2131165282;
    public static final int btn_auth_camera = 2131165281;
    public static final int btn_back = 2131165681;
    public static final int btn_cancel = 2131165489;
    public static final int btn_commit = 2131165625;
    /**
     * btn_decrease (2131166467), number_editor_editext (2131166468) and btn_increase (2131166469)
     * are consecutive. number_editor itself is 2131166622, nowhere near them, so the container and
     * its parts are numbered independently.
     */
    public static final int btn_decrease = 2131166467;
    public static final int btn_edit = 2131165854;
    public static final int btn_friend = 2131165852;
    public static final int btn_increase = 2131166469;
    public static final int btn_left = 2131165513;
    public static final int btn_message = 2131165498;
    public static final int btn_message_btn = 2131165853;
    public static final int btn_message_rel = 2131165497;
    public static final int btn_rate_seller_reply = 2131166660;
    public static final int btn_report = 2131166580;
    public static final int btn_right = 2131165514;
    public static final int btn_store = 2131166527;
    public static final int btn_submit = 2131165898;
    public static final int btn_view_more = 2131166448;
    public static final int button_cancel = 2131165348;
    public static final int button_search = 2131165682;
    public static final int button_search_clear = 2131165346;
    public static final int button_send = 2131165905;
    public static final int buy_at_once = 2131166550;
    /**
     * buy_total_price, buy_total_price3 and buy_total_price1 are spread through the gallery_ run
     * rather than grouped. gallery_ry_left is 2131166491, gallery_ly_left1 …492, gallery_ly_left
     * …493, gallery_ly_left_below …494, buy_total_price …495, gallery_ry3_left …496, gallery_ly3
     * …497, buy_total_price3 …498, gallery_img …499, gallery_ry_right …500, gallery_ly1 …501 and
     * buy_total_price1 …502.
     */
    public static final int buy_total_price = 2131166495;
    public static final int buy_total_price1 = 2131166502;
    public static final int buy_total_price3 = 2131166498;
    public static final int buyer_layout = 2131165370;
    public static final int buyer_textview = 2131165367;
    public static final int buyorseller_name = 2131165638;
    public static final int buyorseller_name1 = 2131165637;
    public static final int calligraphy_tag_id = 2131165214;
    public static final int camera_pic_root_view = 2131166009;
    public static final int camera_preview = 2131165999;
    public static final int camera_thumb_del_id = 2131166016;
    public static final int camera_thumb_id = 2131166015;
    public static final int camera_viewpager = 2131166011;
    public static final int cancelText = 2131166365;
    public static final int cancel_btn = 2131166005;
    public static final int cancel_layout = 2131166730;
    public static final int cash_holder_edit = 2131165327;
    public static final int cash_holder_name = 2131165328;
    public static final int cash_symbol = 2131165966;
    public static final int catagory_title = 2131166542;
    public static final int category1 = 2131166094;
    public static final int category2 = 2131166095;
    public static final int categoryLabelView = 2131166229;
    public static final int category_fragment = 2131166177;
    public static final int category_fragment_layout = 2131165591;
    public static final int category_icon = 2131166024;
    public static final int category_id = 2131166611;
    public static final int category_item = 2131166018;
    public static final int category_item_image = 2131166019;
    public static final int category_item_name = 2131166020;
    /**
     * category_item_one, category_item_two and category_item_three are 2131166025, 2131166026 and
     * 2131166027. The lines list one, three, two, so line order cannot be trusted to give the
     * numeric order of numbered siblings.
     */
    public static final int category_item_one = 2131166025;
    public static final int category_item_three = 2131166027;
    public static final int category_item_two = 2131166026;
    public static final int category_select_arrow = 2131166610;
    public static final int category_title = 2131166021;
    public static final int category_top = 2131166022;
    public static final int category_two = 2131166224;
    public static final int cell_avatar = 2131166465;
    public static final int cell_notify_tip = 2131166466;
    public static final int cell_subject = 2131166049;
    public static final int cell_subject_container = 2131166048;
    public static final int cell_title = 2131166050;
    /**
     * top (2131165197), bottom, left, right, center_vertical, fill_vertical, center_horizontal,
     * fill_horizontal, center, fill, clip_vertical, clip_horizontal, start and end (2131165210)
     * take fourteen consecutive values. Paired names alternate within the run: center_vertical is
     * 2131165201 and fill_vertical 2131165202.
     */
    public static final int center = 2131165205;
    public static final int center_horizontal = 2131165203;
    public static final int center_vertical = 2131165201;
    /**
     * cityLayout (2131166387) and city_layout (2131165382) are distinct fields, since Java names
     * differ by case and underscore. cityList_layout is a third value, 2131166720. Picking the
     * wrong spelling still compiles but yields a different id.
     */
    public static final int cityLayout = 2131166387;
    public static final int cityList_layout = 2131166720;
    public static final int city_layout = 2131165382;
    public static final int city_listview = 2131165723;
    public static final int city_name = 2131166725;
    public static final int city_no_data = 2131166717;
    public static final int cityname = 2131166388;
    public static final int clear_history = 2131165351;
    public static final int clip_horizontal = 2131165208;
    public static final int clip_vertical = 2131165207;
    public static final int close = 2131165721;
    public static final int close_imageview = 2131166012;
    public static final int cmd_comment = 2131166271;
    public static final int cmd_share = 2131166272;
    public static final int collect_num = 2131166402;
    public static final int collect_product_iv = 2131166575;
    public static final int comment_btn = 2131165812;
    public static final int comment_btn_layout = 2131165811;
    public static final int comment_content = 2131166219;
    public static final int comment_content_text = 2131166452;
    public static final int comment_content_title = 2131166451;
    public static final int comment_count = 2131166554;
    public static final int comment_date = 2131166562;
    public static final int comment_edit = 2131166079;
    public static final int comment_image = 2131166559;
    public static final int comment_info = 2131166563;
    public static final int comment_layout = 2131165476;
    public static final int comment_line = 2131166564;
    public static final int comment_list = 2131166556;
    public static final int comment_send_btn = 2131166555;
    public static final int comment_time = 2131166218;
    public static final int comment_user_logo = 2131166215;
    public static final int comment_user_name = 2131166217;
    public static final int comment_username = 2131166561;
    public static final int commit = 2131165670;
    public static final int commit1 = 2131165451;
    public static final int common_headbar = 2131166325;
    public static final int complete_btn = 2131166006;
    public static final int confirm_btn = 2131165538;
    /**
     * confirm_item_reduce, confirm_item_num and confirm_item_add are 2131166488, 2131166489 and
     * 2131166490, ascending reduce, num, add although the lines list add first. The
     * shoppingcar_item_ trio repeats that numeric order at 2131166317, 2131166318 and 2131166319.
     */
    public static final int confirm_item_add = 2131166490;
    public static final int confirm_item_num = 2131166489;
    public static final int confirm_item_reduce = 2131166488;
    public static final int contact_empty = 2131166801;
    public static final int contact_message = 2131165373;
    public static final int contact_seller = 2131166551;
    public static final int container = 2131165245;
    public static final int content = 2131165412;
    public static final int content_base_line = 2131165773;
    public static final int content_layout = 2131165298;
    public static final int contentlayout = 2131165842;
    public static final int count_line = 2131166598;
    public static final int countdown_left_time = 2131166244;
    public static final int countdown_msg = 2131166243;
    public static final int countdown_time_layout = 2131165511;
    public static final int coupon_container = 2131166056;
    public static final int coupon_layout = 2131166051;
    public static final int coupon_unuse_textview = 2131166057;
    public static final int dailyquestion_subhead = 2131166221;
    public static final int dailyquestion_title = 2131166220;
    public static final int danbao_close = 2131166633;
    public static final int danbao_img = 2131166632;
    public static final int danbao_layout = 2131166547;
    public static final int deal_buy_layout = 2131166548;
    public static final int deal_state = 2131166418;
    public static final int decimal = 2131165237;
    public static final int del_imageview = 2131166013;
    public static final int del_item_layout = 2131166113;
    public static final int del_layout = 2131166109;
    public static final int delete = 2131165922;
    public static final int deliver_layout = 2131165470;
    public static final int deltopic = 2131166110;
    /**
     * desLayout (2131166426) and deslayout (2131165855) differ only in the case of one letter, yet
     * they hold unrelated values 571 apart.
     */
    public static final int desLayout = 2131166426;
    public static final int deslayout = 2131165855;
    public static final int detail = 2131166366;
    public static final int detail_big_pic_viewpager = 2131166070;
    public static final int detail_brand = 2131166601;
    public static final int detail_error = 2131165579;
    public static final int detail_item_view_detail = 2131166082;
    public static final int detail_item_view_fragment = 2131166081;
    public static final int detail_main_image = 2131166074;
    public static final int detail_number_edit = 2131166078;
    public static final int detail_pic_layout = 2131166571;
    public static final int detail_rootview = 2131165566;
    public static final int detail_scrollview = 2131165568;
    public static final int detail_title = 2131166574;
    public static final int detail_title_bar = 2131165815;
    public static final int detail_viewpager = 2131166572;
    public static final int dis_text = 2131166372;
    public static final int disabled = 2131165184;
    public static final int discard = 2131166060;
    public static final int distanceFlag = 2131166425;
    public static final int driver_line_one = 2131166809;
    public static final int driver_line_two = 2131166812;
    public static final int dynamic_layout1 = 2131165248;
    public static final int dynamic_layout2 = 2131165256;
    public static final int edit_gender_layout = 2131165378;
    public static final int edit_nickname_layout = 2131165376;
    public static final int edit_province_layout = 2131165380;
    public static final int edit_reject_reason = 2131165654;
    public static final int edit_user_avatar = 2131165375;
    public static final int edit_user_city = 2131165383;
    public static final int edit_user_gender = 2131165379;
    public static final int edit_user_info_line = 2131165374;
    public static final int edit_user_nickname = 2131165377;
    public static final int edit_user_province = 2131165381;
    public static final int edit_user_signature = 2131165384;
    /**
     * At least six empty names exist, each with its own value: emptyLayout 2131165836,
     * empty_layout 2131166100, empty_text 2131166085, empty_txt 2131165386, emptytxt 2131166394
     * and empty_view 2131165717. text_empty is 2131165296. A lookup must use the exact spelling,
     * because none of these values equals another.
     */
    public static final int emptyLayout = 2131165836;
    public static final int empty_layout = 2131166100;
    public static final int empty_text = 2131166085;
    public static final int empty_txt = 2131165386;
    public static final int empty_view = 2131165717;
    public static final int emptytxt = 2131166394;
    public static final int end = 2131165210;
    public static final int enroll = 2131166093;
    public static final int enroll_btn = 2131165388;
    public static final int enroll_line = 2131165385;
    public static final int ernoll_linearlayout = 2131166086;
    public static final int et_auth_id_card = 2131166815;
    public static final int et_auth_name = 2131166814;
    public static final int ev_reply_content = 2131165608;
    public static final int evaluate_percent_id = 2131166587;
    public static final int express_company_logo = 2131166245;
    public static final int express_company_ly = 2131166247;
    public static final int express_company_name = 2131166246;
    public static final int express_company_phone = 2131166249;
    public static final int express_company_tel = 2131166248;
    public static final int fans = 2131166525;
    /**
     * fav_Layout (2131166431) and fav_layout (2131166865) are separate fields 434 apart.
     * favorit_layout (2131166866) sits one above the lower-case fav_layout.
     */
    public static final int fav_Layout = 2131166431;
    public static final int fav_count = 2131166433;
    public static final int fav_layout = 2131166865;
    public static final int fav_titlebar_layout = 2131165465;
    public static final int fav_topic_share = 2131166201;
    public static final int favorable_price_edit = 2131166290;
    public static final int favorable_price_layout = 2131166289;
    public static final int favorable_price_num = 2131166291;
    public static final int favorable_price_sum = 2131166292;
    public static final int favorit_icon = 2131166867;
    public static final int favorit_layout = 2131166866;
    public static final int favorite_invalid_arrow = 2131166252;
    public static final int favorite_invalid_layout = 2131166250;
    public static final int favorite_invalid_text = 2131166251;
    public static final int favorites_titlebar = 2131165466;
    public static final int favority_btn = 2131165809;
    public static final int favority_count = 2131166779;
    public static final int favority_str = 2131165810;
    public static final int fill = 2131165206;
    public static final int fill_horizontal = 2131165204;
    public static final int fill_vertical = 2131165202;
    public static final int filter = 2131166378;
    public static final int filter_brand_group = 2131166045;
    public static final int filter_brand_img = 2131166409;
    public static final int filter_brand_layout = 2131166044;
    public static final int filter_category_group = 2131166043;
    public static final int filter_category_group_layout = 2131166406;
    public static final int filter_category_img = 2131166408;
    public static final int filter_category_img_search = 2131166713;
    public static final int filter_category_txt = 2131166407;
    /**
     * filter_location_group is 2131166031. Above it come filter_usage_group (…035),
     * filter_gender_layout (…039), filter_gender_group (…040), price_min_edittext (…041),
     * price_max_edittext (…042), filter_category_group (…043), filter_brand_layout (…044),
     * filter_brand_group (…045), product_filter_cancel (…046) and product_filter_confirm (…047).
     * The min field is one below the max field even though max is declared first.
     */
    public static final int filter_gender_group = 2131166040;
    public static final int filter_gender_layout = 2131166039;
    public static final int filter_listview = 2131166380;
    public static final int filter_location_group = 2131166031;
    public static final int filter_usage_group = 2131166035;
    public static final int findmore_layout = 2131166569;
    public static final int findmore_pics = 2131166570;
    public static final int fit_people = 2131166613;
    public static final int fit_people_layout = 2131166612;
    public static final int fl_inner = 2131166649;
    /**
     * flash_mode_auto, flash_mode_off and flash_mode_on hold 2131165994, 2131165995 and
     * 2131165996. They sit inside a longer run that starts at imgMask (2131165988) and reaches
     * camera_thumb_del_id (2131166016), with flash_type_layout (…990) through
     * flash_type_sel_layout (…993) just below them.
     */
    public static final int flash_mode_auto = 2131165994;
    public static final int flash_mode_off = 2131165995;
    public static final int flash_mode_on = 2131165996;
    public static final int flash_type_layout = 2131165990;
    public static final int flash_type_name = 2131165992;
    public static final int flash_type_sel_layout = 2131165993;
    public static final int flash_type_view_id = 2131165991;
    public static final int flip = 2131165192;
    public static final int follow = 2131166524;
    public static final int follow_btn = 2131166460;
    public static final int footerlayout = 2131166640;
    public static final int footlayout = 2131166104;
    public static final int forget_pwd_button = 2131166339;
    public static final int friend_layout = 2131165474;
    public static final int friend_list = 2131165454;
    public static final int gallery_img = 2131166499;
    public static final int gallery_item_image_id = 2131166213;
    public static final int gallery_item_title = 2131166214;
    public static final int gallery_ly1 = 2131166501;
    public static final int gallery_ly3 = 2131166497;
    public static final int gallery_ly_left = 2131166493;
    public static final int gallery_ly_left1 = 2131166492;
    public static final int gallery_ly_left_below = 2131166494;
    public static final int gallery_ry3_left = 2131166496;
    public static final int gallery_ry_left = 2131166491;
    public static final int gallery_ry_right = 2131166500;
    /**
     * The gender_ and seprate_ names alternate in one run. gender_no_limit is 2131166706,
     * seprate_no_limit …707, gender_neuter …708, seprate_neuter …709, gender_male …710,
     * seprate_male …711 and gender_femail …712. So gender_male + 1 is seprate_male, not
     * gender_femail.
     */
    public static final int gender_femail = 2131166712;
    public static final int gender_male = 2131166710;
    public static final int gender_neuter = 2131166708;
    public static final int gender_no_limit = 2131166706;
    public static final int get_again_btn = 2131165759;
    public static final int get_verify_code = 2131166799;
    public static final int get_verifycode_btn = 2131166811;
    public static final int good_list = 2131165343;
    public static final int goods_comment_list = 2131165406;
    public static final int goods_comment_titlebar = 2131165404;
    public static final int goods_content = 2131166463;
    public static final int goods_description = 2131165943;
    public static final int goods_layout = 2131166462;
    public static final int goods_logo = 2131165942;
    public static final int goods_number = 2131166486;
    public static final int goods_price = 2131165946;
    public static final int goods_price_symbol = 2131165945;
    public static final int googs_comment_line = 2131165405;
    public static final int gotologon = 2131166681;
    public static final int gotoregister = 2131166333;
    /**
     * grid_view (2131166533) and gridview (2131165211) are different fields. gridview lies in the
     * low run 2131165211–2131165213 next to webview and scrollview, while grid_view lies far above
     * it.
     */
    public static final int grid_view = 2131166533;
    public static final int gridview = 2131165211;
    public static final int gridview_container = 2131166420;
    public static final int guide_image = 2131166222;
    public static final int guide_pub_image = 2131166083;
    public static final int guide_viewpager = 2131165407;
    public static final int headLayout = 2131166178;
    public static final int headerView_title_bar = 2131165843;
    public static final int header_nav_layout = 2131166411;
    public static final int help_center = 2131166131;
    public static final int hide_layout = 2131165536;
    public static final int history_list = 2131165350;
    public static final int home_goBack = 2131166227;
    /**
     * horizontal (2131165193) and vertical (2131165194) are consecutive. alignBounds (2131165195)
     * and alignMargins (2131165196) follow directly, and top (2131165197) comes next.
     */
    public static final int horizontal = 2131165193;
    public static final int hot_searchimg = 2131165689;
    public static final int hscrollview = 2131166419;
    public static final int icon = 2131166782;
    public static final int image = 2131166064;
    /**
     * imageView1 is 2131166677, imageView2 2131166348 and imageView3 2131166351. The numeric
     * suffixes carry no ordering, so no value can be computed from another by its suffix.
     */
    public static final int imageView1 = 2131166677;
    public static final int imageView2 = 2131166348;
    public static final int imageView3 = 2131166351;
    public static final int imageView_weixin = 2131166345;
    public static final int image_collect = 2131166401;
    public static final int image_item_id = 2131166008;
    public static final int image_share = 2131166403;
    public static final int image_user_avatar = 2131166697;
    public static final int images = 2131165820;
    public static final int imageview = 2131166017;
    public static final int img = 2131166662;
    public static final int imgMask = 2131165988;
    public static final int img_auth_demo = 2131165279;
    public static final int img_auth_info = 2131165287;
    public static final int img_top = 2131166160;
    public static final int init_layout = 2131166381;
    public static final int input_company_icon = 2131165881;
    public static final int input_company_layout = 2131165880;
    public static final int input_company_name = 2131165882;
    public static final int input_courier_icon = 2131165883;
    public static final int input_courier_number = 2131165884;
    public static final int input_original_price = 2131166531;
    public static final int input_price = 2131166530;
    /**
     * type_name (2131165233), money, money_flag, integer and decimal (2131165237) follow key_hide
     * (2131165232) directly, and title_bar takes 2131165238. This run is the one that arithmetic
     * on the key_ values would land in.
     */
    public static final int integer = 2131165236;
    public static final int invalid_arrow = 2131166111;
    public static final int invalid_fav_goods_layout = 2131166254;
    public static final int invite_contacts_friend = 2131166256;
    public static final int invite_friend = 2131166230;
    public static final int invite_friend_notify = 2131166255;
    public static final int invite_layout = 2131166210;
    public static final int invite_sina_friend = 2131166257;
    public static final int invite_titlebar = 2131165389;
    public static final int itemLayout = 2131166023;
    public static final int item_image = 2131165539;
    public static final int item_left = 2131166732;
    public static final int item_right = 2131166734;
    public static final int ivBack = 2131165573;
    public static final int ivBackBG = 2131165572;
    public static final int ivLabelIcon = 2131166844;
    public static final int ivMore = 2131165577;
    public static final int ivMoreBG = 2131165576;
    public static final int iv_ad_position = 2131166529;
    public static final int iv_address_icon = 2131165886;
    public static final int iv_arrow = 2131165888;
    public static final int iv_avatar = 2131165983;
    public static final int iv_bg = 2131165841;
    public static final int iv_card_1 = 2131166820;
    public static final int iv_location = 2131166544;
    public static final int iv_my_avatar_stroke = 2131166152;
    public static final int iv_row = 2131166657;
    public static final int iv_user_sex = 2131166153;
    public static final int iv_user_sex_stroke = 2131166154;
    public static final int j1 = 2131166053;
    public static final int jian_activity_close = 2131166055;
    public static final int keyWord_txt = 2131166693;
    /**
     * The key_ values do not follow digit order. key_1 to key_3 are 2131165219–2131165221, key_del
     * is 2131165222, key_4 to key_9 are 2131165223–2131165228, key_ok is 2131165229, key_dot
     * 2131165230, key_0 2131165231 and key_hide 2131165232. For example, key_0 + 5 gives
     * 2131165236, which is integer, not key_5. Map each key by naming its field.
     */
    public static final int key_0 = 2131165231;
    public static final int key_1 = 2131165219;
    public static final int key_2 = 2131165220;
    public static final int key_3 = 2131165221;
    public static final int key_4 = 2131165223;
    public static final int key_5 = 2131165224;
    public static final int key_6 = 2131165225;
    public static final int key_7 = 2131165226;
    public static final int key_8 = 2131165227;
    public static final int key_9 = 2131165228;
    public static final int key_del = 2131165222;
    public static final int key_dot = 2131165230;
    public static final int key_hide = 2131165232;
    public static final int key_hot_search = 2131165690;
    public static final int key_hot_search_layout = 2131165688;
    public static final int key_ok = 2131165229;
    public static final int keyayout = 2131165687;
    public static final int keyboard_view = 2131166532;
    public static final int keylist = 2131165686;
    /**
     * The label, msg_label and count names interleave in threes. label1 is 2131165418, msg_label1
     * …419, msg_trade_count …420, label2 …421, msg_label2 …422, msg_notify_count …423, label3
     * …424, msg_label3 …425 and msg_private_message_count …426.
     */
    public static final int label1 = 2131165418;
    public static final int label2 = 2131165421;
    public static final int label3 = 2131165424;
    /**
     * labelone, labeltwo and labelthree are 2131166106, 2131166107 and 2131166108, one above
     * labellayout (2131166105). The lines list one, three, two.
     */
    public static final int labellayout = 2131166105;
    public static final int labelone = 2131166106;
    public static final int labelthree = 2131166108;
    public static final int labeltwo = 2131166107;
    public static final int layout = 2131166014;
    public static final int layout_line = 2131165623;
    public static final int layout_pic_content = 2131165667;
    public static final int layout_pic_content1 = 2131165449;
    public static final int layout_public_post = 2131165595;
    public static final int layout_public_product = 2131165594;
    public static final int left = 2131165199;
    public static final int left_input = 2131165610;
    public static final int left_input_post = 2131165824;
    public static final int left_input_product = 2131165828;
    public static final int left_product = 2131166399;
    public static final int leftcount_textView = 2131166483;
    public static final int liequ_policy = 2131165243;
    public static final int line = 2131165354;
    public static final int line_divider = 2131165585;
    public static final int line_top = 2131165622;
    public static final int line_ver = 2131165360;
    public static final int linearlayout = 2131165537;
    public static final int linevert = 2131165705;
    public static final int listCategoryChild = 2131166098;
    public static final int listCategoryParent = 2131166097;
    public static final int list_empty = 2131166846;
    public static final int list_empty1 = 2131166847;
    public static final int list_empty_btn = 2131166848;
    public static final int listview = 2131165290;
    public static final int listview_item_line = 2131166232;
    public static final int llNickName = 2131166583;
    public static final int llThiredLogin = 2131166680;
    public static final int ll_ad_position = 2131166543;
    public static final int ll_auth = 2131166155;
    public static final int ll_authenticate_succeed_status = 2131165276;
    /**
     * The authenticate values share one run. ll_authenticate_verify_failed_top is 2131166824,
     * tvVerifyFailedReason …825, tv_authenticate_unverified_top …826,
     * ll_authenticate_verify_succeed_top …827, tv_authenticate_success_tip …828,
     * tv_authenticate_view_privileges …829, ll_authenticate_verifying_top …830,
     * view_success_status …831, view_verified_going_status …832, view_verified_fail_status …833
     * and tvVerifyingReason …834.
     */
    public static final int ll_authenticate_verify_failed_top = 2131166824;
    public static final int ll_authenticate_verify_succeed_top = 2131166827;
    public static final int ll_authenticate_verifying_top = 2131166830;
    public static final int ll_card_photo = 2131166817;
    public static final int ll_card_photo_item = 2131166818;
    public static final int ll_content = 2131165275;
    public static final int ll_find_more = 2131166568;
    public static final int ll_plug_ad_position = 2131166528;
    public static final int ll_post_card_photo = 2131166816;
    public static final int ll_product_desc = 2131166565;
    public static final int ll_refund_address_notice = 2131165895;
    public static final int ll_report = 2131166579;
    public static final int ll_seller_user = 2131166582;
    public static final int loacl = 2131166718;
    public static final int local_layout = 2131166405;
    public static final int location = 2131165586;
    public static final int location_headerview = 2131166441;
    /**
     * location_no_limit, location_nearby and location_same_city are 2131166032, 2131166033 and
     * 2131166034, directly above filter_location_group (…031). usage_no_limit (…036), usage_unused
     * (…037) and usage_used (…038) follow above filter_usage_group (…035) in the same way.
     */
    public static final int location_nearby = 2131166033;
    public static final int location_no_limit = 2131166032;
    public static final int location_same_city = 2131166034;
    public static final int location_select_arrow = 2131166619;
    public static final int login = 2131165803;
    public static final int loginView = 2131165414;
    public static final int login_layout = 2131166335;
    public static final int login_qq = 2131166350;
    public static final int login_sina = 2131166347;
    public static final int login_txt = 2131166342;
    public static final int login_weixin = 2131166344;
    public static final int logistic_company_icon = 2131166260;
    public static final int logistic_company_name = 2131166261;
    public static final int logistic_company_radio = 2131166262;
    public static final int logistic_icon = 2131166259;
    public static final int logistic_info = 2131165494;
    public static final int logistic_layout = 2131165492;
    public static final int logistic_layout_line = 2131165634;
    public static final int logonContent = 2131166332;
    public static final int logon_account_textview = 2131166336;
    public static final int logon_button = 2131166340;
    public static final int logon_password_textview = 2131166338;
    public static final int main_content = 2131165415;
    public static final int manualOnly = 2131165188;
    public static final int many_permute_product_layout = 2131165796;
    public static final int map = 2131166376;
    public static final int mask_layout = 2131165897;
    public static final int message = 2131166783;
    public static final int message_count = 2131166841;
    public static final int message_layout = 2131165472;
    public static final int message_list = 2131165428;
    public static final int message_titlebar = 2131165416;
    public static final int mobile_baseline = 2131165736;
    public static final int mobile_num = 2131165301;
    public static final int mobile_num_verifycode = 2131165303;
    public static final int modify = 2131165921;
    public static final int modify_nickname_edittext = 2131165431;
    public static final int modify_pricedetail_titlebar = 2131165535;
    public static final int money = 2131165234;
    public static final int money_flag = 2131165235;
    public static final int mor = 2131166368;
    public static final int msg_label1 = 2131165419;
    public static final int msg_label2 = 2131165422;
    public static final int msg_label3 = 2131165425;
    public static final int msg_notify_count = 2131165423;
    public static final int msg_private_message_count = 2131165426;
    public static final int msg_tip = 2131166843;
    public static final int msg_trade_count = 2131165420;
    public static final int my_account_avatar = 2131166149;
    public static final int my_account_layout = 2131166148;
    public static final int my_auth_avatar = 2131166126;
    public static final int my_auth_text = 2131166127;
    public static final int my_avatar = 2131166151;
    public static final int my_buy_avatar = 2131166140;
    public static final int my_buy_count = 2131166141;
    public static final int my_buy_layout = 2131166139;
    public static final int my_contact_customer = 2131166134;
    public static final int my_contact_customer_avatar = 2131166133;
    public static final int my_contact_customer_layout = 2131166132;
    public static final int my_express = 2131166137;
    public static final int my_express_avatar = 2131166136;
    public static final int my_express_layout = 2131166135;
    public static final int my_friend_avatar = 2131166122;
    public static final int my_friend_count = 2131166124;
    public static final int my_friend_empty_layout = 2131165461;
    public static final int my_friend_empty_textview = 2131165463;
    public static final int my_friend_empty_tip = 2131165462;
    public static final int my_friend_item = 2131166353;
    public static final int my_friend_layout = 2131166121;
    public static final int my_friend_line = 2131165453;
    public static final int my_friend_name = 2131166355;
    public static final int my_friend_nickname = 2131166354;
    public static final int my_friend_root = 2131165452;
    public static final int my_friend_state = 2131166356;
    public static final int my_friend_text = 2131166123;
    public static final int my_good_privacy = 2131165565;
    public static final int my_help_avatar = 2131166130;
    public static final int my_help_layout = 2131166129;
    public static final int my_message_time = 2131166358;
    public static final int my_message_title = 2131166357;
    public static final int my_pub_avatar = 2131166115;
    public static final int my_pub_count = 2131166117;
    public static final int my_pub_finished = 2131165459;
    /**
     * From my_pub_layout (2131166114) to my_avatar (…151), the groups shown are numbered layout
     * first, then avatar, then text or count. For example, my_buy_layout is 2131166139,
     * my_buy_avatar …140 and my_buy_count …141. my_friend has both text (…123) and count (…124)
     * after its avatar (…122), so group sizes vary.
     */
    public static final int my_pub_layout = 2131166114;
    public static final int my_pub_line = 2131165455;
    public static final int my_pub_linearlayout = 2131166359;
    public static final int my_pub_listview = 2131165598;
    public static final int my_pub_selling = 2131165457;
    public static final int my_pub_text = 2131166116;
    public static final int my_pub_veryfy = 2131165458;
    public static final int my_refund_avatar = 2131166146;
    public static final int my_refund_count = 2131166147;
    public static final int my_refund_layout = 2131166145;
    public static final int my_sell_avatar = 2131166143;
    public static final int my_sell_count = 2131166144;
    public static final int my_sell_layout = 2131166142;
    public static final int my_shoppingcart_avatar = 2131166119;
    public static final int my_shoppingcart_layout = 2131166118;
    public static final int my_shoppingcart_text = 2131166120;
    public static final int myfav_goBack = 2131165467;
    public static final int mypub_goBack = 2131165464;
    public static final int name = 2131166518;
    public static final int name_and_date_layout = 2131166560;
    public static final int nav_layout = 2131166392;
    public static final int nearby_category_checkbox = 2131166410;
    public static final int nearby_fav = 2131166432;
    public static final int nearby_goBack = 2131166395;
    public static final int nearby_intro = 2131166374;
    public static final int nearby_line = 2131166393;
    public static final int nearby_listview = 2131166391;
    public static final int nearby_location = 2131166415;
    public static final int nearby_location_layout = 2131166719;
    public static final int nearby_map = 2131166208;
    public static final int nearby_marker_bg = 2131166443;
    public static final int nearby_nodata = 2131166446;
    public static final int nearby_nodata_5km = 2131166379;
    public static final int nearby_product_name = 2131166428;
    public static final int nearby_pub_image = 2131166445;
    public static final int nearby_refresh = 2131166397;
    public static final int nearby_search = 2131166390;
    public static final int nearby_search_goBack = 2131166696;
    public static final int nearby_searchtag_goBack = 2131165706;
    public static final int nearby_section = 2131166422;
    public static final int nearby_select = 2131166207;
    public static final int nearby_set = 2131166442;
    public static final int nearby_show = 2131166373;
    public static final int nearby_userImg = 2131166423;
    public static final int nearby_userName = 2131166424;
    public static final int network_error = 2131166396;
    public static final int new_password_edittext = 2131165402;
    public static final int next_step = 2131165321;
    public static final int next_textview = 2131165396;
    public static final int nick_authed = 2131165849;
    public static final int nick_name_authed = 2131166156;
    public static final int no_content_text = 2131165430;
    public static final int no_content_view = 2131165429;
    public static final int no_data_layout = 2131166324;
    public static final int no_history_textview = 2131165349;
    public static final int notification_bargain = 2131165469;
    public static final int notification_comment = 2131165477;
    public static final int notification_deliver = 2131165471;
    public static final int notification_follow = 2131166449;
    public static final int notification_followed = 2131166450;
    public static final int notification_friend = 2131165475;
    public static final int notification_message = 2131165473;
    public static final int notification_nickname = 2131166458;
    public static final int notification_text = 2131166453;
    public static final int notification_time = 2131166454;
    public static final int notification_title = 2131166459;
    public static final int notification_title_layout = 2131166457;
    public static final int notify_info = 2131166101;
    public static final int number_editor = 2131166622;
    public static final int number_editor_editext = 2131166468;
    public static final int old_pwd_baseline = 2131165364;
    public static final int old_pwd_layout = 2131165362;
    /**
     * one, two and three are 2131166721, 2131166722 and 2131166723. text_letter (…724) and
     * city_name (…725) follow directly.
     */
    public static final int one = 2131166721;
    public static final int one_permute_product_layout = 2131165791;
    public static final int open_contact = 2131166802;
    public static final int open_weibo = 2131166804;
    public static final int order_action_name_layout = 2131165507;
    public static final int order_action_time_layout = 2131165508;
    public static final int order_address = 2131165481;
    public static final int order_address_detail = 2131165483;
    public static final int order_address_name = 2131165482;
    /**
     * order_btn0 is 2131166283, order_btn3 …284, order_btn1 …285 and order_btn2 …286. The numeric
     * suffix does not give the numeric order, so order_btn0 + 3 lands on order_btn2.
     */
    public static final int order_btn0 = 2131166283;
    public static final int order_btn1 = 2131166285;
    public static final int order_btn2 = 2131166286;
    public static final int order_btn3 = 2131166284;
    public static final int order_business_avater = 2131166471;
    public static final int order_business_name = 2131166472;
    public static final int order_confirm_btn = 2131165485;
    public static final int order_confirm_comment = 2131166482;
    public static final int order_confirm_dilivery_fee = 2131166481;
    public static final int order_confirm_edit = 2131166470;
    public static final int order_confirm_edit_number_layout = 2131166487;
    public static final int order_confirm_line = 2131165479;
    public static final int order_confirm_privatemessage = 2131166473;
    public static final int order_confirm_product_list = 2131166474;
    public static final int order_confirm_scrollview = 2131165408;
    public static final int order_confirm_sum = 2131165484;
    public static final int order_discount_coupon = 2131166480;
    public static final int order_discount_coupon_hobao = 2131166479;
    public static final int order_discount_coupon_layout = 2131166478;
    public static final int order_id = 2131166748;
    public static final int order_id_arrow = 2131165641;
    public static final int order_id_relayout = 2131165639;
    public static final int order_img = 2131166307;
    public static final int order_infos = 2131165543;
    public static final int order_jian_activity_title = 2131166054;
    public static final int order_jian_bindind_coupon = 2131166058;
    public static final int order_jian_mask = 2131166052;
    public static final int order_layout_row = 2131166475;
    public static final int order_list_line_foot = 2131166287;
    public static final int order_list_line_head = 2131166275;
    public static final int order_logistic_code = 2131165410;
    public static final int order_logistic_company = 2131165409;
    public static final int order_logistic_container = 2131165411;
    public static final int order_message = 2131166282;
    public static final int order_middle_btn21 = 2131165522;
    public static final int order_modify_price_product_num = 2131166295;
    public static final int order_modify_price_product_sum = 2131166296;
    public static final int order_money = 2131165546;
    public static final int order_name_layout = 2131166293;
    public static final int order_num = 2131165545;
    public static final int order_num_head = 2131166280;
    public static final int order_number = 2131165506;
    public static final int order_number_name = 2131165553;
    public static final int order_number_value = 2131165554;
    public static final int order_pay_success_action1 = 2131165548;
    public static final int order_pay_success_action2 = 2131165549;
    public static final int order_pay_success_icon = 2131165544;
    public static final int order_pay_success_notify = 2131165547;
    public static final int order_private_msg = 2131166294;
    public static final int order_product_icon = 2131165524;
    public static final int order_product_list = 2131166279;
    public static final int order_product_num = 2131165528;
    public static final int order_product_price = 2131165527;
    public static final int order_product_title = 2131165525;
    public static final int order_product_title_layout = 2131166315;
    public static final int order_prompt_explain_layout = 2131165490;
    public static final int order_prompt_explain_txt = 2131165491;
    public static final int order_right_btn = 2131165519;
    public static final int order_right_btn21 = 2131165523;
    public static final int order_seller_avater = 2131166276;
    public static final int order_seller_name = 2131166277;
    public static final int order_settlement_name = 2131165558;
    public static final int order_settlement_remark = 2131165560;
    public static final int order_settlement_value = 2131165559;
    public static final int order_state1_layout = 2131165530;
    public static final int order_state_des = 2131165487;
    public static final int order_state_des2 = 2131165488;
    public static final int order_state_des_layout = 2131165486;
    public static final int order_sulian = 2131166750;
    public static final int order_sum = 2131165518;
    public static final int order_sum21 = 2131165521;
    public static final int order_sum_btn = 2131165517;
    public static final int order_sum_head = 2131166281;
    public static final int order_sum_layout = 2131165516;
    public static final int order_sum_name = 2131165555;
    public static final int order_sum_value = 2131165556;
    public static final int order_time = 2131166278;
    public static final int order_title = 2131166308;
    public static final int order_totle = 2131166749;
    public static final int order_txt = 2131166138;
    public static final int order_type_total = 2131166476;
    public static final int order_type_total_price = 2131166477;
    public static final int order_view_more = 2131166288;
    public static final int order_words = 2131165505;
    public static final int ordre_confirm_titlebar = 2131165478;
    public static final int original_price = 2131166578;
    public static final int original_price_text = 2131166577;
    public static final int oriprice_layout = 2131166863;
    public static final int password_baseline = 2131165678;
    public static final int pay_success_share = 2131165550;
    public static final int pay_type_checkbox = 2131165542;
    public static final int pay_type_name = 2131165540;
    public static final int pay_type_notify = 2131165541;
    public static final int permute_bottom_image = 2131165789;
    public static final int permute_bottom_tab_tv = 2131165788;
    public static final int permute_bottom_username = 2131165790;
    public static final int permute_content = 2131166509;
    public static final int permute_content_layout = 2131166510;
    public static final int permute_content_txt = 2131166511;
    public static final int permute_layout = 2131165780;
    public static final int permute_line = 2131165797;
    public static final int permute_next_btn = 2131165715;
    public static final int permute_price_tv = 2131165714;
    public static final int permute_product_image = 2131166735;
    public static final int permute_product_price = 2131166738;
    public static final int permute_product_title = 2131166736;
    public static final int permute_talk_fl = 2131166506;
    public static final int permute_talk_id = 2131166505;
    public static final int permute_talk_listview = 2131166507;
    public static final int permute_talk_titlebar = 2131166504;
    public static final int permute_talk_titlebar_line = 2131166503;
    public static final int permute_top_image = 2131165782;
    public static final int permute_top_tab_tv = 2131165781;
    public static final int permute_top_username = 2131165783;
    public static final int personal_header = 2131166521;
    public static final int personal_img = 2131166522;
    public static final int personal_layout = 2131166150;
    public static final int personal_name = 2131166523;
    public static final int phone_baseline = 2131165672;
    public static final int phone_edittext = 2131165395;
    public static final int phone_layout = 2131165755;
    public static final int pic = 2131166263;
    public static final int pic_image = 2131166644;
    public static final int pic_item_chackbox_id = 2131165931;
    public static final int pic_item_id = 2131165930;
    public static final int picCount = 2131166010;
    /**
     * picone, pictwo, picthree and picfour are 2131166167 to 2131166170 in that order. Above them,
     * topicimglayout is …166 and topic_product …171.
     */
    public static final int picfour = 2131166170;
    public static final int picone = 2131166167;
    public static final int pics_shutter = 2131166001;
    public static final int picture_highquality = 2131165563;
    public static final int picture_intelligent = 2131165562;
    public static final int picture_normal = 2131165564;
    public static final int pictwo = 2131166168;
    public static final int picthree = 2131166169;
    public static final int pls_select_province = 2131166439;
    public static final int policy_layout = 2131165372;
    public static final int policy_textview = 2131165369;
    public static final int post_content = 2131166777;
    public static final int post_edit = 2131165823;
    public static final int post_tags = 2131165826;
    public static final int preview_frame_id = 2131165998;
    public static final int price = 2131166174;
    public static final int priceimg = 2131166429;
    public static final int price_flag = 2131166737;
    public static final int price_layout = 2131166370;
    public static final int price_max_edittext = 2131166042;
    public static final int price_min_edittext = 2131166041;
    public static final int price_select_arrow = 2131166604;
    public static final int price_text = 2131166371;
    public static final int pricetxt = 2131166430;
    public static final int private_audio_time = 2131166743;
    public static final int private_friend_back = 2131166541;
    public static final int private_message_body = 2131166515;
    public static final int private_message_sys = 2131166754;
    public static final int private_message_time = 2131166513;
    public static final int private_msg_audio = 2131166742;
    public static final int private_msg_audio_mask = 2131166741;
    public static final int private_msg_audio_ry = 2131166740;
    public static final int private_msg_pic_square = 2131166751;
    public static final int private_talking_input = 2131166539;
    public static final int private_talking_input1 = 2131166540;
    public static final int proIntLayout = 2131166363;
    /**
     * product1, product2 and product3 are 2131166320, 2131166321 and 2131166322. withdraw_state
     * (…323) and no_data_layout (…324) follow.
     */
    public static final int product1 = 2131166320;
    public static final int product2 = 2131166321;
    public static final int product3 = 2131166322;
    public static final int productList = 2131166447;
    public static final int productTimeIcon = 2131166364;
    public static final int productTitle = 2131165616;
    public static final int productView1 = 2131165933;
    public static final int productView2 = 2131165934;
    public static final int product_address = 2131166545;
    public static final int product_brand = 2131166768;
    public static final int product_brow_num = 2131166362;
    public static final int product_brow_num_enroll = 2131166091;
    public static final int product_buy = 2131165813;
    public static final int product_change_btn = 2131165833;
    public static final int product_collect_num = 2131166360;
    public static final int product_collect_num_enroll = 2131166089;
    public static final int product_commd_num = 2131166361;
    public static final int product_commd_num_enroll = 2131166090;
    public static final int product_content = 2131166862;
    public static final int product_count = 2131166444;
    public static final int product_date = 2131166595;
    public static final int product_edit = 2131165827;
    public static final int product_filter_cancel = 2131166046;
    public static final int product_filter_confirm = 2131166047;
    public static final int product_image = 2131165829;
    public static final int product_img = 2131165615;
    public static final int product_info_layout = 2131166297;
    public static final int product_layout = 2131166087;
    public static final int product_line = 2131166767;
    public static final int product_list = 2131165499;
    public static final int product_location = 2131166864;
    public static final int product_logo = 2131166858;
    public static final int product_logo_user = 2131166861;
    public static final int product_message_body = 2131166747;
    public static final int product_money_flag = 2131165831;
    public static final int product_name = 2131166484;
    public static final int product_nothing_layout = 2131166552;
    public static final int product_notify = 2131166860;
    public static final int product_ori_price = 2131165944;
    public static final int product_original_price_edit = 2131166605;
    public static final int product_original_price_text = 2131166606;
    public static final int product_price = 2131165832;
    public static final int product_price_and_number_layout = 2131166485;
    public static final int product_price_layout = 2131166771;
    public static final int product_price_textview = 2131166637;
    public static final int product_report = 2131166729;
    public static final int product_report_info = 2131165582;
    public static final int product_sale_price_edit = 2131166607;
    public static final int product_sale_price_text = 2131166608;
    public static final int product_sate = 2131166092;
    public static final int product_state = 2131166088;
    public static final int product_state_layout = 2131166770;
    public static final int product_state_txt = 2131166195;
    public static final int product_stock_count = 2131166597;
    public static final int product_tags = 2131165834;
    public static final int product_thumanail_imageview = 2131166634;
    public static final int product_title = 2131165830;
    public static final int product_title_edit = 2131166626;
    public static final int product_title_textview = 2131166635;
    public static final int product_useravater = 2131166194;
    public static final int products_num = 2131165501;
    public static final int products_sum = 2131165500;
    public static final int profile_avatar = 2131165845;
    public static final int profile_gender = 2131165846;
    public static final int profile_gender_bg = 2131165847;
    public static final int profile_intro = 2131165857;
    public static final int profile_location = 2131165856;
    /**
     * progressloading_progressbar (2131166638) with progressloading_textView (…639), and
     * xg_progressloading_progressbar (2131166869) with xg_progressloading_textView (…870), are two
     * separate pairs. In both pairs the text view is one above the progress bar.
     */
    public static final int progressloading_progressbar = 2131166638;
    public static final int progressloading_textView = 2131166639;
    public static final int prouct_list = 2131165480;
    public static final int pub_button = 2131166642;
    public static final int pub_list = 2131165460;
    public static final int pub_list_topic = 2131166158;
    public static final int pub_product = 2131166641;
    public static final int pub_topic = 2131165837;
    public static final int public_bargain_group = 2131166628;
    public static final int public_brand_str_id = 2131166617;
    public static final int public_category_fragment = 2131165592;
    public static final int public_count = 2131166621;
    public static final int public_date = 2131166766;
    public static final int public_desc_edit = 2131166627;
    public static final int public_fit_people_group = 2131166614;
    public static final int public_layout = 2131165589;
    public static final int public_main = 2131165588;
    public static final int public_no_pic = 2131166623;
    public static final int public_operation_text = 2131166624;
    public static final int public_product_image = 2131165597;
    public static final int public_scrollView = 2131165274;
    public static final int public_title_bar = 2131165596;
    public static final int public_topic_btn = 2131166206;
    public static final int public_topic_title_bar = 2131165593;
    public static final int public_type_group = 2131166629;
    public static final int public_user_image = 2131165816;
    public static final int publicer_name = 2131165817;
    public static final int publish_contact_cancel_button = 2131166705;
    public static final int publish_contact_input_delete_imageView = 2131166702;
    public static final int publish_contact_input_editText = 2131166704;
    public static final int publish_contact_listView = 2131166327;
    public static final int publish_contact_search_bg_relatvielayout = 2131166700;
    public static final int publish_contact_search_imageView = 2131166701;
    public static final int publish_contact_search_view = 2131166326;
    public static final int publish_contact_slideLetterBar = 2131166328;
    public static final int publish_contact_slideletter_textView = 2131166329;
    public static final int pullDownFromTop = 2131165189;
    public static final int pullFromEnd = 2131165186;
    public static final int pullFromStart = 2131165185;
    public static final int pullUpFromBottom = 2131165190;
    public static final int pull_refresh_list = 2131165272;
    public static final int pull_to_refresh_image = 2131166650;
    public static final int pull_to_refresh_progress = 2131166651;
    public static final int pull_to_refresh_sub_text = 2131166654;
    public static final int pull_to_refresh_text = 2131166653;
    public static final int put_phone_framelayout = 2131166807;
    public static final int put_tell_edit = 2131166808;
    public static final int put_verify_code_edit = 2131166798;
    public static final int put_verify_code_framelayout = 2131166810;
    public static final int qq_textView = 2131166352;
    public static final int radioGroup = 2131165561;
    public static final int rateConten = 2131165606;
    public static final int rate_avatar = 2131165613;
    public static final int rate_bad_btn = 2131165621;
    public static final int rate_content = 2131165624;
    public static final int rate_content_layout = 2131165605;
    public static final int rate_good_btn = 2131165619;
    public static final int rate_img = 2131166270;
    public static final int rate_item_img = 2131165604;
    public static final int rate_listview = 2131165599;
    public static final int rate_middle_btn = 2131165620;
    public static final int rate_price = 2131165617;
    public static final int rate_product = 2131165614;
    public static final int rate_scrollView = 2131165600;
    public static final int rate_seller_close = 2131166850;
    public static final int rate_seller_icon = 2131166851;
    public static final int rate_seller_name = 2131166852;
    /**
     * rate_seller_radiobutton1 to rate_seller_radiobutton3 are 2131166853–2131166855.
     * rate_seller_radiogroup is 2131165618, far from them, so a group and its buttons share no
     * range.
     */
    public static final int rate_seller_radiobutton1 = 2131166853;
    public static final int rate_seller_radiobutton2 = 2131166854;
    public static final int rate_seller_radiobutton3 = 2131166855;
    public static final int rate_seller_radiogroup = 2131165618;
    public static final int rate_time = 2131165607;
    public static final int rate_user = 2131165601;
    public static final int rate_user_logo = 2131165602;
    public static final int rate_user_name = 2131165603;
    public static final int rate_user_product_layout = 2131165612;
    public static final int receipt_address = 2131165918;
    public static final int receipt_name = 2131165916;
    public static final int recycleCategoryChild = 2131166099;
    public static final int recyclerview = 2131166427;
    public static final int referee_line = 2131165751;
    public static final int refree_code = 2131165626;
    public static final int refree_submit = 2131165627;
    public static final int refresh = 2131166367;
    public static final int refresh_layout = 2131166652;
    public static final int refundDetail = 2131166873;
    public static final int refundText = 2131166872;
    /**
     * Several unsuffixed refund names have a 1-suffixed twin in the run 2131165438–2131165451, but
     * the gap is not constant. refund_apply_linearLayout is 2131165657 against …438 (219 apart),
     * refund_apply_reason_edit is …663 against …443 (220 apart), and refund_pic is …668 against
     * refund_pic1 …450 (218 apart). Each twin must be named directly.
     */
    public static final int refund_apply_linearLayout = 2131165657;
    public static final int refund_apply_linearLayout1 = 2131165438;
    public static final int refund_apply_max_money = 2131165659;
    public static final int refund_apply_max_money1 = 2131165440;
    public static final int refund_apply_quoat = 2131165658;
    public static final int refund_apply_quoat1 = 2131165439;
    public static final int refund_apply_quoat_edit = 2131165660;
    public static final int refund_apply_quoat_edit1 = 2131165441;
    public static final int refund_apply_reason = 2131165661;
    public static final int refund_apply_reason1 = 2131165442;
    public static final int refund_apply_reason_edit = 2131165663;
    public static final int refund_apply_reason_edit1 = 2131165443;
    public static final int refund_apply_selector = 2131165664;
    public static final int refund_apply_time = 2131165644;
    public static final int refund_apply_type = 2131165434;
    public static final int refund_apply_type_text = 2131165436;
    public static final int refund_btn0 = 2131165631;
    public static final int refund_btn1 = 2131165632;
    public static final int refund_btn2 = 2131165633;
    public static final int refund_btn_layout = 2131165630;
    public static final int refund_cancle = 2131166669;
    public static final int refund_cause = 2131165647;
    public static final int refund_count = 2131166676;
    public static final int refund_date = 2131166671;
    public static final int refund_des = 2131165665;
    public static final int refund_des_edit = 2131165666;
    public static final int refund_des_edit1 = 2131165446;
    public static final int refund_des_layout1 = 2131165444;
    public static final int refund_explain = 2131165650;
    public static final int refund_explain_layout = 2131165649;
    public static final int refund_explain_line = 2131165648;
    public static final int refund_goods_btn = 2131165526;
    public static final int refund_goods_icon = 2131166664;
    public static final int refund_goods_layout = 2131166663;
    public static final int refund_goods_txt = 2131166665;
    public static final int refund_id = 2131166753;
    public static final int refund_img_layout1 = 2131165447;
    public static final int refund_item_pic = 2131166672;
    public static final int refund_layout = 2131166301;
    public static final int refund_modify_desc = 2131165445;
    public static final int refund_money_icon = 2131166667;
    public static final int refund_money_layout = 2131166666;
    public static final int refund_money_txt = 2131166668;
    public static final int refund_no_str = 2131166304;
    public static final int refund_no_tv = 2131166305;
    public static final int refund_number = 2131165643;
    public static final int refund_order = 2131165640;
    public static final int refund_order_id = 2131165642;
    public static final int refund_pic = 2131165668;
    public static final int refund_pic1 = 2131165450;
    public static final int refund_pic_text = 2131165448;
    public static final int refund_price = 2131166675;
    public static final int refund_price_count = 2131166674;
    public static final int refund_price_str = 2131166302;
    public static final int refund_price_tv = 2131166303;
    public static final int refund_reason_layout = 2131165662;
    public static final int refund_scrollview = 2131165433;
    public static final int refund_state = 2131166673;
    public static final int refund_state_des = 2131165629;
    public static final int refund_state_title = 2131165628;
    public static final int refund_sum = 2131165646;
    public static final int refund_type = 2131165645;
    public static final int refund_type_layout = 2131165435;
    public static final int refund_type_selector = 2131165437;
    public static final int refund_voucher = 2131165653;
    public static final int refund_voucher_layout = 2131165652;
    public static final int refund_voucher_line = 2131165651;
    public static final int refundicon = 2131166871;
    public static final int registerContent = 2131166678;
    public static final int registerView = 2131165413;
    public static final int register_account_account = 2131165676;
    public static final int register_account_finish = 2131165679;
    public static final int register_account_pwd = 2131165677;
    public static final int register_button = 2131166679;
    public static final int register_head_imageView = 2131166236;
    public static final int register_next_button = 2131165673;
    public static final int register_phone_textview = 2131165671;
    public static final int register_protocal = 2131165674;
    public static final int register_recommendfriend_addfollow_button = 2131166238;
    public static final int register_recommendfriend_addfollow_button10 = 2131166682;
    public static final int register_recommendfriend_addfollowed_button = 2131166683;
    public static final int register_recommendfriend_content_relativeLayout = 2131166235;
    public static final int register_recommendfriend_daren_tag_textView = 2131166688;
    public static final int register_recommendfriend_followed_textView = 2131166684;
    public static final int register_recommendfriend_layout = 2131166685;
    public static final int register_recommendfriend_name_textView = 2131166237;
    public static final int register_recommendfriend_privatemessage_imageView = 2131166687;
    public static final int register_recommendfriend_section_linearLayout = 2131166233;
    public static final int register_recommendfriend_section_textView = 2131166234;
    public static final int register_recommendfriend_user_status_imageView = 2131166686;
    public static final int reject_left_number = 2131165655;
    public static final int reject_right_number = 2131165656;
    public static final int relativeLayout1 = 2131165915;
    public static final int reliable_generally_id = 2131166591;
    public static final int reliable_id = 2131166590;
    public static final int reliable_info_id = 2131166586;
    public static final int reliable_info_layout = 2131166585;
    public static final int reliable_layout = 2131166588;
    public static final int reliable_not_id = 2131166592;
    public static final int removeAll = 2131166112;
    public static final int remove_all_invalid = 2131166253;
    public static final int reportBtn = 2131165584;
    public static final int report_item_name = 2131166630;
    public static final int report_line = 2131165581;
    public static final int report_select_flag_image = 2131166631;
    public static final int report_title_bar = 2131165580;
    public static final int right = 2131165200;
    public static final int right_product = 2131166400;
    public static final int rlEmptyContent = 2131165337;
    public static final int rlGood = 2131166589;
    public static final int rl_auth_status = 2131166125;
    public static final int rl_back = 2131165571;
    public static final int rl_block_user = 2131165982;
    public static final int rl_card_photo = 2131166819;
    public static final int rl_hide = 2131165814;
    public static final int rl_hide_mask_back = 2131166508;
    public static final int rl_more = 2131165575;
    public static final int rl_rate_seller_reply = 2131166656;
    public static final int rl_refund = 2131165885;
    public static final int rl_refund_address = 2131165887;
    public static final int rl_refund_address_content = 2131165890;
    public static final int rl_time = 2131166594;
    public static final int rl_title = 2131165570;
    public static final int rotate = 2131165191;
    public static final int rotateLeft = 2131166061;
    public static final int rotateRight = 2131166062;
    public static final int sale_price_id = 2131166576;
    public static final int sale_symbol_imageview = 2131166636;
    public static final int save = 2131166063;
    public static final int scroll_rootview = 2131165569;
    /**
     * scroll_view (2131165779), scrollview (2131165213), scroll_rootview (2131165569) and
     * detail_scrollview (2131165568) are four distinct values.
     */
    public static final int scroll_view = 2131165779;
    public static final int scrollview = 2131165213;
    public static final int search_back = 2131166691;
    public static final int search_back_button = 2131165695;
    public static final int search_button = 2131165708;
    public static final int search_cancel_button = 2131166692;
    public static final int search_category_goBack = 2131165361;
    public static final int search_clear_button = 2131165697;
    public static final int search_del = 2131165685;
    public static final int search_empty_info = 2131166689;
    public static final int search_empty_layout = 2131165352;
    public static final int search_error_layout = 2131165353;
    public static final int search_filter_button = 2131165699;
    public static final int search_icon = 2131165696;
    public static final int search_input_view = 2131166699;
    public static final int search_keyword_text = 2131165698;
    public static final int search_keyword_text_nearby = 2131166695;
    public static final int search_label_goBack = 2131165693;
    public static final int search_layout = 2131166389;
    public static final int search_linearlayout = 2131166694;
    public static final int search_orderby_all = 2131165356;
    public static final int search_orderby_all_tag = 2131165704;
    public static final int search_orderby_data_tag = 2131165701;
    public static final int search_orderby_date = 2131165359;
    public static final int search_orderby_price = 2131165358;
    public static final int search_orderby_price_tag = 2131165703;
    public static final int search_prices_Layout = 2131165357;
    public static final int search_prices_Layout_tag = 2131165702;
    public static final int search_reload_button = 2131166084;
    public static final int search_result_goBack = 2131165700;
    public static final int search_seller_btn = 2131166102;
    public static final int search_title_two = 2131166225;
    public static final int search_topic = 2131166179;
    public static final int searchfilter = 2131165355;
    public static final int searchfriends_invite_checkbox = 2131166239;
    public static final int searchfriends_no_search_result_imageView = 2131166330;
    public static final int searchfriends_nofollowing_linearLayout = 2131166331;
    public static final int searchfriends_search_result_count_textView = 2131166703;
    public static final int searchimg = 2131165684;
    public static final int searchlabelfilter = 2131165691;
    public static final int section_space = 2131166421;
    public static final int see_comment_list_tv = 2131166557;
    public static final int sel_brand_layout = 2131166615;
    public static final int sel_permute_flag = 2131166715;
    public static final int sel_permute_gridview = 2131165712;
    public static final int sel_permute_pic_imageview = 2131166714;
    public static final int sel_permute_product_price = 2131166716;
    public static final int sel_permute_titlebar = 2131165710;
    public static final int select_address = 2131166618;
    public static final int select_all = 2131165718;
    public static final int select_arrow = 2131165334;
    public static final int select_base_line = 2131165770;
    public static final int select_btn = 2131166643;
    public static final int select_category_layout = 2131166609;
    public static final int select_city = 2131165722;
    public static final int select_city1 = 2131166436;
    public static final int select_city_btn = 2131166398;
    public static final int select_city_nodata = 2131166382;
    public static final int select_complete_btn = 2131165926;
    public static final int select_detail = 2131166072;
    public static final int select_detail_price = 2131166077;
    public static final int select_detail_price_flag = 2131166076;
    public static final int select_detail_sure_btn = 2131166073;
    public static final int select_detail_title = 2131166075;
    public static final int select_district = 2131166438;
    public static final int select_hint = 2131165333;
    public static final int select_img = 2131166593;
    public static final int select_logistic_company = 2131165879;
    public static final int select_logistic_icon = 2131165878;
    public static final int select_logistic_myself_layout = 2131165876;
    public static final int select_logistic_relative = 2131165877;
    public static final int select_pcd_scrollview = 2131166440;
    public static final int select_price_layout = 2131166603;
    public static final int select_province = 2131166434;
    public static final int select_titlebar = 2131165716;
    public static final int selected_flag = 2131166731;
    public static final int selected_view = 2131165215;
    public static final int seller_avater = 2131165495;
    public static final int seller_image = 2131166581;
    public static final int seller_layout = 2131165371;
    public static final int seller_name = 2131165496;
    public static final int seller_nick_name = 2131166670;
    public static final int seller_product_desc = 2131165785;
    public static final int seller_product_image = 2131165784;
    public static final int seller_product_price = 2131165787;
    public static final int seller_product_price_flag = 2131165786;
    public static final int seller_textview = 2131165368;
    public static final int sendMsgBtn = 2131165387;
    public static final int send_action = 2131165979;
    public static final int send_action_fail = 2131166517;
    public static final int send_action_fail_pic = 2131166744;
    public static final int send_button = 2131166069;
    public static final int send_comment = 2131166080;
    public static final int send_comment_layout = 2131166553;
    public static final int send_fail_layout = 2131166516;
    public static final int send_progress = 2131165980;
    public static final int send_progress_pic = 2131166745;
    public static final int separator = 2131165427;
    public static final int separator_seller_list = 2131165951;
    public static final int seprate_male = 2131166711;
    public static final int seprate_neuter = 2131166709;
    public static final int seprate_no_limit = 2131166707;
    public static final int serach_home_top = 2131165683;
    public static final int set_main_pic = 2131166645;
    public static final int setting_about_bravero = 2131165752;
    public static final int setting_about_bravero_textview = 2131165753;
    /**
     * setting_line (2131165725) to setting_logout (2131165754) is one run, with mobile_baseline
     * (…736) and referee_line (…751) inside it. setting_mobile_bind_state (…733),
     * setting_mobile_bind_num (…734) and setting_mobile_bind_update (…735) come before
     * mobile_baseline.
     */
    public static final int setting_account = 2131165726;
    public static final int setting_address_manage = 2131165737;
    public static final int setting_avatar = 2131165727;
    public static final int setting_bind_mobile = 2131165732;
    public static final int setting_bind_third_account = 2131165740;
    public static final int setting_block_users = 2131165738;
    public static final int setting_clear_cache = 2131165745;
    public static final int setting_edit_command = 2131165729;
    public static final int setting_invite_friend = 2131165739;
    public static final int setting_line = 2131165725;
    public static final int setting_logout = 2131165754;
    public static final int setting_mobile_bind_num = 2131165734;
    public static final int setting_mobile_bind_state = 2131165733;
    public static final int setting_mobile_bind_update = 2131165735;
    public static final int setting_modify_pwd = 2131165730;
    public static final int setting_modify_pwd_baseline = 2131165731;
    public static final int setting_nickname = 2131165728;
    public static final int setting_notification = 2131165742;
    public static final int setting_picture = 2131165743;
    public static final int setting_picture_textview = 2131165744;
    public static final int setting_pravicy = 2131165741;
    public static final int setting_referee = 2131165749;
    public static final int setting_referee_code = 2131165750;
    public static final int setting_refree_layout = 2131165748;
    public static final int setting_score = 2131165746;
    public static final int setting_suggestion = 2131165747;
    public static final int settlement_btn = 2131165720;
    public static final int settlement_detail_line = 2131165552;
    public static final int settlement_detail_title_bar = 2131165551;
    public static final int settlement_price = 2131166306;
    public static final int settlement_product_icon = 2131166298;
    public static final int settlement_product_price = 2131166300;
    public static final int settlement_product_title = 2131166299;
    public static final int settlements = 2131165557;
    public static final int share_icon = 2131166868;
    public static final int share_sinaweibo = 2131166728;
    public static final int share_weixin = 2131166726;
    public static final int share_weixincircle = 2131166727;
    public static final int shoppingcar_item_add = 2131166319;
    public static final int shoppingcar_item_checkbox = 2131166314;
    public static final int shoppingcar_item_edit_layout = 2131166316;
    public static final int shoppingcar_item_num = 2131166318;
    public static final int shoppingcar_item_reduce = 2131166317;
    public static final int shoppingcart_group_items = 2131166311;
    public static final int shoppingcart_group_select_arrow = 2131166313;
    public static final int shoppingcart_group_select_group = 2131166309;
    public static final int shoppingcart_group_select_layout = 2131166312;
    public static final int shoppingcart_group_seller_name = 2131166310;
    public static final int shoppingcart_total_price = 2131165719;
    public static final int show_pic_imageview = 2131166646;
    public static final int show_pic_layout = 2131165825;
    public static final int shutterbtn_layout = 2131166004;
    public static final int sign = 2131166520;
    public static final int sina_textView = 2131166349;
    public static final int sms_phone_input = 2131165756;
    public static final int sms_phone_input_view = 2131165757;
    public static final int sms_verify_input = 2131165758;
    public static final int sms_verify_notify = 2131165760;
    public static final int space_layout = 2131166849;
    public static final int space_view = 2131166512;
    public static final int square_view = 2131166000;
    public static final int start = 2131165209;
    public static final int startLayout = 2131165850;
    public static final int startViewLayout = 2131166157;
    public static final int start_use_contact = 2131166211;
    public static final int startlayoutView = 2131166584;
    public static final int state_focus_line = 2131165532;
    public static final int state_full_line = 2131165533;
    public static final int state_name = 2131165531;
    public static final int state_time = 2131165534;
    public static final int suer_line = 2131166733;
    public static final int suggest_submit = 2131165775;
    /**
     * suggestion_select_layout (2131165761) heads a run. Next come suggestion_common_question
     * (…762), suggestion_app (…763), suggestion_service (…764), suggestion_report (…765),
     * suggestion_complaint (…766), suggestion_buy (…767), suggestion_suggest (…768) and
     * suggestion_other (…769). After these, select_base_line (…770), suggestion_content_layout
     * (…771), suggestion_content (…772), content_base_line (…773), suggestion_contact (…774) and
     * suggest_submit (…775) complete it.
     */
    public static final int suggestion_app = 2131165763;
    public static final int suggestion_buy = 2131165767;
    public static final int suggestion_common_question = 2131165762;
    public static final int suggestion_complaint = 2131165766;
    public static final int suggestion_contact = 2131165774;
    public static final int suggestion_content = 2131165772;
    public static final int suggestion_content_layout = 2131165771;
    public static final int suggestion_other = 2131165769;
    public static final int suggestion_report = 2131165765;
    public static final int suggestion_select_layout = 2131165761;
    public static final int suggestion_service = 2131165764;
    public static final int suggestion_suggest = 2131165768;
    public static final int sumbit_btn = 2131166602;
    public static final int sure_btn = 2131166800;
    public static final int sure_permute_btn = 2131165778;
    public static final int sure_permute_line = 2131165777;
    public static final int sure_permute_titlebar = 2131165776;
    public static final int switch_camera = 2131165997;
    /**
     * tab_back is 2131166835, tab_items …836, tab_hot …837, tab_friend …838, tab_publish …839 and
     * tab_message …840. message_count (…841) sits between tab_message and tab_my (…842), and
     * msg_tip takes …843.
     */
    public static final int tab = 2131166103;
    public static final int tab_back = 2131166835;
    public static final int tab_friend = 2131166838;
    public static final int tab_hot = 2131166837;
    public static final int tab_item = 2131166857;
    public static final int tab_items = 2131166836;
    public static final int tab_label = 2131165417;
    public static final int tab_layout = 2131165456;
    public static final int tab_message = 2131166840;
    public static final int tab_my = 2131166842;
    public static final int tab_publish = 2131166839;
    public static final int tab_radiogroup = 2131166856;
    public static final int tabhost = 2131165267;
    public static final int tag = 2131165818;
    public static final int tag_flag = 2131166765;
    /**
     * For one through six, each tag_text_ value is its tag_image_ value plus one. For example,
     * tag_image_three is 2131166185 and tag_text_three 2131166186, and the pairs span
     * 2131166181–2131166192. tag_text_seven (2131166413) and tag_text_eight (2131166414) have no
     * tag_image_ partner and sit just above tag_line (2131166412).
     */
    public static final int tag_image_five = 2131166189;
    public static final int tag_image_four = 2131166187;
    public static final int tag_image_one = 2131166181;
    public static final int tag_image_six = 2131166191;
    public static final int tag_image_three = 2131166185;
    public static final int tag_image_two = 2131166183;
    /**
     * gridview (2131165211), webview, scrollview, calligraphy_tag_id, selected_view, tag_view,
     * tag_info and tag_url (2131165218) are consecutive, and key_1 follows at 2131165219.
     */
    public static final int tag_info = 2131165217;
    public static final int tag_layout = 2131166774;
    public static final int tag_line = 2131166412;
    public static final int tag_listview = 2131165709;
    public static final int tag_name = 2131165819;
    public static final int tag_text_eight = 2131166414;
    public static final int tag_text_five = 2131166190;
    public static final int tag_text_four = 2131166188;
    public static final int tag_text_one = 2131166182;
    public static final int tag_text_seven = 2131166413;
    public static final int tag_text_six = 2131166192;
    public static final int tag_text_three = 2131166186;
    public static final int tag_text_two = 2131166184;
    public static final int tag_url = 2131165218;
    public static final int tag_view = 2131165216;
    public static final int tags_grid_view = 2131165802;
    public static final int tags_layout = 2131166180;
    public static final int takepicture_btn = 2131166007;
    public static final int talk_goods_layout = 2131166752;
    public static final int talk_logo = 2131166739;
    public static final int talking_edit = 2131166067;
    public static final int talking_list = 2131166538;
    public static final int talking_pic = 2131166068;
    public static final int talking_titlebar = 2131166536;
    public static final int talking_titlebar_line = 2131166537;
    public static final int talking_voice_bt = 2131166066;
    public static final int talking_voice_icon = 2131166065;
    public static final int tel_edittext = 2131165583;
    /**
     * text is 2131166896, one above ymdialog_right_button (2131166895). textView1 (2131166334),
     * textView4 (2131165394) and textView5 (2131166337) are unrelated to it and to each other.
     */
    public static final int text = 2131166896;
    public static final int textView1 = 2131166334;
    public static final int textView4 = 2131165394;
    public static final int textView5 = 2131166337;
    public static final int text_empty = 2131165296;
    public static final int text_letter = 2131166724;
    public static final int text_search_keyword = 2131165347;
    public static final int text_setting_new_pwd = 2131165365;
    public static final int text_setting_old_pwd = 2131165363;
    public static final int text_setting_repwd = 2131165366;
    public static final int text_view_find_friend_contact = 2131165390;
    public static final int text_view_find_friend_qq = 2131165393;
    public static final int text_view_find_friend_sina_weibo = 2131165391;
    public static final int text_view_find_friend_weixin = 2131165392;
    public static final int thirdparty_login_linearLayout = 2131166343;
    public static final int three = 2131166723;
    public static final int thumb_images = 2131166003;
    public static final int thumb_images_scrollview = 2131166002;
    public static final int time_line = 2131166596;
    public static final int time_text = 2131166369;
    public static final int title = 2131165692;
    /**
     * titleBar_line (2131165295) and titlebar_line (2131165711) are distinct, as are
     * titleBar_message_layout (2131166755) and titlebar_message_layout (2131166756). The
     * message-layout pair is one apart, while the line pair is 416 apart.
     */
    public static final int titleBar_line = 2131165295;
    public static final int titleBar_message_layout = 2131166755;
    /**
     * titleLayout (2131165838), title_layout (2131165694) and titlelayout (2131166386) are three
     * fields whose names differ only in case and underscore.
     */
    public static final int titleLayout = 2131165838;
    /**
     * title_bar is 2131165238, titlebar 2131165244 and title_bar1 2131165432. The 1 suffix does
     * not place title_bar1 next to title_bar.
     */
    public static final int title_bar = 2131165238;
    public static final int title_bar1 = 2131165432;
    public static final int title_bar_back = 2131165839;
    public static final int title_bar_banner = 2131165294;
    public static final int title_bar_near = 2131166375;
    public static final int title_bar_tag = 2131165835;
    public static final int title_bar_webView = 2131165858;
    public static final int title_city_name = 2131166377;
    public static final int title_id = 2131166625;
    public static final int title_layout = 2131165694;
    public static final int title_line = 2131166096;
    public static final int titlebar = 2131165244;
    public static final int titlebar_line = 2131165711;
    public static final int titlebar_message_layout = 2131166756;
    public static final int titlebar_more_line = 2131166760;
    public static final int titlebar_more_listView = 2131166761;
    public static final int titlebar_more_message_count = 2131166759;
    public static final int titlebar_more_message_img = 2131166757;
    public static final int titlebar_more_message_txt = 2131166758;
    public static final int titlebar_title_textView = 2131165904;
    public static final int titlebarlayout_two = 2131166223;
    public static final int titlelayout = 2131166386;
    public static final int titlesearch = 2131165707;
    public static final int to_camera = 2131165899;
    public static final int to_cancle = 2131165901;
    public static final int to_gallery = 2131165900;
    public static final int top = 2131165197;
    public static final int top_layout = 2131166404;
    public static final int topicLayout = 2131166159;
    public static final int topic_buy = 2131166198;
    public static final int topic_buy_layout = 2131166196;
    public static final int topic_comment = 2131166200;
    public static final int topic_comment_layout = 2131166780;
    public static final int topic_comment_list = 2131165805;
    public static final int topic_comment_title = 2131165804;
    public static final int topic_comment_user_logo = 2131166772;
    public static final int topic_content = 2131165821;
    public static final int topic_detail_titlebar = 2131165801;
    public static final int topic_fav = 2131166199;
    public static final int topic_fav_layout = 2131166778;
    public static final int topic_list = 2131166176;
    public static final int topic_nearby_viewpager = 2131166209;
    public static final int topic_price = 2131166197;
    public static final int topic_product = 2131166171;
    public static final int topic_product_brand = 2131165822;
    public static final int topic_product_content = 2131166173;
    public static final int topic_product_layout = 2131166193;
    public static final int topic_product_logo = 2131166172;
    public static final int topic_product_price = 2131166175;
    public static final int topic_product_title = 2131166769;
    public static final int topic_separate_up = 2131166762;
    public static final int topic_share_btn = 2131166781;
    public static final int topic_tag = 2131166165;
    public static final int topic_time = 2131166163;
    public static final int topic_top = 2131166775;
    public static final int topic_user = 2131166773;
    public static final int topic_user_head = 2131166763;
    public static final int topic_user_img = 2131166162;
    public static final int topic_user_layout = 2131166161;
    public static final int topic_username = 2131166164;
    public static final int topic_view = 2131166776;
    public static final int topicimglayout = 2131166166;
    public static final int trade_content = 2131166461;
    public static final int trade_time = 2131166464;
    public static final int trade_user_layout = 2131166534;
    public static final int trade_user_logo = 2131166455;
    public static final int trade_user_name = 2131166535;
    public static final int transparent_tv = 2131166071;
    public static final int trun_camera_layout = 2131165989;
    public static final int tvCancelVerified = 2131165288;
    public static final int tvCategoryName = 2131166029;
    public static final int tvConsole = 2131165859;
    public static final int tvEnroll = 2131165860;
    public static final int tvGoVerified = 2131165289;
    public static final int tvLabelName = 2131166845;
    public static final int tvTitle = 2131165574;
    public static final int tvVerifyFailedReason = 2131166825;
    public static final int tvVerifyingReason = 2131166834;
    public static final int tv_auth_demo_tip = 2131165280;
    public static final int tv_auth_hand_holder_tip_1 = 2131165283;
    public static final int tv_auth_hand_holder_tip_2 = 2131165284;
    public static final int tv_auth_status = 2131166128;
    public static final int tv_authenticate_success_tip = 2131166828;
    public static final int tv_authenticate_unverified_top = 2131166826;
    public static final int tv_authenticate_view_privileges = 2131166829;
    public static final int tv_default_style_1 = 2131166821;
    public static final int tv_default_style_2 = 2131166823;
    public static final int tv_nickname = 2131165984;
    public static final int tv_notice = 2131165896;
    public static final int tv_photo_been_post = 2131165277;
    public static final int tv_product_desc = 2131166567;
    public static final int tv_product_desc_tip = 2131166566;
    public static final int tv_rate_seller_content = 2131166658;
    public static final int tv_rate_seller_reply_time = 2131166659;
    public static final int tv_refund_detail_address = 2131165894;
    public static final int tv_refund_empty = 2131165889;
    public static final int tv_refund_name = 2131165892;
    public static final int tv_refund_phone = 2131165893;
    public static final int tv_refund_tip = 2131165891;
    public static final int tv_renew_verify = 2131165278;
    public static final int tv_replace_card_1 = 2131166822;
    public static final int tv_reply_commit = 2131165611;
    public static final int tv_unblock = 2131165985;
    public static final int two = 2131166722;
    public static final int twoLineListItem1 = 2131166258;
    public static final int txt_action = 2131166269;
    public static final int txt_des = 2131166273;
    public static final int txt_location = 2131166266;
    public static final int txt_num_layout = 2131165609;
    public static final int txt_price = 2131166274;
    public static final int txt_time = 2131166268;
    public static final int type_name = 2131165233;
    public static final int unbound_ali = 2131166785;
    public static final int unbound_bank = 2131166786;
    public static final int unbound_btn = 2131166787;
    public static final int unbound_detail_title_bar = 2131166784;
    public static final int unbound_verfiy_title_bar = 2131166796;
    public static final int unread_symbol = 2131166456;
    public static final int update_password_textview = 2131165403;
    public static final int upload_failed = 2131166647;
    public static final int uploading = 2131166648;
    public static final int usage_no_limit = 2131166036;
    public static final int usage_unused = 2131166037;
    public static final int usage_used = 2131166038;
    public static final int use_level_id = 2131166599;
    public static final int user_avatar = 2131166416;
    public static final int user_avatar_layout = 2131165844;
    public static final int user_bg_layout = 2131165840;
    public static final int user_layout = 2131166264;
    public static final int user_level_line = 2131166600;
    public static final int user_logo = 2131166265;
    public static final int user_name = 2131166764;
    public static final int user_name_layout = 2131166216;
    public static final int user_names = 2131166267;
    public static final int user_nickname = 2131166417;
    public static final int user_permute_product_desc = 2131165793;
    public static final int user_permute_product_image = 2131165792;
    public static final int user_product_price = 2131165795;
    public static final int user_product_price_flag = 2131165794;
    public static final int user_product_total_price = 2131165799;
    /**
     * The flag position varies inside price groups. user_product_price_flag (2131165794) is one
     * below user_product_price (…795), but user_product_total_price_flag (…800) is one above
     * user_product_total_price (…799). seller_product_price_flag (…786) is again below
     * seller_product_price (…787).
     */
    public static final int user_product_total_price_flag = 2131165800;
    public static final int user_product_total_price_str = 2131165798;
    public static final int user_state = 2131166698;
    public static final int verify_close = 2131166805;
    public static final int verify_code_baseline = 2131165680;
    public static final int verify_code_clear = 2131165399;
    public static final int verify_code_editText = 2131165398;
    public static final int verify_info_tv = 2131166797;
    public static final int verify_next_button = 2131165401;
    public static final int verify_phone_text = 2131165397;
    public static final int verify_reget_button = 2131165400;
    public static final int verify_tell_info = 2131166806;
    public static final int vertical = 2131165194;
    public static final int viewGroup = 2131165938;
    public static final int viewLine = 2131165335;
    public static final int viewLineBottom = 2131165986;
    public static final int viewLineFineMore = 2131166558;
    public static final int viewLineLeft = 2131166028;
    public static final int viewLineRight = 2131166030;
    public static final int viewLineTitle = 2131165578;
    public static final int viewLineTop = 2131166655;
    public static final int viewMargin = 2131166661;
    /**
     * viewPager (2131165937) and viewpager (2131165268) differ only in the case of one letter.
     * viewgrouplayout (…936) and viewGroup (…938) sit on either side of viewPager.
     */
    public static final int viewPager = 2131165937;
    public static final int viewgrouplayout = 2131165936;
    public static final int view_dots_layout = 2131166573;
    public static final int view_letter_bar = 2131165724;
    public static final int view_ly = 2131165529;
    public static final int view_search_icon = 2131165345;
    public static final int view_search_icon_two = 2131166226;
    public static final int view_success_status = 2131166831;
    public static final int view_title = 2131165902;
    public static final int view_verified_fail_status = 2131166833;
    public static final int view_verified_going_status = 2131166832;
    public static final int viewpager = 2131165268;
    /**
     * viewpager_nearby, viewpager_nearby_line, viewpager_topic and viewpager_topic_line are
     * 2131166202 to 2131166205 in that order. Each _line value is one above its pager value.
     */
    public static final int viewpager_nearby = 2131166202;
    public static final int viewpager_nearby_line = 2131166203;
    public static final int viewpager_topic = 2131166204;
    public static final int viewpager_topic_line = 2131166205;
    public static final int vleft = 2131166341;
    public static final int wait_settle_arrow = 2131165251;
    public static final int wait_settle_layout = 2131165249;
    public static final int wait_settle_tv = 2131165250;
    /**
     * webView (2131165286) and webview (2131165212) are separate fields 74 apart. webViewLine
     * (2131165285) is one below webView, not near webview.
     */
    public static final int webView = 2131165286;
    public static final int webViewLine = 2131165285;
    public static final int webview = 2131165212;
    public static final int weibo_empty = 2131166803;
    public static final int weixin_textView = 2131166346;
    /**
     * withdraw_money_value (2131165861) to withdraw_info (…875) is one run, with
     * withdraw_detail_title_bar at …863. withdraw_layout (2131165254), withdraw_arrow (…255),
     * withdraw_info_text (…257) and withdraw_state (2131166323) lie outside it.
     */
    public static final int withdraw_account_create_date_str = 2131165870;
    public static final int withdraw_account_create_date_tv = 2131165871;
    public static final int withdraw_account_name_tv = 2131165868;
    public static final int withdraw_account_no_or_mail = 2131165869;
    public static final int withdraw_account_str = 2131165866;
    public static final int withdraw_account_type_tv = 2131165867;
    public static final int withdraw_arrow = 2131165255;
    public static final int withdraw_detail_title_bar = 2131165863;
    public static final int withdraw_info = 2131165875;
    public static final int withdraw_info_text = 2131165257;
    public static final int withdraw_layout = 2131165254;
    public static final int withdraw_money_all = 2131165862;
    public static final int withdraw_money_value = 2131165861;
    public static final int withdraw_price_str = 2131165864;
    public static final int withdraw_price_tv = 2131165865;
    public static final int withdraw_state = 2131166323;
    public static final int withdraw_state_pic_layout = 2131165874;
    public static final int withdraw_state_tv = 2131165873;
    public static final int withdraw_success_image = 2131165872;
    public static final int wxline = 2131165318;
    public static final int xg_progressloading_progressbar = 2131166869;
    public static final int xg_progressloading_textView = 2131166870;
    /**
     * The ymdialog_ values fill 2131166887 to 2131166895. They start with ymdialog_title and
     * ymdialog_title_seperator and end with ymdialog_left_button (…893), ymdialog_button_seperator
     * (…894) and ymdialog_right_button (…895), so each seperator value lies between the parts it
     * is named after.
     */
    public static final int ymdialog_bottom_btn_layout = 2131166892;
    public static final int ymdialog_button_seperator = 2131166894;
    public static final int ymdialog_content = 2131166889;
    public static final int ymdialog_content_seperator = 2131166891;
    public static final int ymdialog_left_button = 2131166893;
    public static final int ymdialog_listview = 2131166890;
    public static final int ymdialog_right_button = 2131166895;
    public static final int ymdialog_title = 2131166887;
    public static final int ymdialog_title_seperator = 2131166888;
    /**
     * The ymtitlebar_ values fill 2131166874 to 2131166886. The order is: layout, left_btn_layout,
     * left_btn, left_btn_image, title_layout, title_logo, title_text, tabhost, tabitem1 (…882),
     * tabitem2 (…883), right_btn_layout, right_btn, right_btn_image. The run ends one below
     * ymdialog_title (2131166887).
     */
    public static final int ymtitlebar_layout = 2131166874;
    public static final int ymtitlebar_left_btn = 2131166876;
    public static final int ymtitlebar_left_btn_image = 2131166877;
    public static final int ymtitlebar_left_btn_layout = 2131166875;
    public static final int ymtitlebar_right_btn = 2131166885;
    public static final int ymtitlebar_right_btn_image = 2131166886;
    public static final int ymtitlebar_right_btn_layout = 2131166884;
    public static final int ymtitlebar_tabhost = 2131166881;
    public static final int ymtitlebar_tabitem1 = 2131166882;
    public static final int ymtitlebar_tabitem2 = 2131166883;
    public static final int ymtitlebar_title_layout = 2131166878;
    public static final int ymtitlebar_title_logo = 2131166879;
    public static final int ymtitlebar_title_text = 2131166880;
}
