/*
 * Base screen that lets a subclass pick an image, compress it and upload it. pickImage stores the
 * callback and asks for storage and camera permissions; once they are granted, a menu offers the
 * album or the camera, each started for a result. onActivityResult turns the result into a file
 * path, and compressAndUpload compresses that file at quality 50 on a new thread. uploadImage then
 * posts the compressed file and reports the full image URL and the file to the stored callback.
 * The camera path and uri are read once per instance, so each photo taken on this screen uses the
 * same stored location.
 */
package com.bramefen.activityNew;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ch.base.BaseApplication;
import com.ch.base.net.ApiStatus;
import com.ch.base.net.BaseCallback;
import com.ch.base.net.NetRequest;
import com.ch.base.utils.ToastUtils;
import com.ch.base.utils.log.LogUtil;
import com.bramefen.newInfo.requst.UpImgRequest;
import com.bramefen.newInfo.result.UpImgResult;
import com.bramefen.utils.ImageFileUtils;
import com.bramefen.utils.LogUtils;
import com.lee.orange.record.books.R;
import com.pc.chui.ui.activity.BaseActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import lib.image.compress.ImageCompressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class PickPicBaseActivity extends BaseActivity
{
    /**
     * Request codes that onActivityResult switches on; the two must differ.
     */
    private final int albumRequestCode=1;
    private final int cameraRequestCode=2;
    /**
     * The camera writes to cameraImageUri while onActivityResult reads this path, so compression
     * finds the photo only if both name the same file.
     */
    private String cameraImagePath= ImageFileUtils.getCameraImagePath();//拍照路径
    private Uri cameraImageUri= ImageFileUtils.getCameraImageUri(BaseApplication.getApplication());//拍照uri

    @Override
    protected int getLayoutId()
    {
        return 0;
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

    /**
     * Called only after a successful upload, with the uploaded URL first and the compressed local
     * file second.
     */
    interface PickCallback
    {
        void onImageSelected(File file);
        void onImageUploaded(String imagePath);
    }
    /**
     * Replaced on each pickImage call, so only the latest caller is notified.
     */
    PickCallback callback;
    public void pickImage(PickCallback callback)
    {
        this.callback=callback;
        RxPermissions rxPermissions=new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; a single denial
        // shows the refusal hint and no menu.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean granted) throws Exception
                    {
                        if (granted)
                        {
                            LogUtils.e("允许了权限");
                            showPickDialog();
                        }
                        else
                        {
                            ToastUtils.showHint("拒绝授权，无法使用");
                        }
                    }
                });

    }

    public void showPickDialog()
    {
        String[] items={"相册","拍照"};
        QMUIDialog.MenuDialogBuilder dialog=new QMUIDialog.MenuDialogBuilder(context).addItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Index 0 opens the album; any other index opens the camera.
                switch (which)
                {
                    case 0://相册
                        ImageFileUtils.openAlbum(PickPicBaseActivity.this,albumRequestCode);
                        break;
                    default://拍照
                        ImageFileUtils.openCamera(PickPicBaseActivity.this,cameraImageUri,cameraRequestCode);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.create(R.style.QMUI_Dialog).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath="";
        // Results other than RESULT_OK, such as a cancel, do nothing. An unknown request code
        // leaves the path empty, which compressAndUpload reports as an error.
        if (resultCode==RESULT_OK)
        {
            switch (requestCode)
            {
                case albumRequestCode://相册选择
                    Uri albumImageUri=data.getData();//相册选择的是content uri，要转成文件路径才能压缩
                    imagePath= ImageFileUtils.getPathFromUri(this,albumImageUri);
                    break;
                case cameraRequestCode://照相
                    imagePath=cameraImagePath;
                    break;
                default:
                    break;
            }
            compressAndUpload(imagePath);
        }
    }

    /**
     * 压缩并上传图片
     */
    public void compressAndUpload(String imagePath)
    {
        // An empty path shows a hint and uploads nothing.
        if (TextUtils.isEmpty(imagePath))
        {
            LogUtil.error("选择图片异常，路径为空");
            ToastUtils.showHint("选择图片异常，路径为空");
        }else
        {
            // Size in kilobytes by integer division, e.g. 1,536,000 bytes logs as 1500K.
            LogUtil.error("上传前图片大小:"+new File(imagePath).length()/1024+"K");
            new ImageCompressor(this)
                    .setQuality(50)
                    .compressAsFlowable(new File(imagePath))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>()
                    {
                        @Override
                        public void accept(File file) throws Exception
                        {
                            uploadImage(file);
                            LogUtil.error("压缩后图片大小:"+file.length()/1024+"K");
                            LogUtil.error("压缩后保存路径:"+file.getPath());
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable) throws Exception
                        {
                            throwable.printStackTrace();
                            LogUtil.error("onError"+throwable.toString());
                        }
                    });
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(final File file)
    {
        UpImgRequest request=new UpImgRequest();
        request.file=file;
        showLoading();
        NetRequest.postParam("https://api.demo.example/upload", request, UpImgResult.class, new BaseCallback()
        {
            @Override
            public void onData(Object value)
            {
                hideLoading();
                // A null value only hides the loading dialog and does not call the callback.
                if (value != null)
                {
                    String imagePath= (String) value;
                    // The server returns a relative path, which is prefixed with the upload host's
                    // base address before being passed on.
                    imagePath="https://api.demo.example/"+imagePath;
                    // Without a callback set through pickImage, a successful upload is dropped
                    // silently.
                    if (callback!=null)
                    {
                        callback.onImageUploaded(imagePath);
                        callback.onImageSelected(file);
                    }
                }
            }

            @Override
            public void onFailure(ApiStatus apiStatus)
            {
                hideLoading();
                // The failure toast includes the server's message.
                ToastUtils.showMessage("上传失败："+apiStatus.getMsg());
            }
        });
    }
}
