/*
 * Screen that only shows its layout and loads nothing; the static start helper launches it, and
 * the title's right-side action closes it.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bramefen.activity.BaseActivityNew;
import com.lee.orange.record.books.R;

public class GetMoneyDetailActivity extends BaseActivityNew
{
  // 启动
  public static void start(Context context)
  {
    Intent intent = new Intent(context, GetMoneyDetailActivity.class);
    // FLAG_ACTIVITY_NEW_TASK lets callers start it from a non-Activity context such as the
    // application.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected int getLayoutId()
  {
    return R.layout.get_money_detail_activity;
  }

  @Override
  protected void initViews()
  {
  }

  @Override
  protected void initData2(Bundle savedInstanceState)
  {
  }

  @Override
  protected void afterCreate(Bundle savedInstanceState)
  {
  }

  @Override
  public void onTitleRightClick()
  {
    super.onTitleRightClick();
    finish();
  }


}
