// Stand-in for QMUI 1.x's QMUIRoundButton: only the members this app calls.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button on a rounded QMUIRoundButtonDrawable.
 */
public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        QMUIRoundButtonDrawable background = new QMUIRoundButtonDrawable();
        // The radius and fill are fixed in this stub, unlike QMUI, which reads them from XML
        // attributes.
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        background.setBgData(ColorStateList.valueOf(Color.rgb(255, 140, 0)));
        setBackground(background);
    }
}
