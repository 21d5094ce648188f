/*
 * Holds fixed integer resource ids as public constants, split into one nested holder class per
 * resource type: view ids, attributes, colors, drawables, dimensions, strings, booleans and
 * integers. Nothing here computes or keeps state, and callers read a field directly, for example
 * ResourceAnnotations.id.id_a. Each field carries the android.support.annotation marker for its
 * resource type, which tells lint what kind of resource the value names but does not change the
 * value. Every field is a compile-time constant, so the compiler copies its value into each class
 * that reads it, and a changed value only reaches those classes once they are recompiled.
 */
package com.minovio;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * 按资源类型分组的固定资源id常量
 */
public final class ResourceAnnotations {
	/**
	 * Holds 45 view ids whose values are all distinct and, once sorted, form one unbroken run of
	 * consecutive integers. Declaration order does not follow that run: id_e, declared right after
	 * id_d, lies 17 above it. Giving a new constant a value already used here would make two names
	 * equal wherever ids are compared.
	 */
	public final static class id {
		@IdRes
		public static final int id_a = 2131296256;
		@IdRes
		public static final int id_b = 2131296257;
		@IdRes
		public static final int id_c = 2131296258;
		@IdRes
		public static final int id_d = 2131296259;
		@IdRes
		public static final int id_e = 2131296276;
		@IdRes
		public static final int id_f = 2131296286;
		@IdRes
		public static final int id_g = 2131296277;
		@IdRes
		public static final int id_h = 2131296278;
		@IdRes
		public static final int id_i = 2131296287;
		@IdRes
		public static final int id_j = 2131296266;
		@IdRes
		public static final int id_k = 2131296267;
		@IdRes
		public static final int id_l = 2131296284;
		@IdRes
		public static final int id_m = 2131296268;
		@IdRes
		public static final int id_n = 2131296289;
		@IdRes
		public static final int id_o = 2131296288;
		@IdRes
		public static final int id_p = 2131296300;
		@IdRes
		public static final int id_q = 2131296285;
		@IdRes
		public static final int id_r = 2131296269;
		@IdRes
		public static final int id_s = 2131296260;
		@IdRes
		public static final int id_t = 2131296261;
		@IdRes
		public static final int id_u = 2131296262;
		@IdRes
		public static final int id_v = 2131296296;
		@IdRes
		public static final int id_w = 2131296294;
		@IdRes
		public static final int id_x = 2131296291;
		@IdRes
		public static final int id_y = 2131296292;
		@IdRes
		public static final int id_z = 2131296293;
		@IdRes
		public static final int id_A = 2131296270;
		@IdRes
		public static final int id_B = 2131296279;
		@IdRes
		public static final int id_C = 2131296281;
		@IdRes
		public static final int id_D = 2131296280;
		@IdRes
		public static final int id_E = 2131296297;
		@IdRes
		public static final int id_F = 2131296274;
		@IdRes
		public static final int id_G = 2131296273;
		@IdRes
		public static final int id_H = 2131296271;
		@IdRes
		public static final int id_I = 2131296272;
		@IdRes
		public static final int id_J = 2131296275;
		@IdRes
		public static final int id_K = 2131296298;
		@IdRes
		public static final int id_L = 2131296299;
		@IdRes
		public static final int id_M = 2131296290;
		@IdRes
		public static final int id_N = 2131296282;
		@IdRes
		public static final int id_O = 2131296263;
		@IdRes
		public static final int id_P = 2131296264;
		@IdRes
		public static final int id_Q = 2131296283;
		@IdRes
		public static final int id_R = 2131296265;
		@IdRes
		public static final int id_S = 2131296295;
	}

	/**
	 * Holds 27 attribute ids, also distinct and consecutive once sorted, running from attr_g at
	 * the low end to attr_c at the high end.
	 */
	public final static class attr {

		@AttrRes
		public static final int attr_a = 2130771990;
		@AttrRes
		public static final int attr_b = 2130771993;
		@AttrRes
		public static final int attr_c = 2130771994;
		@AttrRes
		public static final int attr_d = 2130771991;
		@AttrRes
		public static final int attr_e = 2130771992;
		@AttrRes
		public static final int attr_f = 2130771975;

		/**
		 * attr_g is the lowest value in this holder, and attr_k and attr_l come next numerically
		 * even though attr_h to attr_j are declared between them.
		 */
		@AttrRes
		public static final int attr_g = 2130771968;
		@AttrRes
		public static final int attr_h = 2130771971;
		@AttrRes
		public static final int attr_i = 2130771972;
		@AttrRes
		public static final int attr_j = 2130771973;
		@AttrRes
		public static final int attr_k = 2130771969;
		@AttrRes
		public static final int attr_l = 2130771970;
		@AttrRes
		public static final int attr_m = 2130771974;
		@AttrRes
		public static final int attr_n = 2130771976;
		@AttrRes
		public static final int attr_o = 2130771986;
		@AttrRes
		public static final int attr_p = 2130771979;
		@AttrRes
		public static final int attr_q = 2130771982;
		@AttrRes
		public static final int attr_r = 2130771983;
		@AttrRes
		public static final int attr_s = 2130771978;
		@AttrRes
		public static final int attr_t = 2130771985;
		@AttrRes
		public static final int attr_u = 2130771984;
		@AttrRes
		public static final int attr_v = 2130771981;
		@AttrRes
		public static final int attr_w = 2130771980;
		@AttrRes
		public static final int attr_x = 2130771977;
		@AttrRes
		public static final int attr_y = 2130771988;
		@AttrRes
		public static final int attr_z = 2130771987;
		@AttrRes
		public static final int attr_A = 2130771989;
	}

	/**
	 * Four color ids that rise by one in declaration order, with color_a lowest.
	 */
	public final static class color {

		@ColorRes
		public static final int color_a = 2131165184;
		@ColorRes
		public static final int color_b = 2131165185;
		@ColorRes
		public static final int color_c = 2131165186;
		@ColorRes
		public static final int color_d = 2131165187;

	}

	/**
	 * Fifteen drawable ids: drawable_a to drawable_h rise by one, drawable_k to drawable_o
	 * continue that run, and drawable_i and drawable_j hold the two highest values.
	 */
	public final static class drawable {

		/**
		 * drawable_a opens the run at its lowest value, while drawable_i and drawable_j sit
		 * numerically after drawable_o.
		 */
		@DrawableRes
		public static final int drawable_a = 2130837504;
		@DrawableRes
		public static final int drawable_b = 2130837505;
		@DrawableRes
		public static final int drawable_c = 2130837506;
		@DrawableRes
		public static final int drawable_d = 2130837507;
		@DrawableRes
		public static final int drawable_e = 2130837508;
		@DrawableRes
		public static final int drawable_f = 2130837509;
		@DrawableRes
		public static final int drawable_g = 2130837510;
		@DrawableRes
		public static final int drawable_h = 2130837511;
		@DrawableRes
		public static final int drawable_i = 2130837517;
		@DrawableRes
		public static final int drawable_j = 2130837518;
		@DrawableRes
		public static final int drawable_k = 2130837512;
		@DrawableRes
		public static final int drawable_l = 2130837513;
		@DrawableRes
		public static final int drawable_m = 2130837514;

		@DrawableRes
		public static final int drawable_n = 2130837515;
		@DrawableRes
		public static final int drawable_o = 2130837516;
	}

	/**
	 * Holds 34 dimension ids. dimen_a to dimen_s rise by one, and dimen_z, dimen_t, dimen_w and
	 * dimen_x fill the four slots just below dimen_a. dimen_u, dimen_v, dimen_y and dimen_A to
	 * dimen_H continue above dimen_s.
	 */
	public final static class dimen {

		@DimenRes
		public static final int dimen_a = 2131099652;
		@DimenRes
		public static final int dimen_b = 2131099653;
		@DimenRes
		public static final int dimen_c = 2131099654;
		@DimenRes
		public static final int dimen_d = 2131099655;
		@DimenRes
		public static final int dimen_e = 2131099656;
		@DimenRes
		public static final int dimen_f = 2131099657;
		@DimenRes
		public static final int dimen_g = 2131099658;
		@DimenRes
		public static final int dimen_h = 2131099659;
		@DimenRes
		public static final int dimen_i = 2131099660;
		@DimenRes
		public static final int dimen_j = 2131099661;
		@DimenRes
		public static final int dimen_k = 2131099662;
		@DimenRes
		public static final int dimen_l = 2131099663;
		@DimenRes
		public static final int dimen_m = 2131099664;
		@DimenRes
		public static final int dimen_n = 2131099665;
		@DimenRes
		public static final int dimen_o = 2131099666;
		@DimenRes
		public static final int dimen_p = 2131099667;
		@DimenRes
		public static final int dimen_q = 2131099668;
		@DimenRes
		public static final int dimen_r = 2131099669;
		@DimenRes
		public static final int dimen_s = 2131099670;
		@DimenRes
		public static final int dimen_t = 2131099649;
		@DimenRes
		public static final int dimen_u = 2131099671;
		@DimenRes
		public static final int dimen_v = 2131099672;
		@DimenRes
		public static final int dimen_w = 2131099650;
		@DimenRes
		public static final int dimen_x = 2131099651;
		@DimenRes
		public static final int dimen_y = 2131099673;
		/**
		 * dimen_z is the lowest value in the whole holder even though it is declared near the end.
		 */
		@DimenRes
		public static final int dimen_z = 2131099648;
		@DimenRes
		public static final int dimen_A = 2131099674;
		@DimenRes
		public static final int dimen_B = 2131099675;
		@DimenRes
		public static final int dimen_C = 2131099676;
		@DimenRes
		public static final int dimen_D = 2131099677;
		@DimenRes
		public static final int dimen_E = 2131099678;
		@DimenRes
		public static final int dimen_F = 2131099679;
		@DimenRes
		public static final int dimen_G = 2131099680;
		@DimenRes
		public static final int dimen_H = 2131099681;
	}

	/**
	 * Holds 14 string ids: string_n is lowest and string_a highest, with string_k to string_m and
	 * then string_b to string_j rising by one between them.
	 */
	public final static class string {

		/**
		 * string_a is declared first but is numerically the last of the group, so declaration
		 * order is no guide to value here either.
		 */
		@StringRes
		public static final int string_a = 2130968589;
		@StringRes
		public static final int string_b = 2130968580;
		@StringRes
		public static final int string_c = 2130968581;
		@StringRes
		public static final int string_d = 2130968582;
		@StringRes
		public static final int string_e = 2130968583;
		@StringRes
		public static final int string_f = 2130968584;
		@StringRes
		public static final int string_g = 2130968585;
		@StringRes
		public static final int string_h = 2130968586;
		@StringRes
		public static final int string_i = 2130968587;
		@StringRes
		public static final int string_j = 2130968588;
		@StringRes
		public static final int string_k = 2130968577;
		@StringRes
		public static final int string_l = 2130968578;
		@StringRes
		public static final int string_m = 2130968579;
		@StringRes
		public static final int string_n = 2130968576;
	}

	/**
	 * Single-entry holder, and callers reach its value as ResourceAnnotations.bool.bool_a.
	 */
	public final static class bool {

		@BoolRes
		public static final int bool_a = 2131034112;
	}

	/**
	 * Single-entry holder whose value equals ResourceIds.integers.abc_action_bar_embed_tabs, so
	 * comparing those two constants gives true.
	 */
	public final static class integer {

		@IntegerRes
		public static final int integer_a = 2131361792;
	}

}
