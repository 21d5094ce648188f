/*
 * Turns a bitmap into JPEG bytes in memory.
 */
package com.bramefen.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class ImageUtils {

    /**
     * JPEG bytes of the bitmap (e.g. a share thumbnail); the bitmap is recycled when asked.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Compresses at quality 90 of 100. The bytes are fully written to the stream before
        // recycle runs, so recycling cannot affect the result.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, output);
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }
}
