/*
 * Builds a wheel time picker, shown as a dialog, for choosing a year and month, with the day wheel
 * optional. A selection is passed straight to the caller's listener. The wheels start at the
 * current time and are limited to 1 January 2015 through 1 December 2030. When the picker provides
 * a dialog, its content is pinned full width to the bottom of the screen with a slide animation.
 * The caller must show the returned view.
 */
package com.bramefen.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.picker.wheel.builder.TimePickerBuilder;
import com.picker.wheel.listener.OnTimeSelectListener;
import com.picker.wheel.view.TimePickerView;

import java.util.Calendar;
import java.util.Date;

public class MonthPickerHelper {
    public TimePickerView createMonthPicker(Context context, boolean showDay,final OnTimeSelectListener listener) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 here is January and 11 in endDate is December. The
        // time-of-day fields keep the current time.
        startDate.set(2015, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 1);

        TimePickerBuilder pickerBuilder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The listener is only called on selection, so a null listener throws at that
                // point, not when the picker is built.
                listener.onTimeSelect(date,v);
            }
        });
        // Only the year and month wheels are always on; the day wheel follows showDay, and the
        // hour, minute and second wheels stay off.
        pickerBuilder.setType(new boolean[]{true,true,showDay,false,false,false});//分别对应年月日时分秒
        pickerBuilder.isDialog(true);
        pickerBuilder.setDate(selectedDate);
        pickerBuilder.setRangDate(startDate,endDate);

        TimePickerView pickerView = pickerBuilder.build();
        // The title stays the same when showDay adds the day wheel.
        pickerView.setTitleText("选择月份");
        //修改动画样式
        Dialog mDialog = pickerView.getDialog();
        // Layout and animation are only changed when the picker provides a dialog; otherwise the
        // library defaults stay.
        if(mDialog != null ){
            // MATCH_PARENT width with zero side margins and BOTTOM gravity makes the container
            // span the full width along the bottom edge.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.lee.orange.record.books.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        return pickerView;
    }
}
