/*
 * Displays a cancelable message popup that puts the given text into the content view; the cancel
 * button dismisses it. message is set before init because createView reads it.
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lee.orange.record.books.R;

public class ChangeFailDialog extends BaseDialog{

    String message;
    public ChangeFailDialog(Activity activity, String message) {
        super(activity, R.style.DialogTheme);
        // Cancelable, so back or an outside tap also closes it.
        setCancelable(true);
        this.message = message;
        init();
    }

    @Override
    public View createView(){
        View view = inflateView(R.layout.change_fail_dialog);
        TextView textView = view.findViewById(R.id.content_tv);
        textView.setText(message);
        Button cancleButton = view.findViewById(R.id.btn_cancle);
        cancleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }
}
