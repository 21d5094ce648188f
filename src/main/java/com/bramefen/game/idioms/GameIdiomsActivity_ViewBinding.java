/*
 * Binds GameIdiomsActivity's fields to views in the inflated layout and releases them again. The
 * constructor lets the FunBaseActivity binding run first, then looks up the 16 grid cells, the
 * counter, the ad container and the eight answer buttons by id, throwing if any is missing or has
 * another type. It also routes btn_back taps to onBack. unbind clears the same fields and the back
 * listener after the superclass has unbound.
 */
package com.bramefen.game.idioms;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramefen.activityNew.FunBaseActivity_ViewBinding;
import com.lee.orange.record.books.R;

public class GameIdiomsActivity_ViewBinding<T extends GameIdiomsActivity> extends FunBaseActivity_ViewBinding<T> {

    private View backView;

    @UiThread
    public GameIdiomsActivity_ViewBinding(T target, View source) {
        super(target, source);
        // The string passed with each lookup names the field or method it serves and appears in
        // the exception message when the view is missing or has the wrong type.
        target.tv00 = Utils.findRequiredViewAsType(source, R.id.tv_0_0, "field 'tv00'", TextView.class);
        target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_0_1, "field 'tv01'", TextView.class);
        target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_0_2, "field 'tv02'", TextView.class);
        target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_0_3, "field 'tv03'", TextView.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_1_0, "field 'tv10'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_1_1, "field 'tv11'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_1_2, "field 'tv12'", TextView.class);
        target.tv13 = Utils.findRequiredViewAsType(source, R.id.tv_1_3, "field 'tv13'", TextView.class);
        target.tv20 = Utils.findRequiredViewAsType(source, R.id.tv_2_0, "field 'tv20'", TextView.class);
        target.tv21 = Utils.findRequiredViewAsType(source, R.id.tv_2_1, "field 'tv21'", TextView.class);
        target.tv22 = Utils.findRequiredViewAsType(source, R.id.tv_2_2, "field 'tv22'", TextView.class);
        target.tv23 = Utils.findRequiredViewAsType(source, R.id.tv_2_3, "field 'tv23'", TextView.class);
        target.tv30 = Utils.findRequiredViewAsType(source, R.id.tv_3_0, "field 'tv30'", TextView.class);
        target.tv31 = Utils.findRequiredViewAsType(source, R.id.tv_3_1, "field 'tv31'", TextView.class);
        target.tv32 = Utils.findRequiredViewAsType(source, R.id.tv_3_2, "field 'tv32'", TextView.class);
        target.tv33 = Utils.findRequiredViewAsType(source, R.id.tv_3_3, "field 'tv33'", TextView.class);
        target.mCountTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'mCountTv'", TextView.class);
        target.mAdContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'mAdContainer'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBack'");
        backView = view;
        // The debouncing listener collapses rapid repeated taps on the back button into a single
        // onBack call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
        // The array order answer0 to answer7 fixes the list order, which loadNextPuzzle relies on
        // when it gives button i answer entry i.
        target.mAnswerTvList = Utils.listOf(new TextView[]{
                Utils.findRequiredViewAsType(source, R.id.answer0, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer1, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer2, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer3, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer4, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer5, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer6, "field 'mAnswerTvList'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.answer7, "field 'mAnswerTvList'", TextView.class)
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local before super.unbind(), so its fields can still be cleared
        // after the superclass finishes its own unbinding.
        T target = this.target;

        super.unbind();

        target.tv00 = null;
        target.tv01 = null;
        target.tv02 = null;
        target.tv03 = null;
        target.tv10 = null;
        target.tv11 = null;
        target.tv12 = null;
        target.tv13 = null;
        target.tv20 = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv23 = null;
        target.tv30 = null;
        target.tv31 = null;
        target.tv32 = null;
        target.tv33 = null;
        target.mCountTv = null;
        target.mAdContainer = null;
        target.mAnswerTvList = null;

        // Clearing the listener drops the anonymous listener's hold on the target along with the
        // stored view reference.
        backView.setOnClickListener(null);
        backView = null;

    }
}
