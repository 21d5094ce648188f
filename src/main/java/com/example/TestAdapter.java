/*
 * Adapter for the demo list that builds item views in code by type and fills them with each item's
 * data and positions. createItemView makes a red button, an inflated image layout or a blue text
 * view from the type constant. convert then writes text into buttons and text views, or sets the
 * platform's default app icon on the image.
 */
package com.example;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.minovio.R;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.RecyclerItem;

import java.util.List;

public class TestAdapter extends SpanAwareAdapter<RecyclerItem, BaseViewHolder> {
    public static final int TYPE_BUTTON = 1;
    public static final int TYPE_IMAGE = 2;
    public static final int TYPE_TEXT = 3;

    public TestAdapter() {
        super(null);
    }

    public TestAdapter(List data) {
        super(data);
    }

    @Override
    protected android.view.View createItemView(int type) {
        // Stays null for any type other than the three constants.
        android.view.View view = null;
        switch (type) {
            case TYPE_BUTTON: {
                // mContext is the context field inherited from the adapter base class.
                Button button = new Button(mContext);
                button.setBackgroundColor(Color.RED);
                button.setHeight(100);
                view = button;
                break;
            }
            case TYPE_IMAGE: {
                view = inflateView(R.layout.test_image_item);
                break;
            }
            case TYPE_TEXT: {
                TextView textView = new TextView(mContext);
                textView.setHeight(150);
                textView.setBackgroundColor(Color.BLUE);
                view = textView;
                break;
            }
            default: {
                break;
            }
        }
        return view;
    }

    @Override
    protected void convert(BaseViewHolder holder, RecyclerItem item) {
        // Both positions come from SpanAwareAdapter and are appended to the item text; for
        // example, data "文字" with real 0 and raw 2 shows "文字0 2".
        int realPosition = getRealPosition(holder);
        int rawPosition = getRawPosition(holder);
        switch (holder.getItemViewType()) {
            case TYPE_BUTTON: {
                // The cast works for the button because Button extends TextView.
                TextView textView = (TextView) holder.itemView;
                textView.setText((String) item.getData() + "" + realPosition + " " + rawPosition);
                break;
            }

            case TYPE_IMAGE: {
                // Sets the platform's default app icon on the image_view inside the inflated
                // layout.
                holder.setImageResource(R.id.image_view, android.R.drawable.sym_def_app_icon);
                break;
            }
            case TYPE_TEXT: {
                TextView textView = (TextView) holder.itemView;
                textView.setText((String) item.getData() + "" + realPosition + " " + rawPosition);
                break;
            }
            default: {
                break;
            }
        }
    }
}
