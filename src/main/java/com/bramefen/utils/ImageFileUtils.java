/*
 * Starts the system album and camera for a result, and turns what comes back into a file path. The
 * camera always writes to the fixed camera_image.jpg in the external cache directory, so each shot
 * overwrites the last one. The caller reads the shot back through getCameraImagePath after the
 * result arrives.
 */
package com.bramefen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.ch.base.BaseApplication;

import java.io.File;

/**
 * Album and camera picks. The camera always writes to one file, so getCameraImagePath and
 * getCameraImageUri name the same image.
 */
public class ImageFileUtils {

    private static final String CAMERA_IMAGE_NAME = "camera_image.jpg";

    private static File getCameraImageFile(Context context) {
        return new File(context.getExternalCacheDir(), CAMERA_IMAGE_NAME);
    }

    public static String getCameraImagePath() {
        // Uses the application context, so it can be called without an activity and still names
        // the same file as getCameraImageUri.
        return getCameraImageFile(BaseApplication.getApplication()).getAbsolutePath();
    }

    /**
     * From Android 7 a file uri cannot be handed to the camera, so it goes through the FileProvider.
     */
    public static Uri getCameraImageUri(Context context) {
        File file = getCameraImageFile(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .fileprovider, and it must match the
            // FileProvider declared for this app.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void openCamera(Activity activity, Uri imageUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Grants the camera app access to the content uri; without write permission it cannot save
        // to a FileProvider uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * File path of an album pick; null when the uri names no file.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // Content uris are resolved through the media store's DATA column; if no row comes back,
        // the path stays null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // Closed whether or not a row was found.
            cursor.close();
        }
        return path;
    }
}
