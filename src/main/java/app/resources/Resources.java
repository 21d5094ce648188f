/*
 * Maps resource names to int keys, with one nested static holder for each kind: animations,
 * attributes, colors, drawables, dimensions, view ids, integers, layouts, xml files, styleable
 * sets, styles and strings. Nothing in this class reads its own values, and every member is public
 * static, so any code can name a field to get its key. Most fields are constants fixed where they
 * are declared. A few in Id, Layout and String are blank finals, filled by a static initializer
 * that runs when that holder is first initialized. Styleable ties Attr keys to positions: each
 * int[] lists Attr values in rising order, and its index constants give the slot of each
 * attribute.
 */
package app.resources;

/**
 * Declares nothing of its own beyond the twelve nested holders. Being final it cannot be
 * subclassed, and its only constructor is the implicit public no-argument one. Inside this class
 * the nested names Integer and String shadow java.lang.Integer and java.lang.String. Any code
 * added here that means the library types must write them fully qualified, for example
 * java.lang.String; otherwise a declaration like String s silently gets the holder class.
 */
public final class Resources {
    /**
     * Both fields are constant variables under Java's rules, because they are static final ints
     * with a literal initializer. A class that reads one takes the value in when that class itself
     * is compiled, so a value changed here reaches it only after it is recompiled. The same holds
     * for every literal-initialized field below, but not for the blank finals set in the static
     * blocks of Id, Layout and String.
     */
    public static final class Anim {
        /**
         * Every nested holder has a public empty constructor like this one. An instance would
         * carry no state, because all fields are static, so code reads the fields through the
         * class name instead.
         */
        public Anim() {
        }

        /**
         * Show and dismiss are separate keys that differ by one (2130968620 minus 2130968619).
         * Both are plain ints, so a caller that uses the wrong one gets the other entry with no
         * error at run time.
         */
        public static final int tt_dislike_animation_dismiss = 2130968619;
        public static final int tt_dislike_animation_show = 2130968620;
    }

    /**
     * Holds eleven attribute keys, and each one appears again as an element of exactly one
     * Styleable array. A value changed here must be changed in that array too, or the array and
     * the field stop matching. Fields are listed in name order, not value order: alphaOffsetStep
     * (2130772567) comes before yOffsetStep (2130772566).
     */
    public static final class Attr {
        public Attr() {
        }

        /**
         * Sits at index 1 of Styleable.SwipCardsView. That array is in rising value order, and
         * only yOffsetStep (2130772566) is lower, so SwipCardsView_alphaOffsetStep is 1.
         */
        public static final int alphaOffsetStep = 2130772567;
        /**
         * Although it is declared first among the civ_ keys, 2130772309 is one above
         * civ_border_width. It therefore takes slot 1 in Styleable.CircleImageView, matching
         * CircleImageView_civ_border_color = 1.
         */
        public static final int civ_border_color = 2130772309;
        /**
         * 2130772310 is the third-lowest civ_ key, so it is element 2 of Styleable.CircleImageView
         * and CircleImageView_civ_border_overlay is 2.
         */
        public static final int civ_border_overlay = 2130772310;
        /**
         * 2130772308 is the lowest civ_ value, which makes it the first element of
         * Styleable.CircleImageView and gives CircleImageView_civ_border_width the value 0.
         */
        public static final int civ_border_width = 2130772308;
        /**
         * At 2130772312 this is the highest of the five civ_ keys, so it lands last, at index 4.
         * It is declared before civ_fill_color (2130772311, index 3), which shows again that
         * declaration order does not set slot order.
         */
        public static final int civ_circle_background_color = 2130772312;
        public static final int civ_fill_color = 2130772311;
        /**
         * This is the only element of Styleable.GifView, so its index there is 0. It does not
         * appear in GifTextureView, whose two elements stop at isOpaque (2130772374).
         */
        public static final int freezesAnimation = 2130772375;
        /**
         * gifSource (2130772373) and isOpaque (2130772374) are the two elements of
         * Styleable.GifTextureView in that order, so their index constants are 0 and 1.
         */
        public static final int gifSource = 2130772373;
        public static final int isOpaque = 2130772374;
        /**
         * 2130772568 is the highest of the three offset-step keys, so it is last in
         * Styleable.SwipCardsView, and SwipCardsView_scaleOffsetStep is 2.
         */
        public static final int scaleOffsetStep = 2130772568;
        /**
         * 2130772566 is the lowest of the three offset-step keys. That puts it first in
         * Styleable.SwipCardsView with index 0, even though it is declared last here.
         */
        public static final int yOffsetStep = 2130772566;
    }

    /**
     * Unlike Attr, the keys in this holder rise line by line, from ad_title_bg (2131492872) up to
     * white (2131493157). Each field stores a key to look a colour up by, not a packed colour.
     * Consecutive entries, such as the alert_dialog_confirm_ keys 2131492874 to 2131492880, differ
     * by one, which colour values would not do.
     */
    public static final class Color {
        public Color() {
        }

        public static final int ad_title_bg = 2131492872;
        public static final int alert_dialog_confirm_btn_left_color = 2131492874;
        public static final int alert_dialog_confirm_btn_left_text_color = 2131492875;
        public static final int alert_dialog_confirm_btn_right_color = 2131492876;
        public static final int alert_dialog_confirm_btn_right_text_color = 2131492877;
        public static final int alert_dialog_confirm_message_color = 2131492878;
        public static final int alert_dialog_confirm_solid_color = 2131492879;
        public static final int alert_dialog_confirm_stroke_color = 2131492880;
        public static final int appdownloader_detail_download_blue = 2131492882;
        public static final int appdownloader_detail_download_blue_pressed = 2131492883;
        public static final int appdownloader_detail_download_divider = 2131492884;
        public static final int appdownloader_detail_download_gray = 2131492885;
        public static final int appdownloader_detail_download_white = 2131492886;
        public static final int appdownloader_detail_download_white_pressed = 2131492887;
        public static final int appdownloader_notification_material_background_color = 2131492888;
        public static final int appdownloader_notification_title_color = 2131492889;
        public static final int appdownloader_s1 = 2131492890;
        public static final int appdownloader_s13 = 2131492891;
        public static final int appdownloader_s18 = 2131492892;
        public static final int appdownloader_s4 = 2131492893;
        public static final int appdownloader_s8 = 2131492894;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark are three distinct keys (2131492932 to
         * 2131492934), even though they sort together by name.
         */
        public static final int colorAccent = 2131492932;
        public static final int colorPrimary = 2131492933;
        public static final int colorPrimaryDark = 2131492934;
        public static final int common_white = 2131492935;
        public static final int default_window_bg = 2131492938;
        /**
         * From tt_cancle_bg (2131493107) to tt_white (2131493156) there is one key per line with
         * no gaps: fifty fields and fifty consecutive values.
         */
        public static final int tt_cancle_bg = 2131493107;
        public static final int tt_divider = 2131493108;
        public static final int tt_download_app_name = 2131493109;
        public static final int tt_download_bar_background = 2131493110;
        public static final int tt_download_bar_background_new = 2131493111;
        public static final int tt_download_text_background = 2131493112;
        public static final int tt_draw_btn_back = 2131493113;
        public static final int tt_full_screen_skip_bg = 2131493114;
        public static final int tt_header_font = 2131493115;
        public static final int tt_heise3 = 2131493116;
        public static final int tt_listview = 2131493117;
        public static final int tt_listview_press = 2131493118;
        public static final int tt_rating_comment = 2131493119;
        public static final int tt_rating_comment_vertical = 2131493120;
        public static final int tt_rating_star = 2131493121;
        public static final int tt_skip_red = 2131493122;
        public static final int tt_ssxinbaise4 = 2131493123;
        public static final int tt_ssxinbaise4_press = 2131493124;
        public static final int tt_ssxinheihui3 = 2131493125;
        public static final int tt_ssxinhongse1 = 2131493126;
        public static final int tt_ssxinmian1 = 2131493127;
        public static final int tt_ssxinmian11 = 2131493128;
        public static final int tt_ssxinmian15 = 2131493129;
        public static final int tt_ssxinmian6 = 2131493130;
        public static final int tt_ssxinmian7 = 2131493131;
        public static final int tt_ssxinmian8 = 2131493132;
        public static final int tt_ssxinxian11 = 2131493133;
        public static final int tt_ssxinxian11_selected = 2131493134;
        public static final int tt_ssxinxian3 = 2131493135;
        public static final int tt_ssxinxian3_press = 2131493136;
        public static final int tt_ssxinzi12 = 2131493137;
        public static final int tt_ssxinzi15 = 2131493138;
        public static final int tt_ssxinzi4 = 2131493139;
        public static final int tt_ssxinzi9 = 2131493140;
        public static final int tt_text_font = 2131493141;
        public static final int tt_titlebar_background_dark = 2131493142;
        public static final int tt_titlebar_background_ffffff = 2131493143;
        public static final int tt_titlebar_background_light = 2131493144;
        public static final int tt_trans_black = 2131493145;
        public static final int tt_trans_half_black = 2131493146;
        public static final int tt_transparent = 2131493147;
        public static final int tt_video_player_text = 2131493148;
        public static final int tt_video_player_text_withoutnight = 2131493149;
        public static final int tt_video_playerbg_color = 2131493150;
        public static final int tt_video_shadow_color = 2131493151;
        public static final int tt_video_shaoow_color_fullscreen = 2131493152;
        public static final int tt_video_time_color = 2131493153;
        public static final int tt_video_traffic_tip_background_color = 2131493154;
        public static final int tt_video_transparent = 2131493155;
        /**
         * tt_white (2131493156) and white (2131493157) are different keys. Replacing one with the
         * other in a caller refers to a different entry, even though the names look alike.
         */
        public static final int tt_white = 2131493156;
        public static final int white = 2131493157;
    }

    /**
     * Drawable keys also rise in declaration order, from appdownloader_action_bg (2130837590) to
     * tt_white_lefterbackicon_titlebar_press (2130837935). Each pressed, normal, dark or selector
     * variant has its own key, so a caller must name the exact variant it wants.
     */
    public static final class Drawable {
        public Drawable() {
        }

        public static final int appdownloader_action_bg = 2130837590;
        public static final int appdownloader_ad_detail_download_progress = 2130837591;
        public static final int appdownloader_detail_download_progress_bar_horizontal = 2130837592;
        public static final int appdownloader_detail_download_success_bg = 2130837593;
        public static final int appdownloader_download_progress_bar_horizontal = 2130837594;
        public static final int appdownloader_download_progress_bar_horizontal_night = 2130837595;
        /**
         * btn_bg_blue, btn_bg_creative and btn_bg_red are three keys in a row (2130837614 to
         * 2130837616), ordered by name.
         */
        public static final int btn_bg_blue = 2130837614;
        public static final int btn_bg_creative = 2130837615;
        public static final int btn_bg_red = 2130837616;
        public static final int circle_solid_main = 2130837624;
        public static final int common_lock_bg = 2130837629;
        /**
         * dislike_icon (2130837641) and tt_dislike_icon (2130837871) are unrelated keys, not
         * aliases.
         */
        public static final int dislike_icon = 2130837641;
        /**
         * Name order puts four before one, three and two, so these keys run four = 2130837663, one
         * = 2130837664, three = 2130837665, two = 2130837666. Code that wants the steps in
         * counting order must pick them by name, not by key order.
         */
        public static final int ic_lock_charge_four = 2130837663;
        public static final int ic_lock_charge_one = 2130837664;
        public static final int ic_lock_charge_three = 2130837665;
        public static final int ic_lock_charge_two = 2130837666;
        public static final int ic_lock_cross_one = 2130837667;
        public static final int ic_lock_icon = 2130837668;
        /**
         * Here the keys happen to rise with the number in the name, 30 → 2130837722, 60 →
         * 2130837723, 90 → 2130837724, because the text "30" sorts before "60" and "90".
         */
        public static final int lock_battery_charging_30 = 2130837722;
        public static final int lock_battery_charging_60 = 2130837723;
        public static final int lock_battery_charging_90 = 2130837724;
        public static final int sec_dlg_btn_shap = 2130837819;
        public static final int sec_dlg_shap = 2130837820;
        /**
         * The tt_ drawables from here on run from 2130837855 to 2130837935 with one key per line.
         * A press or for_dark variant always sits next to its plain name, for example
         * tt_lefterbackicon_titlebar (2130837881) and tt_lefterbackicon_titlebar_for_dark
         * (2130837882).
         */
        public static final int tt_ad_cover_btn_begin_bg = 2130837855;
        public static final int tt_ad_cover_btn_draw_begin_bg = 2130837856;
        public static final int tt_ad_download_progress_bar_horizontal = 2130837857;
        public static final int tt_ad_logo_small = 2130837858;
        public static final int tt_ad_skip_btn_bg = 2130837859;
        public static final int tt_back_video = 2130837860;
        public static final int tt_browser_download_selector = 2130837861;
        public static final int tt_browser_progress_style = 2130837862;
        public static final int tt_circle_solid_mian = 2130837863;
        public static final int tt_close_move_detail = 2130837864;
        public static final int tt_close_move_details_normal = 2130837865;
        public static final int tt_close_move_details_pressed = 2130837866;
        public static final int tt_custom_dialog_bg = 2130837867;
        public static final int tt_detail_video_btn_bg = 2130837868;
        public static final int tt_dislike_bottom_seletor = 2130837869;
        public static final int tt_dislike_cancle_bg_selector = 2130837870;
        public static final int tt_dislike_icon = 2130837871;
        public static final int tt_dislike_middle_seletor = 2130837872;
        public static final int tt_dislike_top_bg = 2130837873;
        public static final int tt_dislike_top_seletor = 2130837874;
        public static final int tt_download_corner_bg = 2130837875;
        public static final int tt_enlarge_video = 2130837876;
        public static final int tt_forward_video = 2130837877;
        public static final int tt_leftbackbutton_titlebar_photo_preview = 2130837878;
        public static final int tt_leftbackicon_selector = 2130837879;
        public static final int tt_leftbackicon_selector_for_dark = 2130837880;
        public static final int tt_lefterbackicon_titlebar = 2130837881;
        public static final int tt_lefterbackicon_titlebar_for_dark = 2130837882;
        public static final int tt_lefterbackicon_titlebar_press = 2130837883;
        public static final int tt_lefterbackicon_titlebar_press_for_dark = 2130837884;
        public static final int tt_mute = 2130837885;
        public static final int tt_mute_btn_bg = 2130837886;
        public static final int tt_new_pause_video = 2130837887;
        public static final int tt_new_pause_video_press = 2130837888;
        public static final int tt_new_play_video = 2130837889;
        public static final int tt_normalscreen_loading = 2130837890;
        public static final int tt_play_movebar_textpage = 2130837891;
        public static final int tt_refreshing_video_textpage = 2130837892;
        public static final int tt_refreshing_video_textpage_normal = 2130837893;
        public static final int tt_refreshing_video_textpage_pressed = 2130837894;
        public static final int tt_reward_countdown_bg = 2130837895;
        public static final int tt_reward_full_new_bar_bg = 2130837896;
        public static final int tt_reward_full_new_bar_btn_bg = 2130837897;
        public static final int tt_reward_full_video_backup_btn_bg = 2130837898;
        public static final int tt_reward_video_download_btn_bg = 2130837899;
        public static final int tt_seek_progress = 2130837900;
        public static final int tt_seek_thumb = 2130837901;
        public static final int tt_seek_thumb_fullscreen = 2130837902;
        public static final int tt_seek_thumb_fullscreen_press = 2130837903;
        public static final int tt_seek_thumb_fullscreen_selector = 2130837904;
        public static final int tt_seek_thumb_normal = 2130837905;
        public static final int tt_seek_thumb_press = 2130837906;
        public static final int tt_shadow_btn_back = 2130837907;
        public static final int tt_shadow_btn_back_withoutnight = 2130837908;
        public static final int tt_shadow_fullscreen_top = 2130837909;
        public static final int tt_shadow_lefterback_titlebar = 2130837910;
        public static final int tt_shadow_lefterback_titlebar_press = 2130837911;
        public static final int tt_shadow_lefterback_titlebar_press_withoutnight = 2130837912;
        public static final int tt_shadow_lefterback_titlebar_withoutnight = 2130837913;
        public static final int tt_shrink_fullscreen = 2130837914;
        public static final int tt_shrink_video = 2130837915;
        public static final int tt_skip_text_bg = 2130837916;
        public static final int tt_splash_mute = 2130837917;
        public static final int tt_splash_unmute = 2130837918;
        public static final int tt_star_empty_bg = 2130837919;
        public static final int tt_star_full_bg = 2130837920;
        public static final int tt_stop_movebar_textpage = 2130837921;
        public static final int tt_titlebar_close_drawable = 2130837922;
        public static final int tt_titlebar_close_for_dark = 2130837923;
        public static final int tt_titlebar_close_press = 2130837924;
        public static final int tt_titlebar_close_press_for_dark = 2130837925;
        public static final int tt_titlebar_close_seletor = 2130837926;
        public static final int tt_titlebar_close_seletor_for_dark = 2130837927;
        public static final int tt_unmute = 2130837928;
        public static final int tt_video_black_desc_gradient = 2130837929;
        public static final int tt_video_close_drawable = 2130837930;
        public static final int tt_video_loading_progress_bar = 2130837931;
        public static final int tt_video_progress_drawable = 2130837932;
        public static final int tt_video_traffic_continue_play_bg = 2130837933;
        public static final int tt_white_lefterbackicon_titlebar = 2130837934;
        public static final int tt_white_lefterbackicon_titlebar_press = 2130837935;
    }

    /**
     * Dimension keys in rising order. The number stored is a key to look the size up by, not the
     * size itself. For example, tt_video_container_maxheight holds 2131230962 and
     * tt_video_container_minheight holds 2131230963, so comparing the two fields compares keys,
     * not heights.
     */
    public static final class Dimen {
        public Dimen() {
        }

        public static final int activity_horizontal_margin = 2131230806;
        public static final int activity_vertical_margin = 2131230807;
        /**
         * The seven alert_dialog_confirm_ keys run from 2131230808 to 2131230814 in name order,
         * with separate keys for padding, text size, corners and margin.
         */
        public static final int alert_dialog_confirm_btn_padding = 2131230808;
        public static final int alert_dialog_confirm_btn_text_size = 2131230809;
        public static final int alert_dialog_confirm_corners = 2131230810;
        public static final int alert_dialog_confirm_img_padding = 2131230811;
        public static final int alert_dialog_confirm_margin = 2131230812;
        public static final int alert_dialog_confirm_message_padding = 2131230813;
        public static final int alert_dialog_confirm_message_text_size = 2131230814;
        public static final int tt_video_container_maxheight = 2131230962;
        public static final int tt_video_container_minheight = 2131230963;
        public static final int tt_video_cover_padding_horizon = 2131230964;
        public static final int tt_video_cover_padding_vertical = 2131230965;
    }

    /**
     * View id keys. Unlike most holders, their declaration order does not follow value order:
     * ad_contentPanel is 2131624317, but the next line, ad_logo_img, is 2131624149. Five fields
     * have no initializer and are set in the static block at the end of this class. That block
     * makes them non-constant, while every other id here is a constant variable.
     */
    public static final class Id {
        public Id() {
        }

        /**
         * This is a blank final, so it is not a compile-time constant. It cannot be used as a case
         * label in a switch, and each read goes through the field. The first read initializes Id
         * and runs its static block, which sets it to 2131624181.
         */
        public static final int ad_container;
        /**
         * ad_contentPanel has a literal initializer, so it is a constant variable. Reading it does
         * not initialize Id, and it can serve as a case label, unlike ad_container above.
         */
        public static final int ad_contentPanel = 2131624317;
        public static final int ad_logo_img = 2131624149;
        public static final int ad_title_creative_btn_layout = 2131624148;
        public static final int alertdialogcomfirm_view = 2131624163;
        public static final int alertdialogconfirm_cancel = 2131624167;
        public static final int alertdialogconfirm_confirm = 2131624168;
        public static final int alertdialogconfirm_message = 2131624166;
        public static final int alertdialogconfirm_message_scroll = 2131624165;
        public static final int alertdialogconfirm_title = 2131624164;
        public static final int appdownloader_action = 2131624224;
        public static final int appdownloader_desc = 2131624216;
        public static final int appdownloader_download_progress = 2131624223;
        public static final int appdownloader_download_size = 2131624221;
        public static final int appdownloader_download_status = 2131624222;
        public static final int appdownloader_download_success = 2131624217;
        public static final int appdownloader_download_success_size = 2131624218;
        public static final int appdownloader_download_success_status = 2131624219;
        public static final int appdownloader_download_text = 2131624220;
        public static final int appdownloader_icon = 2131624215;
        public static final int appdownloader_root = 2131624214;
        public static final int banner_container = 2131624105;
        public static final int btn_banner_download = 2131624103;
        public static final int btn_banner_landingpage = 2131624104;
        public static final int btn_express_load = 2131624135;
        public static final int btn_listitem_creative = 2131624153;
        public static final int btn_listitem_remove = 2131624161;
        public static final int btn_listitem_stop = 2131624160;
        public static final int btn_reward_load = 2131624114;
        public static final int btn_reward_load_vertical = 2131624115;
        public static final int btn_reward_show = 2131624116;
        public static final int dlg_layout = 2131624465;
        public static final int express_container = 2131624136;
        public static final int express_height = 2131624134;
        public static final int express_width = 2131624133;
        /**
         * This is a blank final assigned 2131624492 in the static block, so it carries the same
         * switch and initialization limits as ad_container.
         */
        public static final int fram_UnLockContainer;
        public static final int icon_source_layout = 2131624142;
        public static final int imgv_BatteryIcon = 2131624126;
        public static final int imgv_LockIcon = 2131624493;
        /**
         * This blank final is set in the static block, to 2131624490, one below txtv_UnlockTips
         * (2131624491).
         */
        public static final int imgv_LockLine;
        public static final int iv_listitem_dislike = 2131624162;
        public static final int iv_listitem_express = 2131624316;
        public static final int iv_listitem_icon = 2131624151;
        public static final int iv_listitem_image = 2131624150;
        public static final int iv_listitem_image1 = 2131624145;
        public static final int iv_listitem_image2 = 2131624146;
        public static final int iv_listitem_image3 = 2131624147;
        public static final int iv_listitem_video = 2131624154;
        public static final int layout_image_group = 2131624144;
        public static final int linel_ChargeContainer = 2131624125;
        public static final int linel_LockTime = 2131624122;
        /**
         * This blank final is assigned 2131624274 in the static block below. Like the other four
         * there, it is not usable as a case label.
         */
        public static final int lv_dislike_custom;
        public static final int mSlideContainer = 2131624119;
        public static final int my_list = 2131624106;
        public static final int native_insert_ad_img = 2131624336;
        public static final int native_insert_ad_logo = 2131624338;
        public static final int native_insert_ad_root = 2131624335;
        public static final int native_insert_close_icon_img = 2131624337;
        public static final int native_insert_dislike_text = 2131624339;
        /**
         * The radio ids rb_fra_linear (2131624108), rb_fra_grid (2131624109) and rb_fra_staggered
         * (2131624110) are consecutive keys, but listed in name order, not key order.
         */
        public static final int rb_fra_grid = 2131624109;
        public static final int rb_fra_linear = 2131624108;
        public static final int rb_fra_orientation_h = 2131624113;
        public static final int rb_fra_orientation_v = 2131624112;
        public static final int rb_fra_staggered = 2131624110;
        public static final int relel_ContentContainer = 2131624120;
        public static final int relel_LockTitle = 2131624121;
        public static final int rg_fra_group = 2131624107;
        public static final int rg_fra_group_orientation = 2131624111;
        public static final int sec_webview = 2131624467;
        public static final int show_ad_dialog = 2131624117;
        public static final int show_ad_dialog_landingpage = 2131624118;
        public static final int top_layout = 2131624500;
        public static final int tt_battery_time_layout = 2131624586;
        public static final int tt_browser_download_btn = 2131624536;
        public static final int tt_browser_download_btn_stub = 2131624521;
        public static final int tt_browser_progress = 2131624522;
        public static final int tt_browser_titlebar_dark_view_stub = 2131624519;
        public static final int tt_browser_titlebar_view_stub = 2131624518;
        public static final int tt_browser_webview = 2131624520;
        public static final int tt_browser_webview_loading = 2131624523;
        public static final int tt_click_lower_non_content_layout = 2131624506;
        public static final int tt_click_upper_non_content_layout = 2131624499;
        public static final int tt_column_line = 2131624541;
        public static final int tt_comment_backup = 2131624513;
        public static final int tt_comment_vertical = 2131624505;
        public static final int tt_dislike_header_back = 2131624546;
        public static final int tt_dislike_header_tv = 2131624547;
        public static final int tt_dislike_title_content = 2131624545;
        public static final int tt_filer_words_lv = 2131624548;
        public static final int tt_filer_words_lv_second = 2131624549;
        public static final int tt_image = 2131624538;
        public static final int tt_insert_ad_img = 2131624550;
        public static final int tt_insert_ad_logo = 2131624552;
        public static final int tt_insert_ad_text = 2131624553;
        public static final int tt_insert_dislike_icon_img = 2131624551;
        public static final int tt_insert_express_ad_fl = 2131624554;
        public static final int tt_insert_express_dislike_icon_img = 2131624555;
        public static final int tt_item_arrow = 2131624544;
        public static final int tt_item_tv = 2131624543;
        public static final int tt_message = 2131624539;
        public static final int tt_native_video_container = 2131624530;
        public static final int tt_native_video_frame = 2131624557;
        public static final int tt_native_video_img_cover = 2131624559;
        public static final int tt_native_video_img_cover_viewStub = 2131624558;
        public static final int tt_native_video_img_id = 2131624560;
        public static final int tt_native_video_layout = 2131624556;
        public static final int tt_native_video_play = 2131624561;
        public static final int tt_native_video_titlebar = 2131624526;
        public static final int tt_negtive = 2131624540;
        public static final int tt_playable_ad_close = 2131624525;
        public static final int tt_playable_ad_close_layout = 2131624524;
        public static final int tt_positive = 2131624542;
        public static final int tt_rb_score = 2131624504;
        public static final int tt_rb_score_backup = 2131624512;
        public static final int tt_reward_ad_appname = 2131624503;
        public static final int tt_reward_ad_appname_backup = 2131624511;
        public static final int tt_reward_ad_countdown = 2131624496;
        public static final int tt_reward_ad_download = 2131624507;
        public static final int tt_reward_ad_download_backup = 2131624514;
        public static final int tt_reward_ad_download_layout = 2131624517;
        public static final int tt_reward_ad_icon = 2131624502;
        public static final int tt_reward_ad_icon_backup = 2131624510;
        public static final int tt_reward_browser_webview = 2131624508;
        public static final int tt_reward_full_endcard_backup = 2131624509;
        public static final int tt_reward_root = 2131624494;
        public static final int tt_rl_download = 2131624531;
        public static final int tt_root_view = 2131624573;
        public static final int tt_splash_ad_gif = 2131624563;
        public static final int tt_splash_ad_logo = 2131624566;
        public static final int tt_splash_skip_btn = 2131624565;
        public static final int tt_splash_video_ad_mute = 2131624564;
        public static final int tt_splash_video_container = 2131624562;
        public static final int tt_title = 2131624537;
        public static final int tt_titlebar_back = 2131624527;
        public static final int tt_titlebar_close = 2131624529;
        public static final int tt_titlebar_title = 2131624528;
        public static final int tt_video_ad_bottom_layout = 2131624589;
        public static final int tt_video_ad_button = 2131624535;
        public static final int tt_video_ad_button_draw = 2131624571;
        public static final int tt_video_ad_close = 2131624516;
        public static final int tt_video_ad_close_layout = 2131624515;
        public static final int tt_video_ad_cover = 2131624594;
        public static final int tt_video_ad_cover_center_layout = 2131624569;
        public static final int tt_video_ad_cover_center_layout_draw = 2131624570;
        public static final int tt_video_ad_covers = 2131624567;
        public static final int tt_video_ad_finish_cover_image = 2131624568;
        public static final int tt_video_ad_full_screen = 2131624593;
        public static final int tt_video_ad_logo_image = 2131624532;
        public static final int tt_video_ad_mute = 2131624497;
        public static final int tt_video_ad_name = 2131624534;
        public static final int tt_video_ad_replay = 2131624572;
        public static final int tt_video_back = 2131624595;
        public static final int tt_video_btn_ad_image_tv = 2131624533;
        public static final int tt_video_close = 2131624581;
        public static final int tt_video_current_time = 2131624587;
        public static final int tt_video_draw_layout_viewStub = 2131624596;
        public static final int tt_video_fullscreen_back = 2131624584;
        public static final int tt_video_loading_cover_image = 2131624575;
        public static final int tt_video_loading_progress = 2131624576;
        public static final int tt_video_loading_retry = 2131624577;
        public static final int tt_video_loading_retry_layout = 2131624574;
        public static final int tt_video_play = 2131624580;
        public static final int tt_video_progress = 2131624588;
        public static final int tt_video_retry = 2131624578;
        public static final int tt_video_retry_des = 2131624579;
        public static final int tt_video_reward_bar = 2131624501;
        public static final int tt_video_reward_container = 2131624495;
        public static final int tt_video_seekbar = 2131624591;
        public static final int tt_video_skip_ad_btn = 2131624498;
        public static final int tt_video_time_left_time = 2131624592;
        public static final int tt_video_time_play = 2131624590;
        public static final int tt_video_title = 2131624582;
        public static final int tt_video_top_layout = 2131624583;
        public static final int tt_video_top_title = 2131624585;
        public static final int tt_video_traffic_continue_play_btn = 2131624600;
        public static final int tt_video_traffic_continue_play_tv = 2131624601;
        public static final int tt_video_traffic_tip_layout = 2131624598;
        public static final int tt_video_traffic_tip_layout_viewStub = 2131624597;
        public static final int tt_video_traffic_tip_tv = 2131624599;
        public static final int tulv_UnlockView = 2131624128;
        public static final int tv_listitem_ad_desc = 2131624143;
        public static final int tv_listitem_ad_source = 2131624152;
        public static final int tv_listitem_ad_title = 2131624156;
        public static final int tv_source_desc_layout = 2131624159;
        public static final int txtv_ChargePercent = 2131624127;
        public static final int txtv_LockDate = 2131624124;
        public static final int txtv_LockTime = 2131624123;
        /**
         * This blank final is set to 2131624491 in the static block, so reading it initializes Id
         * first.
         */
        public static final int txtv_UnlockTips;
        public static final int webview_layout = 2131624466;

        static {
            // Runs once, when Id is initialized, and assigns each of the five blank finals exactly
            // once, as Java's definite-assignment rule requires. Dropping a line here leaves that
            // field unassigned and the class no longer compiles. Reading a literal field such as
            // Id.tt_title does not initialize Id, so this block may not have run yet at that
            // point, which is harmless because that read never depends on it.
            ad_container = 2131624181;
            fram_UnLockContainer = 2131624492;
            imgv_LockLine = 2131624490;
            lv_dislike_custom = 2131624274;
            txtv_UnlockTips = 2131624491;
        }
    }

    /**
     * Inside Resources, this nested Integer shadows java.lang.Integer. Its fields are keys for
     * integer entries, not the integers themselves. For example, tt_video_progress_max holds
     * 2131427344, which is a key to look the maximum up by, and charge_battery_anim_frame_duration
     * holds a key, not a duration.
     */
    public static final class Integer {
        public Integer() {
        }

        public static final int charge_battery_anim_frame_duration = 2131427335;
        public static final int charge_drag_anim_frame_duration = 2131427336;
        public static final int charge_slide_torch_duration = 2131427337;
        public static final int lock_cross_duration = 2131427340;
        public static final int tt_video_progress_max = 2131427344;
    }

    /**
     * Layout keys rise in declaration order, including the three blank finals set in the static
     * block below. For example, dlg_dislike_custom (2130903136) falls between
     * appdownloader_notification_layout (2130903110) and listitem_ad_download_btn_layout
     * (2130903152).
     */
    public static final class Layout {
        public Layout() {
        }

        public static final int activity_banner = 2130903068;
        public static final int activity_feed_listview = 2130903069;
        public static final int activity_feed_recycler = 2130903070;
        public static final int activity_full_screen_video = 2130903071;
        public static final int activity_insert_ad = 2130903072;
        public static final int activity_locker = 2130903073;
        public static final int activity_main = 2130903075;
        public static final int activity_native_express = 2130903076;
        public static final int activity_native_express_listview = 2130903077;
        public static final int activity_reward_video = 2130903078;
        public static final int ad_group_img = 2130903082;
        public static final int ad_vertical_img = 2130903101;
        public static final int alert_dialog_retry_cancel = 2130903102;
        public static final int appdownloader_notification_layout = 2130903110;
        /**
         * This is a blank final assigned 2130903136 in the static block below, so it is not a
         * compile-time constant and cannot be a case label.
         */
        public static final int dlg_dislike_custom;
        public static final int listitem_ad_download_btn_layout = 2130903152;
        public static final int listitem_ad_group_pic = 2130903153;
        public static final int listitem_ad_icon_source_layout = 2130903154;
        public static final int listitem_ad_large_pic = 2130903155;
        public static final int listitem_ad_large_video = 2130903156;
        public static final int listitem_ad_native_express = 2130903157;
        public static final int listitem_ad_small_pic = 2130903158;
        public static final int listitem_ad_title_creative_btn_layout = 2130903159;
        public static final int listitem_ad_vertical_pic = 2130903160;
        public static final int native_insert_ad_layout = 2130903163;
        public static final int sec_dlg = 2130903215;
        /**
         * touch_pull_down_view (2130903233) and touch_to_unlock_view (2130903234) are blank finals
         * filled in the static block. Their values sit just below tt_activity_full_video
         * (2130903235).
         */
        public static final int touch_pull_down_view;
        public static final int touch_to_unlock_view;
        public static final int tt_activity_full_video = 2130903235;
        public static final int tt_activity_full_video_new_bar_3_style = 2130903236;
        public static final int tt_activity_full_video_newstyle = 2130903237;
        public static final int tt_activity_reward_and_full_video_bar = 2130903238;
        public static final int tt_activity_reward_and_full_video_new_bar = 2130903239;
        public static final int tt_activity_reward_video_newstyle = 2130903240;
        public static final int tt_activity_rewardvideo = 2130903241;
        public static final int tt_activity_rewardvideo_new_bar_3_style = 2130903242;
        public static final int tt_activity_ttlandingpage = 2130903243;
        public static final int tt_activity_ttlandingpage_playable = 2130903244;
        public static final int tt_activity_videolandingpage = 2130903245;
        public static final int tt_browser_download_layout = 2130903246;
        public static final int tt_browser_titlebar = 2130903247;
        public static final int tt_browser_titlebar_for_dark = 2130903248;
        public static final int tt_custom_dailog_layout = 2130903249;
        public static final int tt_dialog_listview_item = 2130903250;
        public static final int tt_dislike_dialog_layout = 2130903251;
        public static final int tt_insert_ad_layout = 2130903252;
        public static final int tt_insert_express_ad_layout = 2130903253;
        public static final int tt_native_video_ad_view = 2130903254;
        public static final int tt_native_video_img_cover_layout = 2130903255;
        public static final int tt_splash_view = 2130903256;
        public static final int tt_video_ad_cover_layout = 2130903257;
        public static final int tt_video_detail_layout = 2130903258;
        public static final int tt_video_draw_btn_layout = 2130903259;
        public static final int tt_video_play_layout_for_live = 2130903260;
        public static final int tt_video_traffic_tip = 2130903261;
        public static final int tt_video_traffic_tips_layout = 2130903262;

        static {
            dlg_dislike_custom = 2130903136;
            touch_pull_down_view = 2130903233;
            touch_to_unlock_view = 2130903234;
        }
    }

    /**
     * Only two keys, 2131099648 and 2131099650, one for each named xml entry.
     */
    public static final class Xml {
        public Xml() {
        }

        public static final int file_paths = 2131099648;
        public static final int network_config = 2131099650;
    }

    /**
     * Links attribute keys to positions. Each int[] lists Attr values in rising order, and each
     * Array_attribute constant is the position of that attribute in the array with the matching
     * prefix. For example, CircleImageView_civ_border_color = 1 because CircleImageView[1] is
     * 2130772309, the value of Attr.civ_border_color. Adding an attribute to an array means
     * re-deriving every index constant after its insertion point.
     */
    public static final class Styleable {
        public Styleable() {
        }

        /**
         * The five CircleImageView_ indexes 0 to 4 follow the values of the civ_ keys, not their
         * declaration order here: width 0, color 1, overlay 2, fill 3, circle background 4.
         */
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_circle_background_color = 4;
        public static final int CircleImageView_civ_fill_color = 3;
        /**
         * GifTextureView has two slots, gifSource 0 and isOpaque 1, and GifView has one,
         * freezesAnimation 0. The two arrays share no element.
         */
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int GifView_freezesAnimation = 0;
        /**
         * SwipCardsView indexes follow value order: yOffsetStep 0, alphaOffsetStep 1,
         * scaleOffsetStep 2, matching Attr values 2130772566, 2130772567 and 2130772568.
         */
        public static final int SwipCardsView_alphaOffsetStep = 1;
        public static final int SwipCardsView_scaleOffsetStep = 2;
        public static final int SwipCardsView_yOffsetStep = 0;
        /**
         * An array is never a constant variable, so these four are built when Styleable is
         * initialized, and every later read returns the same array object. final fixes only the
         * reference. The index constants above stay correct only while each element keeps its
         * position and value.
         */
        public static final int[] CircleImageView = {2130772308, 2130772309, 2130772310, 2130772311, 2130772312};
        public static final int[] GifTextureView = {2130772373, 2130772374};
        public static final int[] GifView = {2130772375};
        /**
         * Element k of this array must equal the Attr field whose SwipCardsView_ index is k. Here,
         * 2130772566 is yOffsetStep (index 0) and 2130772568 is scaleOffsetStep (index 2).
         */
        public static final int[] SwipCardsView = {2130772566, 2130772567, 2130772568};
    }

    /**
     * Style keys are listed in name order, with uppercase names first, and their values do not
     * rise. appdownloader_style_notification_text is the lowest value at 2131296425, yet it is
     * declared after Theme_Dialog_TTDownloadOld (2131296679).
     */
    public static final class Style {
        public Style() {
        }

        public static final int AppACTheme = 2131296451;
        public static final int DialogTheme = 2131296515;
        /**
         * Theme_Dialog_TTDownload (2131296678) and Theme_Dialog_TTDownloadOld (2131296679) are
         * distinct keys one apart.
         */
        public static final int Theme_Dialog_TTDownload = 2131296678;
        public static final int Theme_Dialog_TTDownloadOld = 2131296679;
        /**
         * Within the appdownloader_style_ group, the keys split into two runs: notification_text
         * and notification_title (2131296425 and 2131296426), and the two progress-bar styles
         * (2131296775 and 2131296776).
         */
        public static final int appdownloader_style_detail_download_progress_bar = 2131296775;
        public static final int appdownloader_style_notification_text = 2131296425;
        public static final int appdownloader_style_notification_title = 2131296426;
        public static final int appdownloader_style_progress_bar = 2131296776;
        public static final int style_alert_confirm_dialog = 2131296809;
        public static final int style_dialog = 2131296810;
        /**
         * The tt_ style keys run without a gap from tt_Widget_ProgressBar_Horizontal (2131296817)
         * to tt_wg_insert_dialog (2131296823). Here the uppercase W sorts first.
         */
        public static final int tt_Widget_ProgressBar_Horizontal = 2131296817;
        public static final int tt_back_view = 2131296818;
        public static final int tt_custom_dialog = 2131296819;
        public static final int tt_dislikeDialog = 2131296820;
        public static final int tt_dislikeDialogAnimation = 2131296821;
        public static final int tt_ss_popup_toast_anim = 2131296822;
        public static final int tt_wg_insert_dialog = 2131296823;
    }

    /**
     * Inside Resources, this nested String shadows java.lang.String, and a method in it that
     * declares a String parameter would get this holder type. Keys rise in declaration order.
     * app_name is the single blank final, filled in the static block at the end of this class.
     */
    public static final class String {
        public String() {
        }

        /**
         * This is a blank final assigned 2131165267 in the static block. Reading it initializes
         * this holder, and it cannot be a switch case label.
         */
        public static final int app_name;
        /**
         * The appdownloader_ string keys run without a gap from 2131165269 to 2131165300, one per
         * line in name order.
         */
        public static final int appdownloader_button_cancel_download = 2131165269;
        public static final int appdownloader_button_queue_for_wifi = 2131165270;
        public static final int appdownloader_button_start_now = 2131165271;
        public static final int appdownloader_download_percent = 2131165272;
        public static final int appdownloader_download_remaining = 2131165273;
        public static final int appdownloader_download_unknown_title = 2131165274;
        /**
         * The hours, minutes and seconds duration keys are three separate entries (2131165275 to
         * 2131165277), each looked up on its own.
         */
        public static final int appdownloader_duration_hours = 2131165275;
        public static final int appdownloader_duration_minutes = 2131165276;
        public static final int appdownloader_duration_seconds = 2131165277;
        public static final int appdownloader_label_cancel = 2131165278;
        public static final int appdownloader_label_ok = 2131165279;
        public static final int appdownloader_notification_download = 2131165280;
        public static final int appdownloader_notification_download_complete_open = 2131165281;
        public static final int appdownloader_notification_download_complete_with_install = 2131165282;
        public static final int appdownloader_notification_download_complete_without_install = 2131165283;
        public static final int appdownloader_notification_download_delete = 2131165284;
        public static final int appdownloader_notification_download_failed = 2131165285;
        public static final int appdownloader_notification_download_install = 2131165286;
        public static final int appdownloader_notification_download_open = 2131165287;
        public static final int appdownloader_notification_download_pause = 2131165288;
        public static final int appdownloader_notification_download_restart = 2131165289;
        public static final int appdownloader_notification_download_resume = 2131165290;
        public static final int appdownloader_notification_download_space_failed = 2131165291;
        public static final int appdownloader_notification_downloading = 2131165292;
        public static final int appdownloader_notification_need_wifi_for_size = 2131165293;
        public static final int appdownloader_notification_paused_in_background = 2131165294;
        public static final int appdownloader_notification_prepare = 2131165295;
        public static final int appdownloader_tip = 2131165296;
        public static final int appdownloader_wifi_recommended_body = 2131165297;
        public static final int appdownloader_wifi_recommended_title = 2131165298;
        public static final int appdownloader_wifi_required_body = 2131165299;
        public static final int appdownloader_wifi_required_title = 2131165300;
        public static final int i = 2131165303;
        public static final int load_horizontal_fullscreen_video = 2131165304;
        public static final int load_vertical_fullscreen_video = 2131165305;
        public static final int main_sdk_version_tip = 2131165306;
        public static final int pull_canceled = 2131165313;
        public static final int release_to_unlock = 2131165315;
        public static final int show_fullscreen_video = 2131165327;
        public static final int slide_up_to_unlock = 2131165330;
        /**
         * The tt_ string keys run without a gap from 2131165332 to 2131165366.
         */
        public static final int tt_00_00 = 2131165332;
        public static final int tt_ad = 2131165333;
        public static final int tt_app_name = 2131165334;
        public static final int tt_auto_play_cancel_text = 2131165335;
        public static final int tt_cancel = 2131165336;
        public static final int tt_comment_num = 2131165337;
        public static final int tt_comment_num_backup = 2131165338;
        public static final int tt_comment_score = 2131165339;
        public static final int tt_confirm_download = 2131165340;
        public static final int tt_confirm_download_have_app_name = 2131165341;
        public static final int tt_dislike_header_tv_back = 2131165342;
        public static final int tt_dislike_header_tv_title = 2131165343;
        public static final int tt_full_screen_skip_tx = 2131165344;
        public static final int tt_label_cancel = 2131165345;
        public static final int tt_label_ok = 2131165346;
        public static final int tt_no_network = 2131165347;
        public static final int tt_permission_denied = 2131165348;
        public static final int tt_request_permission_descript_external_storage = 2131165349;
        public static final int tt_request_permission_descript_location = 2131165350;
        public static final int tt_request_permission_descript_read_phone_state = 2131165351;
        public static final int tt_reward_screen_skip_tx = 2131165352;
        public static final int tt_splash_skip_tv_text = 2131165353;
        public static final int tt_tip = 2131165354;
        public static final int tt_unlike = 2131165355;
        /**
         * tt_video_bytesize, tt_video_bytesize_M and tt_video_bytesize_MB are three separate keys
         * (2131165356 to 2131165358). Choosing among them is up to the reader of this class.
         */
        public static final int tt_video_bytesize = 2131165356;
        public static final int tt_video_bytesize_M = 2131165357;
        public static final int tt_video_bytesize_MB = 2131165358;
        public static final int tt_video_continue_play = 2131165359;
        public static final int tt_video_dial_phone = 2131165360;
        public static final int tt_video_download_apk = 2131165361;
        public static final int tt_video_mobile_go_detail = 2131165362;
        public static final int tt_video_retry_des_txt = 2131165363;
        public static final int tt_video_without_wifi_tips = 2131165364;
        public static final int tt_web_title_default = 2131165365;
        public static final int tt_will_play = 2131165366;

        static {
            // Runs once, on first initialization of this holder, and gives app_name its only
            // assignment. That value, 2131165267, is the lowest key in this holder.
            app_name = 2131165267;
        }
    }
}
