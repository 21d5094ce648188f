// Stand-in for QMUI 1.x's QMUICommonListItemView: only the members this app calls.
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.widget.RelativeLayout;

public class QMUICommonListItemView extends RelativeLayout {

    public QMUICommonListItemView(Context context) {
        // Adds no icon, text or accessory views in this stub, unlike QMUI's item, which builds
        // them here.
        super(context);
    }
}
