/*
 * Receives a month's total income and expense from AppListRecyclerView's record conversion.
 */
package com.bramefen.view.appList;

import java.util.Date;

public interface ReqFinishListener {

    //收入支出回调
    void onSummary(Date reqDate,double income,double pay);

    void onFinish();
}
