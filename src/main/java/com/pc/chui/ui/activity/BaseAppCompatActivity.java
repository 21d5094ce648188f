/*
 * Simpler base activity with no title bar, receivers or lifecycle listener. onCreate inflates
 * getLayoutId() when it is positive and sets it as the content view. It then calls initData,
 * initViews and afterCreate in that order.
 */
package com.pc.chui.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Description : Base AppCompatActivity
 */

public abstract class BaseAppCompatActivity extends AppCompatActivity {

    /**
     * Stays null when getLayoutId() returns 0 or less, since no inflation happens then.
     */
    protected View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            contentView = getLayoutInflater().inflate(layoutId, null);
            setContentView(contentView);
        }
        initData(savedInstanceState);
        initViews();
        afterCreate(savedInstanceState);
    }



    /**
     * 初始化Intent等数据
     */
    protected abstract void initData(Bundle savedInstanceState);


    /**
     * 初始化视图
     */
    protected abstract void initViews();



    /**
     * 在创建onCreate()的其他操作完成之后初始化操作
     */
    protected abstract void afterCreate(Bundle savedInstanceState);



    /***********************************************************
     *****************Base获取子类的布局文件*********************
     **********************************************************/
    protected abstract int getLayoutId();
}
