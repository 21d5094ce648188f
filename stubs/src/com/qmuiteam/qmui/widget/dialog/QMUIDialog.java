// Stand-in for QMUI 1.x's QMUIDialog: only the members this app calls.
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUIDialog extends Dialog {

    public QMUIDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * A dialog listing items; a click reports the item's index to the listener. The listener
     * dismisses the dialog itself.
     */
    public static class MenuDialogBuilder {
        private final Context context;
        private CharSequence[] items;
        private DialogInterface.OnClickListener listener;

        public MenuDialogBuilder(Context context) {
            this.context = context;
        }

        public MenuDialogBuilder addItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            this.items = items;
            this.listener = listener;
            return this;
        }

        public QMUIDialog create(int style) {
            final QMUIDialog dialog = new QMUIDialog(context, style);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < items.length; i++) {
                final int which = i;
                // Rows are plain padded TextViews in this stub, not QMUI's styled menu item views,
                // so they look different.
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setPadding(padding, padding, padding, padding);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onClick(dialog, which);
                    }
                });
                list.addView(item);
            }
            dialog.setContentView(list);
            return dialog;
        }
    }
}
