/*
 * A message dialog that the user cannot cancel, with a title, content and one button whose label
 * the caller supplies. The button dismisses the dialog and then calls the optional callback with
 * null. The close area only dismisses, so the callback fires only when the main button is pressed.
 * All three texts are stored before init().
 */
package com.bramefen.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch.base.net.BaseCallback;
import com.lee.orange.record.books.R;

/*
    提醒弹窗
 */
public class TipDialog extends BaseDialog{
    String title;
    String content;
    String buttonText;

    BaseCallback callback;

    /**
     * Delegates with a null callback, so the button only dismisses the dialog.
     */
    public TipDialog(final Activity activity, String title, String content, String buttonText) {
        this(activity,title,content,buttonText,null);

    }

    public TipDialog(final Activity activity, String title, String content, String buttonText,BaseCallback callback) {
        super(activity,R.style.DialogTheme);
        // Back presses and outside taps do not close it; only the button and the close area do.
        setCancelable(false);
        this.callback = callback;
        this.title =title;
        this.content = content;
        this.buttonText = buttonText;
        init();
    }

    @Override
    public View createView() {
        View view = inflateView(R.layout.tip_dialog);
        ((TextView) view.findViewById(R.id.title_tv)).setText(title);
        ((TextView) view.findViewById(R.id.content_tv)).setText(content);
        Button button = view.findViewById(R.id.btn_ok);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The null check covers the four-argument constructor, which passes no callback.
                if (callback != null){
                    callback.onData(null);
                }
            }
        });
        ((LinearLayout)view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }


}
