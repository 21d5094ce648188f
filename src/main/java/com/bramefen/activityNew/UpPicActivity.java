/*
 * Collects a front and a back identity photo and submits both to the identify endpoint. Tapping an
 * image opens pickImage with a callback that previews the chosen file in that image view. Once the
 * upload returns a path, the callback stores it and calls updateButtons, so OK appears only when
 * both paths exist and Cancel otherwise. Submitting posts the two paths. A true Boolean reply
 * opens the success screen and closes this one, while any other reply or a failure keeps it open
 * with a toast.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.bramefen.newInfo.requst.UpIdentifyRequest;
import com.bramefen.newInfo.result.UpIdentifyResult;
import com.lee.orange.record.books.R;

import java.io.File;

import lch.com.imageloader.glide.ProgressGlideLoader;

public class UpPicActivity extends PickPicBaseActivity {

    @BindView(R.id.img1)
    ImageView mImg1;
    @BindView(R.id.img2)
    ImageView mImg2;
    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    /**
     * Paths from onImageUploaded, empty until each photo's upload reports back.
     */
    String frontPhotoPath;
    String backPhotoPath;

    public static void start(Context context) {
        Intent intent = new Intent(context, UpPicActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.up_pic_activity;
    }


    /**
     * The title's right action closes the screen after the parent's handling.
     */
    @Override
    public void onTitleRightClick() {
        super.onTitleRightClick();
        finish();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {

    }

    @OnClick(R.id.img1)
    public void onclickImg1() {
        pickImage(new PickCallback() {
            @Override
            public void onImageSelected(File result) {
                showPhoto(mImg1, result);
            }

            @Override
            public void onImageUploaded(String pickPath) {
                frontPhotoPath = pickPath;
                updateButtons();
            }
        });
    }

    @OnClick(R.id.img2)
    public void onclickImg2() {
        pickImage(new PickCallback() {
            @Override
            public void onImageSelected(File result) {
                showPhoto(mImg2, result);
            }

            @Override
            public void onImageUploaded(String pickPath) {
                backPhotoPath = pickPath;
                updateButtons();
            }
        });

    }

    public void showPhoto(ImageView imageView, File result) {
        ProgressGlideLoader.load(imageView, result);
    }

    /**
     * With the front path set and the back still empty, Cancel is visible and OK is gone; once
     * both are set, the two flip.
     */
    public void updateButtons() {
        if (!TextUtils.isEmpty(frontPhotoPath) && !TextUtils.isEmpty(backPhotoPath)) {
            mBtnCancle.setVisibility(View.GONE);
            mBtnOk.setVisibility(View.VISIBLE);
        } else {
            mBtnCancle.setVisibility(View.VISIBLE);
            mBtnOk.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_ok)
    public void onclickOk() {
        // Checked again here even though OK is hidden until both paths exist, and the front is
        // reported first when both are missing.
        if (TextUtils.isEmpty(frontPhotoPath)) {
            ToastUtils.show("请上传身份证正面");
        } else if (TextUtils.isEmpty(backPhotoPath)) {
            ToastUtils.show("请上传身份证背面");
        } else {
            UpIdentifyRequest request = new UpIdentifyRequest();
            request.positivePhoto = frontPhotoPath;
            request.negativePhoto = backPhotoPath;
            // showLoading is paired with hideLoading at the start of both callbacks.
            showLoading();
            NetRequest.postParam("https://mapi.example/user/identify", request, UpIdentifyResult.class, new BaseCallback() {
                @Override
                public void onFailure(ApiStatus status) {
                    // onFailure carries the failure status in this callback.
                    hideLoading();
                    ToastUtils.show("上传失败：" + status.getMsg());
                }

                @Override
                public void onData(Object result) {
                    hideLoading();
                    // Only a Boolean true counts as success; null, false or any other type gets
                    // the retry toast and the screen stays open.
                    if (result != null && result instanceof Boolean && (Boolean) result) {
                        ToastUtils.show("上传成功");
                        // The success screen is started before this one finishes.
                        UpPicSuccessActivity.start(UpPicActivity.this);
                        finish();
                    } else {
                        ToastUtils.show("上传失败，请重试！");
                    }
                }
            });
        }
    }
}
