/*
 * Tab positions that initFragment maps to the five fragment factories.
 */
package com.pc.chui.ui.activity.wapper.mainPage;

public interface MainTabIndex {
    int TAB_INDEX_0 = 0;
    int TAB_INDEX_1 = 1;
    int TAB_INDEX_2 = 2;
    int TAB_INDEX_3 = 3;
    int TAB_INDEX_4 = 4;
}
