// Stand-in for QMUI 1.x's QMUIRoundButtonDrawable: only the members this app calls.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;

public class QMUIRoundButtonDrawable extends GradientDrawable {

    public void setBgData(ColorStateList colors) {
        setColor(colors);
    }

    public void setStrokeData(int width, ColorStateList colors) {
        setStroke(width, colors);
    }
}
