/*
 * Task card that keeps its TaskInfo through the base class and plays a looping Lottie sign icon. A
 * tap on the play button opens the task's web page and then reports the click.
 */
package com.bramefen.newView;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bramefen.newInfo.info.TaskInfo;
import com.lee.orange.record.books.R;

public class TaskLuckyView extends TastBaseView {
    @BindView(R.id.icon_img_lucky)
    LottieAnimationView mIconImg;

    public TaskLuckyView(Context context) {
        super(context);
    }

    public TaskLuckyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.task_lucky_view;
    }

    @Override
    protected void initView(Context context) {
    }

    @Override
    protected void initData(Context context) {
    }

    @Override
    public void setData(TaskInfo data) {
        super.setData(data);
        // Each setData call reloads sign_icon.json, takes its image assets from the images folder,
        // and restarts the endless loop.
        mIconImg.setImageAssetsFolder("images");
        mIconImg.setAnimation("sign_icon.json");
        mIconImg.loop(true);
        mIconImg.playAnimation();
    }

    @OnClick(R.id.btn_play)
    public void goToActivity() {
        openActivity();
        reportPageRouter();
    }
}
