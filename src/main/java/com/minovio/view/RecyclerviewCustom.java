/*
 * Hosts a RecyclerView inside a pull-to-refresh frame and wires paging, state views and adapter
 * setup for subclasses. The constructor runs getLayoutId, initViews, initListeners and initData in
 * that order. So the adapter, layout manager and header come from abstract hooks before loadConfig
 * is built, and the first refresh starts while the object is still being constructed. More items
 * are requested two ways, by the adapter's own load-more listener and by the scroll listener once
 * the last visible item nears the end, and both route to the abstract loadMore. Loading, empty and
 * error layouts are shown as the adapter's empty view.
 */
package com.minovio.view;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.minovio.R;
import com.minovio.adapter.SpanAwareAdapter;
import com.minovio.config.AdapterConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

public abstract class RecyclerviewCustom extends LinearLayout
        implements ViewInitializer, PtrHandler {

    /**
     * Built in initAdapter, which runs after initViews, so getAdapter, getLayoutManager and
     * getItemDecoration run while it is still null.
     */
    protected AdapterConfig loadConfig;

    private RecyclerView.OnScrollListener scrollListener;

    /**
     * True while the current load is page 1 from a refresh, so its result replaces the data
     * instead of appending.
     */
    protected boolean isRefreshing;
    /**
     * Set while a request is out; canLoadMore and the subclass's entry points refuse new loads
     * while it holds.
     */
    protected boolean isLoading;
    /**
     * Set once the last page is known, which blocks scroll-triggered loads through canLoadMore.
     */
    protected boolean isLoadEnd;

    protected SpanAwareAdapter adapter;
    protected Context context;
    protected RecyclerView recyclerView;
    protected PtrFrameLayout ptrFrameLayout;

    /**
     * This class's field initializers run right after super(), before the rest of the constructor
     * body, so utils and retryListener already exist when initViews and initData run.
     */
    RecyclerviewUtils utils = new RecyclerviewUtils();

    public RecyclerviewCustom(Context context) {
        this(context, null);
    }

    /**
     * This order is required. The layout must be inflated before findViewById, the views must
     * exist before listeners attach, and initData comes last. initData already calls
     * getLoadConfig, getAdapter and initLoadMore in subclasses. These run inside the super
     * constructor, before any subclass field initializer has run.
     */
    public RecyclerviewCustom(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as root attaches the inflated layout to this LinearLayout, which
        // findViewById in initViews relies on.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        initViews();
        initListeners();
        initData();
    }

    @Override public int getLayoutId() {
        return R.layout.sdk_recyclerview_custom;
    }

    @Override public void initViews() {
        ptrFrameLayout = findViewById(R.id.ptr_frame);
        setPtrUIHandler(ptrFrameLayout);
        recyclerView = findViewById(R.id.recycler_view);
        // getAdapter is called once here; the instance is kept and configured later in
        // initAdapter.
        adapter = getAdapter();
        recyclerView.setLayoutManager(getLayoutManager());
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration decoration = getItemDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
    }

    @Override public void initListeners() {
        // Makes this view's checkCanDoRefresh and onRefreshBegin answer the frame's pull gestures.
        ptrFrameLayout.setPtrHandler(this);
        initScrollListener();
        // Resolves to the private method below, not a subclass's public initLoadMore, since
        // private methods are not overridden; it only registers the adapter's load-more listener.
        initLoadMore();
    }

    /**
     * Init load more operation
     */
    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.i("recycler", "加载更多-------------");
                // Same entry as the scroll prefetch, so a request from the adapter and one from
                // scrolling both pass through the subclass's isLoading check.
                loadMore();
            }
        }, recyclerView);
    }

    /**
     * Set PtrFrameLayout UI handler
     *
     * @param ptrFrameLayout {@link PtrFrameLayout}
     */
    private void setPtrUIHandler(PtrFrameLayout ptrFrameLayout) {
        PtrUIHandler ptrUIHandler = getPtrUIHandler();
        // A null hook falls back to the classic text header.
        if (ptrUIHandler == null) {
            ptrUIHandler = new PtrClassicDefaultHeader(context);
        }
        if (ptrUIHandler instanceof MaterialHeader) {
            ptrFrameLayout.setPinContent(true);
        }
        // The handler doubles as the header view, so whatever getPtrUIHandler returns must be a
        // View or this cast throws.
        ptrFrameLayout.setHeaderView((View) ptrUIHandler);
        ptrFrameLayout.addPtrUIHandler(ptrUIHandler);
    }

    /**
     * Init scroll listener
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                // The last visible position is recorded only while canLoadMore holds, and is
                // compared when scrolling stops.
                if (canLoadMore()) {
                    utils.updateLastVisiblePosition(recyclerView);
                }
            }

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
                if (canLoadMore() && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisiblePosition = utils.getLastVisiblePosition();
                    int previousLastPosition = utils.getPreviousLastPosition();

                    // Fires only when items are laid out and the last visible position has not
                    // moved back since the previous idle state, i.e. the user scrolled down or
                    // stayed put.
                    if (visibleItemCount > 0 && (lastVisiblePosition >= previousLastPosition)) {
                        // Example: 50 items and threshold 5 give 50 - 5 - 1 = 44, so loading
                        // starts once item 44 or later is visible.
                        if (lastVisiblePosition >=
                                totalItemCount - loadConfig.getThreshold() - 1) {
                            Log.i("recycler","预加载数据-------------");
                            loadMore();
                        }
                    }
                    // Remembers this idle position as the baseline for the next direction check.
                    utils.setPreviousLastPosition(lastVisiblePosition);
                }
            }
        });
    }

    public abstract void loadMore();

    public boolean canLoadMore() {
        return loadConfig.isLoadMoreEnabled() && !isLoadEnd && !isLoading;
    }


    @Override
    public void initData() {
        // loadConfig must exist before reload, because the refresh leads to onLoadSuccess and
        // canLoadMore, which read it.
        initAdapter();
        reload();
    }

    /**
     * Auto refresh
     */
    protected void reload() {
        // The loading layout becomes the adapter's empty view, then page 1 is requested;
        // retryListener reuses this path.
        showLoadingView();
        onRefreshBegin(ptrFrameLayout);
    }

    /**
     * Initialize adapter configured by {@link AdapterConfig}
     */
    private void initAdapter() {
        // A null builder gives the default configuration.
        AdapterConfig.Builder builder = getLoadConfig();
        if (builder != null) {
            loadConfig = builder.build();
        } else {
            loadConfig = AdapterConfig.newBuilder().build();
        }
        adapter.isFirstOnly(loadConfig.isFirstOnly());
        // Counts of zero or below leave the adapter's own span and header settings unchanged.
        if (loadConfig.getSpanCount() > 0) {
            adapter.setSpanCount(loadConfig.getSpanCount());
        }
        if (loadConfig.getHeaderCount() > 0) {
            adapter.setHeaderCount(loadConfig.getHeaderCount());
        }
        BaseAnimation loadAnimation = loadConfig.getLoadAnimation();
        // A custom animation takes precedence. The animation type is applied only when there is no
        // custom animation.
        if (loadAnimation != null) {
            adapter.openLoadAnimation(loadAnimation);
        } else {
            int animationType = loadConfig.getAnimationType();
            if (animationType > 0) {
                adapter.openLoadAnimation(animationType);
            }
        }
        setLoadMoreView(adapter);
        // Header and footer are not shown together with the empty view.
        adapter.setHeaderFooterEmpty(false, false);
    }

    /**
     * Set the view shown when loading more
     *
     * @param adapter {@link SpanAwareAdapter}
     */
    private void setLoadMoreView(SpanAwareAdapter adapter) {
        LoadMoreView loadMoreView = getLoadMoreView();
        if (loadMoreView != null) {
            adapter.setLoadMoreView(loadMoreView);
        }
    }

    /**
     * Set different state view
     *
     * @param adapter {@link SpanAwareAdapter}
     * @param view    state view {@link View}
     * @param layout  state layout {@link LayoutRes}
     */
    protected void setStateView(SpanAwareAdapter adapter, View view, int layout) {
        // A supplied view wins over the layout id; the default getters always inflate a view, so
        // the id is used only when an override returns null.
        if (view != null) {
            adapter.setEmptyView(view);
        } else {
            adapter.setEmptyView(layout);
        }
    }

    /**
     * Judge whether the adapter has data list
     *
     * @return true The list is not empty
     */
    public boolean hasItems() {
        return adapter.getDataCount() > 0;
    }

    /**
     * Judge the adapter data is empty
     *
     * @return True empty
     */
    protected boolean isAdapterEmpty() {
        // A null data list counts as empty.
        return adapter.getData() == null
                || (adapter.getData() != null && adapter.getData().isEmpty());
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // With refresh disabled a pull is never accepted; otherwise the default check lets it
        // start only when the content cannot scroll further up.
        return loadConfig.isRefreshEnabled()
                ? PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header)
                : false;
    }

    protected void showLoadingView() {
        setStateView(adapter, getLoadingView(), getLoadingResId());
    }

    protected void showErrorView() {
        setStateView(adapter, getErrorView(), getErroResId());
    }

    protected void showEmptyView() {
        setStateView(adapter, getEmptyView(), getEmptyResId());
    }

    protected View getLoadingView() {
        return inflateView(getLoadingResId());
    }

    protected View getEmptyView() {
        View view = inflateView(getEmptyResId());
        // Tapping the empty or error view reruns reload from page 1.
        view.setOnClickListener(retryListener);
        return view;
    }

    protected View getErrorView() {
        View view = inflateView(getErroResId());
        view.setOnClickListener(retryListener);
        return view;
    }

    protected int getLoadingResId() {
        return R.layout.sdk_recycler_loading_view;
    }

    protected int getEmptyResId() {
        return R.layout.sdk_recycler_empty_view;
    }


    protected int getErroResId() {
        return R.layout.sdk_recycler_error_view;
    }

    protected View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            reload();
        }
    };

    protected View inflateView(@LayoutRes int layoutId) {
        // The RecyclerView's parent supplies layout params without attaching the view; the adapter
        // attaches it as the empty view.
        return LayoutInflater.from(context).inflate(layoutId, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * Set the listener of the scroll
     *
     * @param listener {@link RecyclerView.OnScrollListener}
     */
    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        // Holds one listener; a later call replaces it, and its callbacks run before the paging
        // checks.
        this.scrollListener = listener;
    }

    /**
     * Get Recyclerview
     *
     * @return {@link RecyclerView}
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * May return null for default settings; called during construction, so subclass fields are not
     * yet initialized.
     */
    @Nullable
    public abstract AdapterConfig.Builder getLoadConfig();


    @Override
    public abstract void onRefreshBegin(PtrFrameLayout frame);

    /**
     * Returning null adds no decoration.
     */
    public abstract RecyclerView.ItemDecoration getItemDecoration();

    protected abstract SpanAwareAdapter getAdapter();

    public abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract LoadMoreView getLoadMoreView();

    /**
     * Null selects the classic header; a MaterialHeader also makes the frame pin the content while
     * pulling.
     */
    protected abstract PtrUIHandler getPtrUIHandler();
}
