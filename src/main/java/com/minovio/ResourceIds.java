/*
 * Follows the shape of Android's generated R class: one nested holder per resource type maps
 * readable names to fixed integer ids for strings, styles, attributes, dimensions, colors,
 * integers, drawables, layouts and view ids. The styleable holder ties the attribute ids together
 * by listing them in arrays and by giving each attribute's position in its array, the form that
 * Context.obtainStyledAttributes takes and indexes its TypedArray by. Most fields are compile-time
 * constants that are copied into callers when those callers compile. The few assigned in static
 * blocks are read from this class at run time instead.
 */
package com.minovio;

public final class ResourceIds {

	/**
	 * String ids looked up by name. Unlike those in ResourceAnnotations, these fields carry no
	 * resource-type annotation, so nothing marks for lint which kind of resource each one names.
	 */
	public static final class string {
		public static final int app_name = 2131165267;
		public static final int cube_ptr_hours_ago = 2131165240;
		public static final int cube_ptr_last_update = 2131165241;
		public static final int cube_ptr_minutes_ago = 2131165242;
		public static final int cube_ptr_pull_down = 2131165243;
		public static final int cube_ptr_pull_down_to_refresh = 2131165244;
		public static final int cube_ptr_refresh_complete = 2131165245;
		public static final int cube_ptr_refreshing = 2131165246;
		public static final int cube_ptr_release_to_refresh = 2131165247;
		public static final int cube_ptr_seconds_ago = 2131165248;
		public static final int load_end = 2131165205;
		public static final int load_failed = 2131165206;
		public static final int loading = 2131165207;
		public static final int status_bar_notification_info_overflow = 2131165204;
	}

	/**
	 * Style ids, each an ordinary compile-time constant that is copied into any class that reads
	 * it.
	 */
	public static final class style {
		public static final int sdk_empty_bg = 2131296807;
		public static final int sdk_empty_text = 2131296808;
		public static final int TextAppearance_Compat_Notification = 2131296414;
		public static final int TextAppearance_Compat_Notification_Info = 2131296415;
		public static final int TextAppearance_Compat_Notification_Line2 = 2131296644;
		public static final int TextAppearance_Compat_Notification_Time = 2131296418;
		public static final int TextAppearance_Compat_Notification_Title = 2131296420;
		public static final int Widget_Compat_NotificationActionContainer = 2131296423;
		public static final int Widget_Compat_NotificationActionText = 2131296424;
	}

	/**
	 * Attribute ids that the styleable arrays below are built from. Editing a value here also
	 * changes the matching array element, while every index constant stays the same because the
	 * positions don't move.
	 */
	public static final class attr {
		public static final int fastScrollEnabled = 2130772545;
		public static final int fastScrollHorizontalThumbDrawable = 2130772548;
		public static final int fastScrollHorizontalTrackDrawable = 2130772549;
		/**
		 * The two vertical fast-scroll ids are lower than their horizontal counterparts, matching
		 * their earlier slots, 7 and 8, in the RecyclerView array.
		 */
		public static final int fastScrollVerticalThumbDrawable = 2130772546;
		public static final int fastScrollVerticalTrackDrawable = 2130772547;
		public static final int font = 2130772370;
		public static final int fontProviderAuthority = 2130772363;
		public static final int fontProviderCerts = 2130772366;
		public static final int fontProviderFetchStrategy = 2130772367;
		public static final int fontProviderFetchTimeout = 2130772368;
		public static final int fontProviderPackage = 2130772364;
		public static final int fontProviderQuery = 2130772365;
		public static final int fontStyle = 2130772369;
		public static final int fontWeight = 2130772371;
		public static final int layoutManager = 2130772541;
		/**
		 * ptr_rotate_ani_time, the lowest ptr_ value, is the only attribute in the
		 * PtrClassicHeader group, and the other eight ptr_ attributes form PtrFrameLayout.
		 */
		public static final int ptr_content = 2130772410;
		public static final int ptr_duration_to_close = 2130772413;
		public static final int ptr_duration_to_close_header = 2130772414;
		public static final int ptr_header = 2130772409;
		public static final int ptr_keep_header_when_refresh = 2130772416;
		public static final int ptr_pull_to_fresh = 2130772415;
		public static final int ptr_ratio_of_header_height_to_refresh = 2130772412;
		public static final int ptr_resistance = 2130772411;
		public static final int ptr_rotate_ani_time = 2130772408;
		public static final int reverseLayout = 2130772543;
		public static final int spanCount = 2130772542;
		public static final int stackFromEnd = 2130772544;
	}

	/**
	 * Dimension ids. Names such as dp_10 or sp_12 are only names, since this holder stores the
	 * resource ids and not the sizes themselves.
	 */
	public static final class dimen {
		public static final int compat_button_inset_horizontal_material = 2131230815;
		public static final int compat_button_inset_vertical_material = 2131230816;
		public static final int compat_button_padding_horizontal_material = 2131230817;
		public static final int compat_button_padding_vertical_material = 2131230818;
		public static final int compat_control_corner_material = 2131230819;
		public static final int def_height = 2131230820;
		public static final int dp_10 = 2131230853;
		public static final int dp_4 = 2131230854;
		public static final int dp_40 = 2131230855;
		public static final int dp_72 = 2131230856;
		public static final int fastscroll_default_thickness = 2131230857;
		public static final int fastscroll_margin = 2131230858;
		public static final int fastscroll_minimum_range = 2131230859;
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230867;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131230868;
		public static final int item_touch_helper_swipe_escape_velocity = 2131230869;
		public static final int notification_action_icon_size = 2131230870;
		public static final int notification_action_text_size = 2131230871;
		public static final int notification_big_circle_margin = 2131230872;
		public static final int notification_content_margin_start = 2131230746;
		public static final int notification_large_icon_height = 2131230873;
		public static final int notification_large_icon_width = 2131230874;
		public static final int notification_main_column_padding_top = 2131230747;
		public static final int notification_media_narrow_margin = 2131230748;
		public static final int notification_right_icon_size = 2131230875;
		public static final int notification_right_side_padding_top = 2131230744;
		public static final int notification_small_icon_background_padding = 2131230876;
		public static final int notification_small_icon_size_as_large = 2131230877;
		public static final int notification_subtext_size = 2131230878;
		public static final int notification_top_pad = 2131230879;
		public static final int notification_top_pad_large_text = 2131230880;
		public static final int sp_12 = 2131230945;
		public static final int sp_14 = 2131230946;
		public static final int sp_16 = 2131230947;
	}

	public static final class color {
		public static final int notification_action_color_filter = 2131492864;
		public static final int notification_icon_bg_color = 2131492974;
		public static final int ripple_material_light = 2131493042;
		public static final int secondary_text_default_material_light = 2131493092;
	}

	/**
	 * Holder named integer, separate from the integers holder further down, so a name has to be
	 * looked up in the holder that declares it.
	 */
	public static final class integer {
		public static final int status_bar_notification_info_maxnum = 2131427343;
	}

	/**
	 * Each int array lists the attribute ids of one group, and the constants after it give each
	 * attribute's position in that array. obtainStyledAttributes returns a TypedArray whose index
	 * i holds the value for element i, so array order and index constants must stay in step.
	 * Inserting an entry means renumbering every index constant after the insertion point.
	 */
	public static final class styleable {
			/**
			 * Six font-provider attributes. fontProviderCerts is the fourth element, so
			 * FontFamily_fontProviderCerts is 3 and TypedArray index 3 carries its value.
			 */
			public static final int[] FontFamily = { attr.fontProviderAuthority, attr.fontProviderPackage, attr.fontProviderQuery, attr.fontProviderCerts, attr.fontProviderFetchStrategy, attr.fontProviderFetchTimeout };
			public static final int FontFamily_fontProviderAuthority = 0;
			public static final int FontFamily_fontProviderPackage = 1;
			public static final int FontFamily_fontProviderQuery = 2;
			public static final int FontFamily_fontProviderCerts = 3;
			public static final int FontFamily_fontProviderFetchStrategy = 4;
			public static final int FontFamily_fontProviderFetchTimeout = 5;
			/**
			 * Three attributes for a single font entry, with fontStyle first at 0 and fontWeight
			 * last at 2.
			 */
			public static final int[] FontFamilyFont = { attr.fontStyle, attr.font, attr.fontWeight };
			public static final int FontFamilyFont_fontStyle = 0;
			public static final int FontFamilyFont_font = 1;
			public static final int FontFamilyFont_fontWeight = 2;
			/**
			 * One-element group, so its only index constant is 0.
			 */
			public static final int[] PtrClassicHeader = { attr.ptr_rotate_ani_time };
			public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
			/**
			 * Eight attributes whose index constants, 0 to 7, follow the array order exactly, from
			 * ptr_header at 0 to ptr_keep_header_when_refresh at 7.
			 */
			public static final int[] PtrFrameLayout = { attr.ptr_header, attr.ptr_content, attr.ptr_resistance, attr.ptr_ratio_of_header_height_to_refresh, attr.ptr_duration_to_close,
				attr.ptr_duration_to_close_header, attr.ptr_pull_to_fresh, attr.ptr_keep_header_when_refresh };
			public static final int PtrFrameLayout_ptr_header = 0;
			public static final int PtrFrameLayout_ptr_content = 1;
			public static final int PtrFrameLayout_ptr_resistance = 2;
			public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
			public static final int PtrFrameLayout_ptr_duration_to_close = 4;
			public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
			public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
			public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
			/**
			 * The first two elements are framework attributes from android.R.attr, which moves
			 * every app attribute up by two. layoutManager is the third element, so
			 * RecyclerView_layoutManager is 2, and the last of the eleven,
			 * fastScrollHorizontalTrackDrawable, is 10.
			 */
			public static final int[] RecyclerView = { android.R.attr.orientation, android.R.attr.descendantFocusability, attr.layoutManager, attr.spanCount, attr.reverseLayout, attr.stackFromEnd, attr.fastScrollEnabled, attr.fastScrollVerticalThumbDrawable, attr.fastScrollVerticalTrackDrawable,
				attr.fastScrollHorizontalThumbDrawable, attr.fastScrollHorizontalTrackDrawable };
			/**
			 * The android_ prefix marks the two indices that point at the framework attributes in
			 * the first two slots.
			 */
			public static final int RecyclerView_android_orientation = 0;
			public static final int RecyclerView_android_descendantFocusability = 1;
			public static final int RecyclerView_layoutManager = 2;
			public static final int RecyclerView_spanCount = 3;
			public static final int RecyclerView_reverseLayout = 4;
			public static final int RecyclerView_stackFromEnd = 5;
			public static final int RecyclerView_fastScrollEnabled = 6;
			public static final int RecyclerView_fastScrollVerticalThumbDrawable = 7;
			public static final int RecyclerView_fastScrollVerticalTrackDrawable = 8;
			public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 9;
			public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 10;
	}

	/**
	 * Holds one id whose value equals ResourceAnnotations.integer.integer_a.
	 */
	public static final class integers {
		public static final int abc_action_bar_embed_tabs = 2131361792;
	}

	/**
	 * Drawable ids. Field names must be unique within this holder, so the notification, ptr and
	 * sample_footer entries share one namespace.
	 */
	public static final class drawable {
		public static final int notification_action_background = 2130837738;
		public static final int notification_bg = 2130837739;
		public static final int notification_bg_low = 2130837740;
		public static final int notification_bg_low_normal = 2130837741;
		public static final int notification_bg_low_pressed = 2130837742;
		public static final int notification_bg_normal = 2130837743;
		public static final int notification_bg_normal_pressed = 2130837744;
		public static final int notification_icon_background = 2130837745;
		public static final int notification_template_icon_bg = 2130837952;
		public static final int notification_template_icon_low_bg = 2130837953;
		public static final int notification_tile_bg = 2130837746;
		public static final int notify_panel_notification_icon_bg = 2130837747;
		public static final int ptr_rotate_arrow = 2130837748;
		public static final int sample_footer_loading = 2130837811;
		public static final int sample_footer_loading_progress = 2130837812;
	}

	/**
	 * Layout ids: the first nine are compile-time constants, and the last six are blank finals
	 * given their values by the static block below.
	 */
	public static final class layout {
		public static final int cube_ptr_classic_default_header = 2130903118;
		public static final int cube_ptr_simple_loading = 2130903119;
		public static final int notification_action = 2130903166;
		public static final int notification_action_tombstone = 2130903167;
		public static final int notification_template_custom_big = 2130903174;
		public static final int notification_template_icon_group = 2130903175;
		public static final int notification_template_part_chronometer = 2130903179;
		public static final int notification_template_part_time = 2130903180;
		public static final int quick_view_load_more = 2130903196;
		/**
		 * Blank final: Java requires the static block to assign it exactly once, so dropping or
		 * repeating that assignment stops compilation.
		 */
		public static final int sdk_recycler_empty_view;
		public static final int sdk_recycler_error_view;
		public static final int sdk_recycler_loading_view;
		public static final int sdk_recyclerview_custom;
		public static final int test_image_item;
		public static final int test_view_load_more;

		// assigned at class initialization, so these are not inlined as compile-time constants
		static {
			// Because these fields aren't constant variables, they can't be case labels in a
			// switch. The first read of any of them initializes this holder and runs this block.
			sdk_recycler_empty_view = 2130903206;
			sdk_recycler_error_view = 2130903207;
			sdk_recycler_loading_view = 2130903208;
			sdk_recyclerview_custom = 2130903209;
			test_image_item = 2130903227;
			test_view_load_more = 2130903228;
		}
	}

	/**
	 * View ids: 39 compile-time constants and six blank finals assigned in the static block at the
	 * end of this holder.
	 */
	public static final class id {
		/**
		 * The four BaseQuickAdapter_ entries hold the lowest values in this holder, each one apart
		 * from the next.
		 */
		public static final int BaseQuickAdapter_databinding_support = 2131623936;
		public static final int BaseQuickAdapter_dragging_support = 2131623937;
		public static final int BaseQuickAdapter_swiping_support = 2131623938;
		public static final int BaseQuickAdapter_viewholder_support = 2131623939;
		public static final int action_container = 2131624340;
		public static final int action_divider = 2131624347;
		public static final int action_image = 2131624341;
		public static final int action_text = 2131624342;
		public static final int actions = 2131624355;
		public static final int async = 2131624021;
		public static final int blocking = 2131624022;
		public static final int chronometer = 2131624352;
		public static final int forever = 2131624023;
		public static final int icon = 2131624060;
		public static final int icon_group = 2131624356;
		/**
		 * Declared without a value. The static block at the end supplies it, under the same
		 * single-assignment rule as the blank layout fields.
		 */
		public static final int image_view;
		public static final int info = 2131624353;
		public static final int italic = 2131624024;
		public static final int item_touch_helper_previous_elevation = 2131623947;
		public static final int line1 = 2131623948;
		public static final int line3 = 2131623949;
		public static final int load_more_load_end_view;
		public static final int load_more_load_fail_view;
		public static final int load_more_loading_view;
		public static final int loading_progress = 2131624404;
		public static final int loading_text = 2131624405;
		public static final int normal = 2131623982;
		public static final int notification_background = 2131624354;
		public static final int notification_main_column = 2131624349;
		public static final int notification_main_column_container = 2131624348;
		public static final int progressBar = 2131624454;
		public static final int ptr_classic_header_rotate_view = 2131624254;
		public static final int ptr_classic_header_rotate_view_header_last_update = 2131624253;
		public static final int ptr_classic_header_rotate_view_header_text = 2131624251;
		public static final int ptr_classic_header_rotate_view_header_title = 2131624252;
		public static final int ptr_classic_header_rotate_view_progressbar = 2131624255;
		public static final int ptr_frame;
		public static final int recycler_view;
		public static final int right_icon = 2131624357;
		public static final int right_side = 2131624350;
		public static final int text = 2131623965;
		public static final int text2 = 2131623966;
		public static final int time = 2131624351;
		public static final int title = 2131623969;
		public static final int tv_prompt = 2131624407;

		// assigned at class initialization, so these are not inlined as compile-time constants
		static {
			// None of these assignments reads another field, so their order within the block
			// carries no meaning, and only each assigned value matters to readers.
			image_view = 2131624484;
			load_more_load_end_view = 2131624408;
			load_more_load_fail_view = 2131624406;
			load_more_loading_view = 2131624403;
			ptr_frame = 2131624182;
			recycler_view = 2131624411;
		}
	}

}
