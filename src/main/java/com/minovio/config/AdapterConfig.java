package com.minovio.config;

import com.chad.library.adapter.base.animation.BaseAnimation;

/**
 * Settings of a RecyclerviewCustom list, read once when the list is built.
 * showDivider: paging on; spacing: page size; edgeSpacing: items needed before the end footer
 * shows; threshold: rows left when scrolling starts the next page; loadMoreEnabled: scrolling may
 * load pages; emptyEnabled: pull to refresh allowed.
 */
public class AdapterConfig {

    private boolean showEdge;
    private int spanCount;
    private int headerCount;
    private BaseAnimation headerView;
    private int rowCount;
    private boolean showDivider;
    private int edgeSpacing;
    private int spacing;
    private int threshold;
    private boolean loadMoreEnabled;
    private boolean emptyEnabled;

    public static Builder newBuilder() {
        return new Builder();
    }

    public boolean isShowEdge() {
        return showEdge;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public int getHeaderCount() {
        return headerCount;
    }

    public BaseAnimation getHeaderView() {
        return headerView;
    }

    public int getRowCount() {
        return rowCount;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public int getEdgeSpacing() {
        return edgeSpacing;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getThreshold() {
        return threshold;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public boolean isEmptyEnabled() {
        return emptyEnabled;
    }

    public static class Builder {
        private final AdapterConfig config = new AdapterConfig();
        private boolean autoRefresh;
        private int retryCount;
        private boolean emptyViewEnabled;
        private long loadDelay;

        Builder() {
            config.showDivider = true;
            config.emptyEnabled = true;
        }

        public Builder pageSize(int pageSize) {
            config.spacing = pageSize;
            return this;
        }

        public Builder preloadCount(int preloadCount) {
            config.edgeSpacing = preloadCount;
            return this;
        }

        public Builder loadMoreThreshold(int threshold) {
            config.threshold = threshold;
            return this;
        }

        public Builder loadMoreEnabled(boolean enabled) {
            config.loadMoreEnabled = enabled;
            return this;
        }

        public Builder refreshEnabled(boolean enabled) {
            config.emptyEnabled = enabled;
            return this;
        }

        public Builder setEmptyEnabled(boolean enabled) {
            config.emptyEnabled = enabled;
            return this;
        }

        public Builder setShowDivider(boolean showDivider) {
            config.showDivider = showDivider;
            return this;
        }

        public Builder autoRefresh(boolean autoRefresh) {
            this.autoRefresh = autoRefresh;
            return this;
        }

        public Builder retryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public Builder emptyViewEnabled(boolean enabled) {
            this.emptyViewEnabled = enabled;
            return this;
        }

        public Builder loadDelay(long loadDelay) {
            this.loadDelay = loadDelay;
            return this;
        }

        public AdapterConfig build() {
            return config;
        }
    }
}
