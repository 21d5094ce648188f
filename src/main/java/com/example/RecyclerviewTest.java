/*
 * Demo grid list that shows button items in four columns, adds two text headers and one text
 * footer, and fakes paged loading. Each call to initLoadMore posts a delayed task that picks an
 * outcome from loadStep and reports a failure, an empty page or a page of items through
 * onLoadFailed or onLoadSuccess, then advances loadStep. The layout manager, decoration, config
 * and adapter reach RecyclerviewBase through the overridden hooks.
 */
package com.example;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.adapter.RecyclerItem;
import com.minovio.config.AdapterConfig;
import com.minovio.decoration.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RecyclerviewTest extends RecyclerviewDefault {
    /**
     * Number of grid columns used by getLayoutManager.
     */
    private final static int SPAN_COUNT = 4;
    private static final int HEADER_ROWS = 3;
    private static final int FOOTER_ROWS = 2;
    private static final int EMPTY_ROWS = 1;
    /**
     * Counts simulated loads; initLoadMore chooses its result from this value. Starting at 5, the
     * first load gives createItems(3), the second createItems(0), and every later one
     * createItems(2).
     */
    int loadStep = 5;

    public RecyclerviewTest(Context context) {
        super(context);
    }

    public RecyclerviewTest(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, SPAN_COUNT);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Passes 30 as the spacing, replacing the null decoration from RecyclerviewDefault.
        return new SpacingItemDecoration(30);
    }

    @Nullable
    @Override
    public AdapterConfig.Builder getLoadConfig() {
        // Chains onto the parent's builder, so every default set there carries over and refresh
        // stays enabled.
        return super.getLoadConfig().refreshEnabled(true);
    }

    @Override
    public SpanAwareAdapter getAdapter() {
        TestAdapter testAdapter = new TestAdapter();
        // Headers and the footer are added before the adapter is returned, so they are in place
        // when it is handed to the base class.
        addHeaderViews(testAdapter);
        testAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shows the clicked position in a short toast, with the label meaning "click
                // position".
                Toast.makeText(context, "点击位置：" + position, Toast.LENGTH_SHORT).show();
            }
        });
        return testAdapter;
    }

    @Override
    public void initLoadMore() {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, such as the main thread; the result arrives there 500 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // 按加载次数模拟失败、空数据和不同数量的数据
                if (loadStep == 0) {
                    onLoadFailed("加载失败！");
                } else if (loadStep == 1) {
                    // An empty list reports success with no items, unlike the failure branches.
                    onLoadSuccess(new ArrayList<RecyclerItem>());
                } else if (loadStep == 2) {
                    List<RecyclerItem> testItems = createItems(2);
                    onLoadSuccess(testItems);
                } else if (loadStep == 3) {
                    onLoadFailed("加载失败！");
                } else if (loadStep == 4) {
                    List<RecyclerItem> testItems = createItems(1);
                    onLoadSuccess(testItems);
                } else if (loadStep == 5) {
                    List<RecyclerItem> testItems = createItems(3);
                    onLoadSuccess(testItems);
                } else if (loadStep == 6) {
                    List<RecyclerItem> testItems = createItems(0);
                    onLoadSuccess(testItems);
                } else {
                    // Any step past 6 lands here and delivers six items.
                    List<RecyclerItem> testItems = createItems(2);
                    onLoadSuccess(testItems);
                }
                // Incremented only after the result is delivered, so the next call takes the next
                // branch.
                loadStep ++;
            }
        }, 500);

    }

    /**
     * The loop runs count + 1 times and adds two items per pass, giving 2 * (count + 1) items:
     * createItems(0) gives 2, createItems(2) gives 6 and createItems(3) gives 8. Every item has
     * type TYPE_BUTTON and the text "文字".
     */
    public static List<RecyclerItem> createItems(int count) {
        List<RecyclerItem> testItems = new ArrayList<>();
        for (int i = 0; i <= count; i++) {
            testItems.add(new RecyclerItem(TestAdapter.TYPE_BUTTON, "文字", TestAdapter.TYPE_BUTTON));
            testItems.add(new RecyclerItem(TestAdapter.TYPE_BUTTON, "文字", TestAdapter.TYPE_BUTTON));
        }

        return testItems;
    }

    /**
     * Builds three light-gray, 200-tall text views with centered black text and the same setup
     * each time; the first two are added as headers and the third as a footer.
     */
    public void addHeaderViews(SpanAwareAdapter adapter) {
        TextView textView1 = new TextView(context);
        textView1.setBackgroundColor(Color.LTGRAY);
        textView1.setTextColor(Color.BLACK);
        textView1.setGravity(Gravity.CENTER);
        textView1.setText("我是头部1------");
        textView1.setHeight(200);
        textView1.setWidth(LayoutParams.MATCH_PARENT);
        adapter.addHeaderView(textView1);

        TextView textView2 = new TextView(context);
        textView2.setBackgroundColor(Color.LTGRAY);
        textView2.setTextColor(Color.BLACK);
        textView2.setGravity(Gravity.CENTER);
        textView2.setText("我是头部2------");
        textView2.setHeight(200);
        textView2.setWidth(LayoutParams.MATCH_PARENT);
        adapter.addHeaderView(textView2);

        TextView textView3 = new TextView(context);
        textView3.setBackgroundColor(Color.LTGRAY);
        textView3.setTextColor(Color.BLACK);
        textView3.setGravity(Gravity.CENTER);
        // Its text marks it as footer 1, matching the addFooterView call below.
        textView3.setText("我是尾部1------");
        textView3.setHeight(200);
        textView3.setWidth(LayoutParams.MATCH_PARENT);
        adapter.addFooterView(textView3);

    }

}
