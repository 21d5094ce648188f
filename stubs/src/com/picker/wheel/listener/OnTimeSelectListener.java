// Stand-in for Android-PickerView 4.1.x's OnTimeSelectListener: only the members this app uses.
package com.picker.wheel.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
