// Stand-in for glide-transformations 2.x (the Glide 3 line)'s BlurTransformation: only the members this app calls.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Scales the bitmap down by sampling, then box-blurs it with the given radius (one horizontal and
 * one vertical pass). The result keeps the reduced size; the view scales it back up.
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;
    private final int sampling;

    public BlurTransformation(Context context, int radius, int sampling) {
        super(context);
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int sample = Math.max(1, sampling);
        int width = Math.max(1, source.getWidth() / sample);
        int height = Math.max(1, source.getHeight() / sample);
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        canvas.scale(1f / sample, 1f / sample);
        canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        // A box blur stands in for the library's blur, which uses RenderScript where it can and a
        // stack blur otherwise, so the same radius looks different.
        pixels = blurPass(pixels, width, height, 1, width);
        pixels = blurPass(pixels, height, width, width, 1);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * Averages each pixel with its neighbours up to radius away along one axis. Lines are length
     * long and count in number; step moves along a line, lineStep from one line to the next.
     */
    private int[] blurPass(int[] in, int length, int count, int step, int lineStep) {
        int[] out = new int[in.length];
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        return out;
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")";
    }
}
