/*
 * Finds the first and last visible adapter positions for linear, grid and staggered layout
 * managers. It also keeps the last and previous-last positions that RecyclerviewCustom's scroll
 * listener compares to decide on prefetching. The manager kind is detected on first use and
 * cached, along with a per-span array for staggered grids, so an instance stays bound to the first
 * manager it sees.
 */
package com.minovio.view;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class RecyclerviewUtils {

    private enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED
    }

    /**
     * Set on the first lookup and never reset, so a later layout manager change is not noticed.
     */
    private LAYOUT_MANAGER_TYPE layoutManagerType;

    /**
     * Sized to the span count on the first staggered lookup and reused by both first and last
     * lookups.
     */
    private int[] staggeredPositions;

    /**
     * Last visible position saved at the previous idle scroll state; starts at 0.
     */
    private int previousLastPosition;

    /**
     * Last visible position from the most recent onScrolled update; starts at 0.
     */
    private int lastVisiblePosition;

    public int findLastVisible(RecyclerView recyclerView) {
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        switch (getLayoutManagerType(layoutManager)) {
            case LINEAR:
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                position = linearManager.findLastVisibleItemPosition();
                break;
            case GRID:
                GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                position = gridManager.findLastVisibleItemPosition();
                break;
            case STAGGERED:
                StaggeredGridLayoutManager staggeredManager =
                        (StaggeredGridLayoutManager) layoutManager;
                if (staggeredPositions == null) {
                    staggeredPositions = new int[staggeredManager.getSpanCount()];
                }
                staggeredManager.findLastVisibleItemPositions(staggeredPositions);
                // A staggered grid reports one position per span; the largest is the last visible,
                // e.g. [10, 12, 9] gives 12.
                position = findLastMax(staggeredPositions);
                break;
        }
        return position;
    }

    public int findFirstVisible(RecyclerView recyclerView) {
        int position = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        switch (getLayoutManagerType(layoutManager)) {
            case LINEAR:
                LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                position = linearManager.findFirstVisibleItemPosition();
                break;
            case GRID:
                GridLayoutManager gridManager = (GridLayoutManager) layoutManager;
                position = gridManager.findFirstVisibleItemPosition();
                break;
            case STAGGERED:
                StaggeredGridLayoutManager staggeredManager =
                        (StaggeredGridLayoutManager) layoutManager;
                if (staggeredPositions == null) {
                    staggeredPositions = new int[staggeredManager.getSpanCount()];
                }
                staggeredManager.findFirstVisibleItemPositions(staggeredPositions);
                // The smallest per-span position is the first visible, e.g. [3, 1, 4] gives 1.
                position = findFirstMin(staggeredPositions);
                break;
        }
        return position;
    }

    private LAYOUT_MANAGER_TYPE getLayoutManagerType(
            RecyclerView.LayoutManager layoutManager) {
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED;
            } else {
                // Any other manager type is rejected, since the position lookups cast to one of
                // these three.
                throw new RuntimeException(
                        "Unsupported LayoutManager used. "
                                + "Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }
        return layoutManagerType;
    }

    private int findLastMax(int[] lastPositions) {
        // Starts from index 0, so the array must hold at least one span.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            if (value > max) max = value;
        }
        return max;
    }

    private int findFirstMin(int[] firstPositions) {
        int min = firstPositions[0];
        for (int value : firstPositions) {
            if (value < min) min = value;
        }
        return min;
    }

    public void setLastVisiblePosition(int lastVisiblePosition) {
        this.lastVisiblePosition = lastVisiblePosition;
    }

    public int getLastVisiblePosition() {
        return lastVisiblePosition;
    }

    public void updateLastVisiblePosition(RecyclerView recyclerView) {
        // Called from onScrolled while loading is allowed; the idle handler reads the result.
        this.lastVisiblePosition = findLastVisible(recyclerView);
    }

    public void setPreviousLastPosition(int previousLastPosition) {
        this.previousLastPosition = previousLastPosition;
    }

    public int getPreviousLastPosition() {
        return previousLastPosition;
    }


    public static boolean isScrolledToBottom(RecyclerView recyclerView) {
        // canScrollVertically(1) false means no more content below; a null view reports false
        // instead of throwing.
        return recyclerView != null && !recyclerView.canScrollVertically(1);
    }

    public static boolean isScrolledToTop(RecyclerView recyclerView) {
        // Direction -1 checks upward, so true means no more content above.
        return recyclerView != null && !recyclerView.canScrollVertically(-1);
    }
}
