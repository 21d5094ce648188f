// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): what its ads share (creative, download state, views).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One plain ad made from the slot it was asked for: a numbered title, a description, a source, a
 * solid-colour icon and images of the slot's accepted size (written as small PNGs to the cache
 * directory so that image loaders can fetch them by URL), and an image mode and interaction type
 * taken in turn from a rotation kept per code id (the first ad of a code id is a large image
 * landing-page ad). Its views are built here in code.
 */
abstract class PlainAd {
    private static final int[] COLORS = {0xFF3F7FBF, 0xFFBF6F3F, 0xFF4F8F5F, 0xFF8F4FAF, 0xFFBF3F5F};
    /** Large image, small image, group of three, video, vertical; tall slots always get vertical. */
    private static final int[] IMAGE_MODES = {3, 2, 4, 5, 16};
    private static final int[] INTERACTION_TYPES = {
            TTAdConstant.INTERACTION_TYPE_LANDING_PAGE, TTAdConstant.INTERACTION_TYPE_DOWNLOAD,
            TTAdConstant.INTERACTION_TYPE_BROWSER, TTAdConstant.INTERACTION_TYPE_DIAL};
    private static final int MAX_IMAGE_SIDE = 320;
    private static final long DOWNLOAD_SIZE = 8L * 1024 * 1024;
    private static int served;
    private static final Map<String, Integer> servedPerCode = new HashMap<>();

    final Context context;
    final AdSlot slot;
    final Handler main = new Handler(Looper.getMainLooper());
    final int number;
    final int color;
    final int imageMode;
    final int interactionType;
    final String title;
    final String description;
    final String source;
    final TTImage icon;
    final List<TTImage> images = new ArrayList<>();

    private TTAppDownloadListener downloadListener;
    private boolean downloading;

    PlainAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
        number = served++;
        Integer nth = servedPerCode.get(slot.getCodeId());
        nth = nth == null ? 0 : nth + 1;
        servedPerCode.put(slot.getCodeId(), nth);
        color = COLORS[number % COLORS.length];
        int width = Math.max(1, slot.getImgAcceptedWidth());
        int height = Math.max(1, slot.getImgAcceptedHeight());
        imageMode = height > width ? 16 : IMAGE_MODES[nth % IMAGE_MODES.length];
        if (imageMode == 16 && width > height) {
            int side = width;
            width = height;
            height = side;
        }
        interactionType = INTERACTION_TYPES[nth % INTERACTION_TYPES.length];
        title = "推广内容 " + (number + 1);
        description = "广告位 " + slot.getCodeId() + " 的示例广告";
        source = "openadsdk";
        icon = placeholder(96, 96, darker(color));
        int count = imageMode == 4 ? 3 : 1;
        for (int i = 0; i < count; i++) {
            images.add(placeholder(width, height, COLORS[(number + i) % COLORS.length]));
        }
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(final TTAppDownloadListener listener) {
        downloadListener = listener;
        if (listener != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onIdle();
                }
            });
        }
    }

    final DownloadStatusController downloadController = new DownloadStatusController() {
        @Override
        public void changeDownloadStatus() {
            toggleDownload();
        }

        @Override
        public void cancelDownload() {
            downloading = false;
            if (downloadListener != null) {
                downloadListener.onIdle();
            }
        }
    };

    /** A tap on a download ad starts its (pretend) download, a second tap pauses it. */
    void onAdTapped() {
        if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            toggleDownload();
        }
    }

    private void toggleDownload() {
        downloading = !downloading;
        if (downloadListener == null) {
            return;
        }
        String fileName = "ad_" + number + ".apk";
        if (downloading) {
            // Progress always stays at 0 of DOWNLOAD_SIZE and nothing is fetched, so the download
            // never finishes, fails or installs, unlike the SDK, which reports growing progress
            // and then a finished download.
            downloadListener.onDownloadActive(DOWNLOAD_SIZE, 0, fileName, title);
        } else {
            downloadListener.onDownloadPaused(DOWNLOAD_SIZE, 0, fileName, title);
        }
    }

    /**
     * The creative as a view: the first image's colour, a tag in the corner and the title along the
     * bottom. A size of 0 fills the parent in that direction.
     */
    FrameLayout creativeView(Context viewContext, int widthPx, int heightPx) {
        FrameLayout root = new FrameLayout(viewContext);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                widthPx > 0 ? widthPx : ViewGroup.LayoutParams.MATCH_PARENT,
                heightPx > 0 ? heightPx : ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(viewContext);
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageDrawable(new ColorDrawable(color));
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView tag = label(viewContext, "广告");
        root.addView(tag, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        TextView titleView = label(viewContext, title);
        root.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    static TextView label(Context viewContext, String text) {
        TextView view = new TextView(viewContext);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(12);
        view.setBackgroundColor(0x66000000);
        int pad = dp(viewContext, 4);
        view.setPadding(pad * 2, pad, pad * 2, pad);
        return view;
    }

    static int dp(Context viewContext, float value) {
        return Math.round(value * viewContext.getResources().getDisplayMetrics().density);
    }

    /** Runs action once, on the main thread, after view is first attached to a window. */
    void whenShown(final View view, final Runnable action) {
        if (view.isAttachedToWindow()) {
            main.post(action);
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                main.post(action);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    Bitmap adLogo() {
        // A plain grey 48 by 18 bitmap, where the SDK returns its own ad logo image.
        Bitmap logo = Bitmap.createBitmap(48, 18, Bitmap.Config.ARGB_8888);
        logo.eraseColor(0xFF9E9E9E);
        return logo;
    }

    /** A solid image of the given proportions, stored once in the cache directory. */
    private TTImage placeholder(int width, int height, int fill) {
        float scale = Math.min(1f, (float) MAX_IMAGE_SIDE / Math.max(width, height));
        int w = Math.max(1, Math.round(width * scale));
        int h = Math.max(1, Math.round(height * scale));
        File dir = new File(context.getCacheDir(), "openadsdk");
        File file = new File(dir, String.format("ad_%08x_%dx%d.png", fill, w, h));
        if (!file.exists()) {
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(fill);
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                return new TTImage(w, h, null);
            } finally {
                bitmap.recycle();
            }
        }
        // A file URI into the cache rather than the SDK's remote image URL; a failed write gives a
        // null URL instead.
        return new TTImage(w, h, Uri.fromFile(file).toString());
    }

    private static int darker(int c) {
        return Color.rgb(Color.red(c) * 3 / 4, Color.green(c) * 3 / 4, Color.blue(c) * 3 / 4);
    }
}
