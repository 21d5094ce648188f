/*
 * Connects the add-record activity's fields and click handlers to its layout in the ButterKnife
 * binding style. The constructor finds each required view by id in source, casts it into the
 * matching field on target, and for clickable ids keeps the view and installs a
 * DebouncingOnClickListener that calls the activity's handler. unbind reverses this: it nulls
 * every injected field, removes each listener and drops the kept views and the target. It must
 * follow construction and may run only once; a second call throws IllegalStateException.
 */
package com.bramefen.activityNew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bramefen.newView.RecyclerviewCategory;
import com.lee.orange.record.books.R;

public class RecordAddBaseActivity_ViewBinding<T extends RecordAddBaseActivity> implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can remove its listener; btn_ok is both an injected
   * field and a click source.
   */
  private View viewBtnOk;

  private View viewBtnClose;

  private View viewBtnPay;

  private View viewBtnIncome;

  private View viewTime;

  private View viewNumPoint;

  private View viewNum0;

  private View viewNum1;

  private View viewNum2;

  private View viewNum3;

  private View viewNum4;

  private View viewNum5;

  private View viewNum6;

  private View viewNum7;

  private View viewNum8;

  private View viewNum9;

  private View viewNumDel;

  private View viewNumAdd;

  private View viewNumSub;

  @UiThread
  public RecordAddBaseActivity_ViewBinding(final T target, View source) {
    // The listeners capture the final constructor parameter target rather than this field, so
    // clearing the field alone would not release the activity; unbind also removes each listener
    // for that reason.
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description when the id is absent or has the
    // wrong type, so the layout must contain every id bound here.
    target.mCategoryListView = Utils.findRequiredViewAsType(source, R.id.category_listview, "field 'mCategoryListView'", RecyclerviewCategory.class);
    target.mCategoryImg = Utils.findRequiredViewAsType(source, R.id.category_img, "field 'mCategoryImg'", ImageView.class);
    target.mCategoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'mCategoryTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mTimeImg = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'mTimeImg'", ImageView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'mRemarkEt'", EditText.class);
    // The moeney_et id fills mMoneyTv, the text the keypad methods read and rewrite.
    target.mMoneyTv = Utils.findRequiredViewAsType(source, R.id.moeney_et, "field 'mMoneyTv'", TextView.class);
    // btn_ok is found once and used twice: cast into mBtnOk and wired to onOKClick.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onOKClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", TextView.class);
    viewBtnOk = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap on OK does not
    // start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOKClick();
      }
    });
    target.mPayTvN = Utils.findRequiredViewAsType(source, R.id.pay_tv_n, "field 'mPayTvN'", TextView.class);
    target.mPayTvP = Utils.findRequiredViewAsType(source, R.id.pay_tv_p, "field 'mPayTvP'", LinearLayout.class);
    target.mInComeTvN = Utils.findRequiredViewAsType(source, R.id.income_tv_n, "field 'mInComeTvN'", TextView.class);
    target.mInComeTvP = Utils.findRequiredViewAsType(source, R.id.income_tv_p, "field 'mInComeTvP'", LinearLayout.class);
    target.mMoneyLayout = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'mMoneyLayout'", RelativeLayout.class);
    // btn_close needs only a click handler, so no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'clickBtnClose'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnClose();
      }
    });
    // Expense tab button, routed to clickBtnPay.
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'clickBtnPay'");
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnPay();
      }
    });
    // Income tab button, routed to clickBtnInCome.
    view = Utils.findRequiredView(source, R.id.btn_income, "method 'clickBtnInCome'");
    viewBtnIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtnInCome();
      }
    });
    // The date row opens the date picker through onTimeClick.
    view = Utils.findRequiredView(source, R.id.time_ll, "method 'onTimeClick'");
    viewTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeClick();
      }
    });
    // Keys num0 to num9 each get their own listener calling the matching onClick method, which
    // passes its digit to appendDigit.
    view = Utils.findRequiredView(source, R.id.num0, "method 'onClick0'");
    viewNum0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick0();
      }
    });
    view = Utils.findRequiredView(source, R.id.num1, "method 'onClick1'");
    viewNum1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick1();
      }
    });
    view = Utils.findRequiredView(source, R.id.num2, "method 'onClick2'");
    viewNum2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick2();
      }
    });
    view = Utils.findRequiredView(source, R.id.num3, "method 'onClick3'");
    viewNum3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick3();
      }
    });
    view = Utils.findRequiredView(source, R.id.num4, "method 'onClick4'");
    viewNum4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick4();
      }
    });
    view = Utils.findRequiredView(source, R.id.num5, "method 'onClick5'");
    viewNum5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick5();
      }
    });
    view = Utils.findRequiredView(source, R.id.num6, "method 'onClick6'");
    viewNum6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick6();
      }
    });
    view = Utils.findRequiredView(source, R.id.num7, "method 'onClick7'");
    viewNum7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick7();
      }
    });
    view = Utils.findRequiredView(source, R.id.num8, "method 'onClick8'");
    viewNum8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick8();
      }
    });
    view = Utils.findRequiredView(source, R.id.num9, "method 'onClick9'");
    viewNum9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick9();
      }
    });
    // Delete, point, plus and minus keys follow the same pattern as the digit keys.
    view = Utils.findRequiredView(source, R.id.num_del, "method 'clcikNumDel'");
    viewNumDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clcikNumDel();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_p, "method 'clcikPoint'");
    viewNumPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clcikPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_add, "method 'onClickAdd'");
    viewNumAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.num_sub, "method 'onClickSub'");
    viewNumSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSub();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the check so the state test and the clearing below
    // use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Injected fields are nulled so the activity holds no view references once unbound.
    target.mCategoryListView = null;
    target.mCategoryImg = null;
    target.mCategoryTv = null;
    target.mTimeTv = null;
    target.mTimeImg = null;
    target.mRemarkEt = null;
    target.mMoneyTv = null;
    target.mBtnOk = null;
    target.mPayTvN = null;
    target.mPayTvP = null;
    target.mInComeTvN = null;
    target.mInComeTvP = null;
    target.mMoneyLayout = null;

    // Each listener is removed before its view reference is dropped; the listeners capture the
    // target, so views left holding them would keep the activity reachable.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewBtnIncome.setOnClickListener(null);
    viewBtnIncome = null;
    viewTime.setOnClickListener(null);
    viewTime = null;
    viewNum0.setOnClickListener(null);
    viewNum0 = null;
    viewNum1.setOnClickListener(null);
    viewNum1 = null;
    viewNum2.setOnClickListener(null);
    viewNum2 = null;
    viewNum3.setOnClickListener(null);
    viewNum3 = null;
    viewNum4.setOnClickListener(null);
    viewNum4 = null;
    viewNum5.setOnClickListener(null);
    viewNum5 = null;
    viewNum6.setOnClickListener(null);
    viewNum6 = null;
    viewNum7.setOnClickListener(null);
    viewNum7 = null;
    viewNum8.setOnClickListener(null);
    viewNum8 = null;
    viewNum9.setOnClickListener(null);
    viewNum9 = null;
    viewNumDel.setOnClickListener(null);
    viewNumDel = null;
    viewNumPoint.setOnClickListener(null);
    viewNumPoint = null;
    viewNumAdd.setOnClickListener(null);
    viewNumAdd = null;
    viewNumSub.setOnClickListener(null);
    viewNumSub = null;

    // Clearing target last marks the binding as used, so any later unbind throws.
    this.target = null;
  }
}
