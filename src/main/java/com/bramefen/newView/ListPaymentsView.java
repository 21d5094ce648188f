/*
 * Shows one bookkeeping record as a list row: setData fills the category name, icon and a signed
 * amount, then keeps the record for later. A tap opens the record's detail screen. A long press
 * opens a two-item menu: the first item opens the editor and the second sends a delete request to
 * the server. A delete result of 1 shows a success toast and posts a RecordDeletedEvent on the
 * default EventBus for its subscribers; any other result or a failed request shows a failure
 * toast. The click, edit and delete paths all use the record stored by the last setData call.
 */
package com.bramefen.newView;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ch.admodel.utils.AmountFormatter;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.activityNew.RecordDetailActivity;
import com.bramefen.activityNew.RecordEditActivity;
import com.bramefen.base.Categories;
import com.bramefen.event.RecordDeletedEvent;
import com.bramefen.newInfo.info.CategoryInfo;
import com.bramefen.newInfo.info.RecordItemDetial;
import com.bramefen.newInfo.requst.RecordDelRequest;
import com.bramefen.newInfo.result.RecordResult;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.layout.BaseLinearLayout;
import com.pc.chui.widget.dialog.LoadingDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.greenrobot.eventbus.EventBus;

public class ListPaymentsView extends BaseLinearLayout implements View.OnClickListener, View.OnLongClickListener {

    @BindView(R.id.type_img)
    ImageView     mTypeImg;
    @BindView(R.id.type_tv)
    TextView      mTypeTv;
    @BindView(R.id.money_tv)
    TextView      mMoneyTv;
    /**
     * Record shown by the last setData call. It is null until then, so a tap passes null to the
     * detail screen and deleteRecord sends nothing.
     */
    RecordItemDetial record;

    public ListPaymentsView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_payment_view;
    }

    @Override
    protected void initView(Context context) {

    }

    @Override
    protected void initListener(Context context) {
        // The whole row is the target, so taps and long presses anywhere on it reach this view's
        // handlers.
        setOnClickListener(this);
        setOnLongClickListener(this);
    }

    public void setData(int position, RecordItemDetial recordItemDetial) {
        // An unknown categoryCode gives null here, and the row then shows a fallback label with
        // the app icon.
        CategoryInfo category = Categories.findCategory(recordItemDetial.categoryCode);
        if (category != null) {
            mTypeTv.setText(category.categoryName);
            mTypeImg.setImageResource(category.iconSelect);
        } else {
            mTypeTv.setText("无");
            mTypeImg.setImageResource(R.drawable.app_icon);
        }
        // categoryType 0 gets a plus sign and any other value gets a minus. For example, type 1
        // with amount 12.5 shows "- " in front of the formatted 12.5.
        String tip = recordItemDetial.categoryType == 0 ? "+ " : "- ";
        mMoneyTv.setText(tip + AmountFormatter.format(recordItemDetial.amount));

        record = recordItemDetial;


    }

    @Override
    public void onClick(View v) {
        //点击item
        RecordDetailActivity.start(mContext, record);
    }

    @Override
    public boolean onLongClick(View v) {
        showOperationDialog();
        // Returning true consumes the long press, so the plain click handler does not also open
        // the detail screen.
        return true;
    }

    public void showOperationDialog() {
        String[] items = new String[]{"编辑", "删除"};
        new QMUIDialog.MenuDialogBuilder(mContext)
                .addItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into items: 0 is the edit entry, and any other index,
                        // here only 1, deletes.
                        if (which == 0) {
                            // 编辑
                            RecordEditActivity.launch(mContext, record);
                        } else {
                            deleteRecord();
                        }
                        // The menu is closed after either action, including the delete, whose
                        // request keeps running on its own.
                        dialog.dismiss();
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    public void deleteRecord() {
        // When no record has been bound, no request is sent and no loading dialog appears.
        if (record != null) {

            RecordDelRequest requst = new RecordDelRequest();
            requst.id = record.id;
            // The loading dialog is closed in both callbacks below, so a result and a failure each
            // end it.
            LoadingDialog.show(mContext);
            NetRequest.postParam("https://mapi.service.example/life/deleteRecord", requst, RecordResult.class, new BaseCallback() {
                @Override
                public void onData(Object data) {
                    LoadingDialog.dismiss();
                    // Only a non-null result equal to 1 counts as deleted. A result of 0 or null
                    // goes to the failure toast, and no event is posted.
                    if (data != null && (int) (data) == 1) {
                        ToastUtils.show("删除成功");
                        EventBus.getDefault().post(new RecordDeletedEvent());
                    } else {
                        ToastUtils.show("删除失败");
                    }
                }

                @Override
                public void onFailure(ApiStatus status) {
                    LoadingDialog.dismiss();
                    ToastUtils.show("删除失败:" + status.getMsg());
                    LogUtil.info("请求类型失败 status:" + status.toString());
                }
            });


        }
    }
}
