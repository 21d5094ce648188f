// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its feed ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A feed ad: the caller lays out its title, images and icon; taps on the registered views and the
 * first showing of the container are reported. A video ad's view "plays" for VIDEO_MS once shown.
 */
final class PlainFeedAd extends PlainAd implements TTFeedAd {
    private static final long VIDEO_MS = 5000;
    private static final long TICK_MS = 1000;

    private View videoView;
    private VideoAdListener videoListener;

    PlainFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public TTImage getIcon() {
        return icon;
    }

    @Override
    public List<TTImage> getImageList() {
        return images;
    }

    @Override
    public Bitmap getAdLogo() {
        return adLogo();
    }

    @Override
    public int getImageMode() {
        return imageMode;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdClicked(v, PlainFeedAd.this);
                        }
                        onAdTapped();
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onAdCreativeClick(v, PlainFeedAd.this);
                        }
                        onAdTapped();
                    }
                });
            }
        }
        whenShown(container, new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdShow(PlainFeedAd.this);
                }
            }
        });
    }

    /** Downloads start from a tap on the ad itself, so no activity is needed for them here. */
    @Override
    public void setActivityForDownloadApp(Activity activity) {
    }

    @Override
    public DownloadStatusController getDownloadStatusController() {
        return downloadController;
    }

    @Override
    public View getAdView() {
        if (imageMode != 5) {
            return null;
        }
        if (videoView == null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            int height = width * Math.max(1, slot.getImgAcceptedHeight()) / Math.max(1, slot.getImgAcceptedWidth());
            FrameLayout view = creativeView(context, 0, height);
            final TextView play = label(context, "▶ 0s");
            view.addView(play, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            videoView = view;
            whenShown(view, new Runnable() {
                @Override
                public void run() {
                    play(play);
                }
            });
        }
        return videoView;
    }

    /**
     * No media plays in this stub, unlike the SDK, which plays the ad's video: once the view is
     * shown, a label counts whole seconds, onProgressUpdate is reported every second up to
     * VIDEO_MS, and onVideoAdComplete follows.
     */
    private void play(final TextView progress) {
        if (videoListener != null) {
            videoListener.onVideoLoad(this);
            videoListener.onVideoAdStartPlay(this);
        }
        main.postDelayed(new Runnable() {
            long played;

            @Override
            public void run() {
                played += TICK_MS;
                progress.setText("▶ " + played / 1000 + "s");
                if (videoListener != null) {
                    videoListener.onProgressUpdate(played, VIDEO_MS);
                }
                if (played < VIDEO_MS) {
                    main.postDelayed(this, TICK_MS);
                } else if (videoListener != null) {
                    videoListener.onVideoAdComplete(PlainFeedAd.this);
                }
            }
        }, TICK_MS);
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        videoListener = listener;
    }
}
