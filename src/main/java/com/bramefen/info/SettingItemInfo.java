/*
 * Holds a list item view from the QMUI library together with the click listener for it, set
 * together through the two-argument constructor or assigned directly.
 */
package com.bramefen.info;

import android.view.View;

import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import java.io.Serializable;

public class SettingItemInfo implements Serializable {
    public QMUICommonListItemView itemView;
    public View.OnClickListener listener;

    public SettingItemInfo() {

    }

    public SettingItemInfo(QMUICommonListItemView itemView, View.OnClickListener listener) {
        this.itemView = itemView;
        this.listener = listener;
    }
}
