/*
 * Turns the inherited add-record form into an edit form for one existing record. launch puts the
 * record into the intent as a serializable extra, and resetForm reads it back, keeps its id and
 * fills the amount, category, type, date and remark. postRecord then stamps that id on the request
 * and posts it to the edit endpoint. A reply of 1 shows success and posts a RecordDeletedEvent on
 * the default EventBus. Any data reply closes the screen, while a request failure keeps it open.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;

import com.ch.admodel.utils.AmountFormatter;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.event.RecordDeletedEvent;
import com.bramefen.newInfo.info.RecordItemDetial;
import com.bramefen.newInfo.requst.RecordAddRequest;
import com.bramefen.newInfo.result.RecordResult;
import com.lee.orange.record.books.R;
import com.pc.chui.widget.dialog.LoadingDialog;

import java.io.Serializable;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class RecordEditActivity extends RecordAddActivity {

    public static String EXTRA_DATE_INFO = "date_info";
    /**
     * Stays 0 when the intent carries no record, since only resetForm sets it.
     */
    long recordId;

    public static void launch(Context context, RecordItemDetial detial) {
        Intent intent = new Intent(context, RecordEditActivity.class);
        // NEW_TASK lets callers start this from a context that isn't an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_DATE_INFO, detial);
        context.startActivity(intent);
    }

    @Override
    public void resetForm() {
        Serializable serializable = getIntent().getSerializableExtra(EXTRA_DATE_INFO);
        // Without the extra, nothing on the form is changed here.
        if (serializable != null) {
            mBtnOk.setText(getConfirmText());
            mBtnOk.setBackgroundColor(getResources().getColor(R.color.color6));

            RecordItemDetial record = (RecordItemDetial) serializable;
            if(record != null) {
                recordId = record.id;
                mMoneyTv.setText(AmountFormatter.format(record.amount));
                defaultCategoryCode = record.categoryCode;
                setType(record.categoryType);
                // creatTime counts seconds, and multiplying by 1000L yields milliseconds as a
                // long: 86400 becomes 86400000, one day after the epoch.
                setDate(new Date(record.creatTime * 1000L));
                mRemarkEt.setText(record.remark);
            } else {
                ToastUtils.show("数据异常，请重试");
            }

        }

    }

    @Override
    public String getConfirmText() {
        return "修改";
    }

    @Override
    public void postRecord(RecordAddRequest request) {
        request.id = recordId;
        LoadingDialog.show(context);
        NetRequest.postParam("https://mapi.example/life/editRecord", request, RecordResult.class, new BaseCallback() {
            @Override
            public void onFailure(ApiStatus status) {
                // In this callback, onFailure carries the failure status, so the loading dialog is
                // closed here too.
                LoadingDialog.dismiss();
                ToastUtils.show("上传失败:" + status.getMsg());
                LogUtil.info("请求类型失败 status:" + status.toString());
            }

            @Override
            public void onData(Object result) {
                LoadingDialog.dismiss();
                // Only an Integer equal to 1 counts as success, and null goes to the failure
                // toast.
                if (result != null && (int) result == 1) {
                    ToastUtils.show("修改成功");
                    EventBus.getDefault().post(new RecordDeletedEvent());
                } else {
                    ToastUtils.show("修改失败");
                }
                finish();
            }
        });
    }
}
