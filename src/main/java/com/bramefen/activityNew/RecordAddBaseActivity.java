/*
 * Drives an add-record screen: a category grid for expense or income, a date row, a remark field
 * and an on-screen keypad that builds the amount string shown in mMoneyTv. The type buttons go
 * through setType, which swaps the tab views and reloads the category list with
 * defaultCategoryCode selected. Keypad handlers call appendDigit, appendPoint, deleteDigit and
 * adjustAmount, which all write through setAmount so the OK button's label follows the amount. OK
 * either closes the screen when it shows the cancel label, or checks the amount and passes
 * category, createTimeSec, amount and remark to saveRecord, which posts them.
 */
package com.bramefen.activityNew;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.picker.wheel.listener.OnTimeSelectListener;
import com.picker.wheel.view.TimePickerView;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.DateUtils;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.YoYo;
import com.bramefen.activity.BaseActivityNew;
import com.bramefen.base.Categories;
import com.bramefen.dialog.ShakeAnimator;
import com.bramefen.event.DataEvent;
import com.bramefen.event.RecordDeletedEvent;
import com.bramefen.newInfo.info.CategoryInfo;
import com.bramefen.newInfo.requst.RecordAddRequest;
import com.bramefen.newInfo.result.RecordResult;
import com.bramefen.newView.RecyclerviewCategory;
import com.bramefen.utils.MonthPickerHelper;
import com.lee.orange.record.books.R;
import com.pc.chui.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public  class RecordAddBaseActivity extends BaseActivityNew{
    @BindView(R.id.category_listview)
    RecyclerviewCategory mCategoryListView;
    @BindView(R.id.category_img)
    ImageView mCategoryImg;
    @BindView(R.id.category_tv)
    TextView mCategoryTv;
    @BindView(R.id.time_tv)
    TextView mTimeTv;
    @BindView(R.id.time_img)
    ImageView mTimeImg;
    @BindView(R.id.remark_et)
    EditText mRemarkEt;
    @BindView(R.id.moeney_et)
    TextView mMoneyTv;
    @BindView(R.id.btn_ok)
    TextView mBtnOk;
    @BindView(R.id.pay_tv_n)
    TextView mPayTvN;
    @BindView(R.id.pay_tv_p)
    LinearLayout mPayTvP;
    @BindView(R.id.income_tv_n)
    TextView mInComeTvN;
    @BindView(R.id.income_tv_p)
    LinearLayout mInComeTvP;
    @BindView(R.id.money_ll)
    RelativeLayout mMoneyLayout;
    // 1 = expense, 0 = income
    int transactionType = 1;
     /**
      * Holds whichever shared list reloadCategories last assigned, so the isCheck flags written by
      * selectCategory land directly in Categories.expenseList or Categories.incomeList.
      */
     ArrayList<CategoryInfo> categories = new ArrayList<>();
    /**
     * Last category matched by selectCategory or passed to setCategory; onOKClick sends it with
     * the record.
     */
    CategoryInfo selectedCategory;
    // category code selected by default after switching the type
    int defaultCategoryCode;

    String amountText = "0.00";
    /**
     * Length cap on the amount string, with the decimal point counted; appendDigit, appendPoint
     * and adjustAmount shake instead of going past it.
     */
    int maxDigits = 18;
    /**
     * Record time in Unix seconds, written only by setDate and sent as the request's createTime.
     */
    long createTimeSec;
    /**
     * Built on the first showTimePicker call and reused after that.
     */
    TimePickerView timePicker;
    @Override
    protected int getLayoutId() {
        return R.layout.record_add_activity;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews() {
        mCategoryListView.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap re-runs the selection over the current list by the tapped item's code,
                // then gives the same list back to the grid so the changed isCheck flags are
                // redrawn.
                selectCategory(categories, categories.get(position).categoryCode);
                mCategoryListView.setData(categories);
            }
        });
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Every new screen starts on expense with category code 1 and today's date.
        resetForm();
    }

    public void resetForm(){
        // Must be set before setType, because setType reloads the list and selects by this code.
        defaultCategoryCode = 1;
        setType(1);
        setDate(new Date());
    }



    @OnClick({R.id.btn_close})
    public void clickBtnClose() {
        finish();
    }

    @OnClick({R.id.btn_pay})
    public void clickBtnPay() {
        // The guard keeps a repeat tap on the active tab from reloading the list and replacing the
        // user's chosen category with the default.
        if(transactionType != 1){
            defaultCategoryCode = 1;
            setType(1);
        }
    }

    @OnClick({R.id.btn_income})
    public void clickBtnInCome() {
        if(transactionType != 0){
            // Income lists start on code 100, expense lists on code 1.
            defaultCategoryCode = 100;
            setType(0);
        }
    }

    public void setType(int type){
        transactionType = type;
        // For expense the mPayTvP and mInComeTvN views show; for income the pair swaps, so each
        // tab always has exactly one of its two views visible.
        if(transactionType == 1){
            mPayTvP.setVisibility(View.VISIBLE);
            mPayTvN.setVisibility(View.GONE);

            mInComeTvN.setVisibility(View.VISIBLE);
            mInComeTvP.setVisibility(View.GONE);

        }else{
            mPayTvP.setVisibility(View.GONE);
            mPayTvN.setVisibility(View.VISIBLE);

            mInComeTvN.setVisibility(View.GONE);
            mInComeTvP.setVisibility(View.VISIBLE);
        }

        reloadCategories(type);
    }




    /**
     * Swaps the whole list for the type, selects defaultCategoryCode in it, and refreshes the grid.
     */
    public void reloadCategories(int type){
        // Only 1 picks the expense list; any other value, including 0, picks income.
        if (type == 1){
            categories = Categories.expenseList;
        }else {
            categories = Categories.incomeList;
        }

        selectCategory(categories, defaultCategoryCode);
        mCategoryListView.setData(categories);

    }


    public void selectCategory(ArrayList<CategoryInfo> categories, int categoryCode){
        // Every non-matching item is unchecked, so one call leaves at most one item checked. With
        // duplicate codes the last match becomes selectedCategory; with no match all items are
        // unchecked and selectedCategory keeps its previous value.
        for (CategoryInfo category : categories) {
            if (category.categoryCode == categoryCode) {
                category.isCheck = true;
                selectedCategory = category;
            } else {
                category.isCheck = false;
            }
        }

        // The header icon and name follow selectedCategory, using its iconSelect image.
        mCategoryImg.setImageResource(selectedCategory.iconSelect);
        mCategoryTv.setText(selectedCategory.categoryName);

    }







    /**
     * 保存记录
     */
    public void saveRecord(CategoryInfo categoryInfo,long createTimeSec, Float amount, String remark) {
        RecordAddRequest recordAddRequest = new RecordAddRequest();
        // With a null category the request goes out without bookId, category type, code or name;
        // time, amount and remark are still set.
        if(categoryInfo != null){
            recordAddRequest.bookId = categoryInfo.bookId;
            recordAddRequest.categoryType = categoryInfo.categoryType;
            recordAddRequest.categoryCode = categoryInfo.categoryCode;
            recordAddRequest.categoryName = categoryInfo.categoryName;
        }

        recordAddRequest.createTime = createTimeSec;
        recordAddRequest.amount = amount;
        recordAddRequest.remark = remark;

        postRecord(recordAddRequest);
    }

    public void postRecord(final RecordAddRequest recordAddRequest) {
        // The dialog is dismissed in both onFailure and onData.
        LoadingDialog.show(context);
        NetRequest.postParam("https://api.records.example/life/addRecord", recordAddRequest, RecordResult.class, new BaseCallback() {
            @Override
            public void onFailure(ApiStatus status) {
                LoadingDialog.dismiss();
                ToastUtils.show("上传失败:" + status.getMsg());
                LogUtil.info("请求类型失败 status:" + status.toString());
            }

            @Override
            public void onData(Object data) {
                LoadingDialog.dismiss();
                // Success means the reply is the integer 1; any other reply, including null, shows
                // the failure toast.
                if (data != null && ((int) data == 1)) {
                    ToastUtils.show("记账成功");
                    // Two events tell other screens that the record list has changed.
                    EventBus.getDefault().post(new RecordDeletedEvent());
                    EventBus.getDefault().post(new DataEvent("act_jz"));
                }else {
                    ToastUtils.show("记账失败");
                }
                // The screen closes after any server reply, while onFailure leaves it open with
                // the entered data.
                finish();
            }
        });
    }

    private void showTimePicker() {
        if (timePicker == null) {
            // Picking a date goes through setDate, so the date label and createTimeSec stay in
            // step.
            timePicker = new MonthPickerHelper().createMonthPicker(context, true, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    setDate(date);
                }
            });
        }
        timePicker.show();
    }


    /**
     * Changes only the selection and its name label; unlike selectCategory it leaves isCheck flags
     * and the icon as they are.
     */
    public void setCategory(CategoryInfo category){
        selectedCategory = category;
        if(category != null){
            mCategoryTv.setText(category.categoryName);
        }else {
            mCategoryTv.setText("");
        }
    }
    public void setDate(Date date){
        // Compares formatted day strings, so any time on the current day, even 23:59, shows the
        // today label with its icon; other days show the formatted date.
        String datestr = DateUtils.formatDate(date);
        String todayStr = DateUtils.formatDate(new Date());
        if(datestr.equals(todayStr)){
            datestr = "今天";
            mTimeImg.setVisibility(View.VISIBLE);
        }else {
            mTimeImg.setVisibility(View.GONE);
        }
        mTimeTv.setText(datestr);
        // Milliseconds to seconds by integer division, e.g. 1700000000999 becomes 1700000000.
        createTimeSec = date.getTime()/1000;
    }

    @OnClick(R.id.time_ll)
    public void onTimeClick() {
        showTimePicker();
    }

    @OnClick(R.id.btn_ok)
    public void onOKClick(){
        // The label doubles as state: updateOkButton shows the cancel text while the amount is a
        // zero form, so a tap then only closes.
        if(mBtnOk.getText().equals(getCancelText())){
            finish();
        }else {
            String moneStr = mMoneyTv.getText().toString();
            // Same zero forms as updateOkButton plus empty text, rejected before parsing.
            if(TextUtils.isEmpty(moneStr) ||
                    moneStr.equals("0") || moneStr.equals("0.") || moneStr.equals("0.0") || moneStr.equals("0.00")){
                ToastUtils.showWarning("请输入金额");
                return;
            }
            String remarkStr = mRemarkEt.getText().toString();
            if (selectedCategory == null) {
                ToastUtils.showWarning("请选择类型");
            }
            saveRecord(selectedCategory, createTimeSec, Float.parseFloat(moneStr), remarkStr);
        }

    }




    /**
     * updateOkButton writes this label and onOKClick compares against it, so both always use the
     * same string.
     */
    public String getCancelText(){
        return "取消";
    }
    public String getConfirmText(){
        return "确定";
    }
    @OnClick(R.id.num0)
    public void onClick0() {
        appendDigit(0);
    }

    @OnClick(R.id.num1)
    public void onClick1() {
        appendDigit(1);
    }

    @OnClick(R.id.num2)
    public void onClick2() {
        appendDigit(2);
    }

    @OnClick(R.id.num3)
    public void onClick3() {
        appendDigit(3);
    }

    @OnClick(R.id.num4)
    public void onClick4() {
        appendDigit(4);
    }

    @OnClick(R.id.num5)
    public void onClick5() {
        appendDigit(5);
    }

    @OnClick(R.id.num6)
    public void onClick6() {
        appendDigit(6);
    }

    @OnClick(R.id.num7)
    public void onClick7() {
        appendDigit(7);
    }

    @OnClick(R.id.num8)
    public void onClick8() {
        appendDigit(8);
    }

    @OnClick(R.id.num9)
    public void onClick9() {
        appendDigit(9);
    }

    @OnClick(R.id.num_del)
    public void clcikNumDel() {
        deleteDigit();
    }

    @OnClick(R.id.num_p)
    public void clcikPoint() {
        appendPoint();
    }

    @OnClick(R.id.num_add)
    public void onClickAdd() {
        adjustAmount(true);
    }

    @OnClick(R.id.num_sub)
    public void onClickSub() {
        adjustAmount(false);
    }

    public void deleteDigit(){
        String amount = getAmountText();
        // "0.00" is the empty placeholder, and deleting from it changes nothing.
        if(getAmountText().equals("0.00")){
            return;
        }
        if (!TextUtils.isEmpty(amount)) {
            // Drops the last character, e.g. "12.3" becomes "12." and "5" becomes empty, which
            // falls back to the placeholder below.
            amount = amount.substring(0, amount.length()-1);
        }
        if(!TextUtils.isEmpty(amount)){
            setAmount(amount);
        }else {
            setAmount("0.00");
        }
    }

    public void appendPoint(){
        String amount = getAmountText();
        // The length check comes first, so a full-length amount shakes even without a point.
        if(amount.length() >= maxDigits){
            shakeAmount();
            return;
        }
        // A point on the placeholder gives "0.0", and the next digit then becomes the second
        // decimal: pressing 5 gives "0.05".
        if(amount.equals("0.00")){
            setAmount("0.0");
            return;
        }
        if(!amount.contains(".")){
            setAmount( amount + ".");
        }else {
            shakeAmount();
        }
    }

    /**
     * + adds 1 and - takes 1 off the amount shown, keeping its decimals (the placeholder counts as
     * 0). A step below zero or past maxDigits shakes.
     */
    public void adjustAmount(boolean add){
        String amount = getAmountText();
        // BigDecimal keeps the scale of the shown text, so "12.5" plus one gives "13.5", while
        // "0.5" minus one gives -0.5, which the check below refuses.
        BigDecimal value = amount.equals("0.00") ? BigDecimal.ZERO : new BigDecimal(amount);
        value = add ? value.add(BigDecimal.ONE) : value.subtract(BigDecimal.ONE);
        // Example: seventeen nines plus one gives an 18-character result and passes, while
        // eighteen nines plus one gives 19 characters and shakes.
        if(value.signum() < 0 || value.toPlainString().length() > maxDigits){
            shakeAmount();
            return;
        }
        setAmount(value.toPlainString());
    }

    public void appendDigit(int digit){
        String amount = getAmountText();

        // A 0 here would make "0.00", which the code reads as the empty placeholder, so it is
        // refused.
        if(amount.equals("0.0") && digit == 0){
            shakeAmount();
            return;
        }
        int downIndex = amount.indexOf(".");
        // Two digits after the point means the decimals are full, so "12.34" takes no more digits;
        // the placeholder is left out because it is replaced outright.
        if(!amount.equals("0.00") && (downIndex != -1 && downIndex == (amount.length() - 3))){
            shakeAmount();
            return;
        }
        if(amount.length() >= maxDigits){
            shakeAmount();
            return;
        }

        // The placeholder is replaced by the digit, so 0 gives "0", and the "0" branch then
        // refuses further digits, which prevents amounts such as "05".
        if(amount.equals("0.00")){
            setAmount("" + digit);
        }else if(!amount.equals("0")){
            setAmount(amount + digit);
        }else {
            shakeAmount();
        }
    }


    public void shakeAmount(){
        // A one-second shake of the amount row marks every refused key.
        YoYo.with(new ShakeAnimator())
                .duration(1000)
                .playOn(mMoneyLayout);
    }

    public String getAmountText(){
        return mMoneyTv.getText().toString();
    }

    public void setAmount(String amount){
        mMoneyTv.setText(amount);
        // Every amount change goes through here so the OK button's label and colour follow it.
        updateOkButton(amount);
    }

    public void updateOkButton(String amount){
        // Zero forms give the cancel label on color8; any other amount gives the confirm label on
        // color1.
        if(amount.equals("0") || amount.equals("0.0") || amount.equals("0.00") || amount.equals("0.")){
            mBtnOk.setBackgroundColor(getResources().getColor(R.color.color8));
            mBtnOk.setText(getCancelText());
        }else {
            mBtnOk.setBackgroundColor(getResources().getColor(R.color.color1));
            mBtnOk.setText(getConfirmText());
        }
    }
}
