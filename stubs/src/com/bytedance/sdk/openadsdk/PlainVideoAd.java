// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk): its reward and full-screen video ads.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A video ad shown as a full-screen dialog that "plays" for VIDEO_SECONDS, counting down in a
 * corner. When it has played, completion (and for a reward ad the verified reward) is reported and
 * the ad can be closed. A full-screen ad can also be skipped before then. A bar along the bottom
 * is the ad's call to action.
 */
final class PlainVideoAd extends PlainAd implements TTRewardVideoAd, TTFullScreenVideoAd {
    private static final int VIDEO_SECONDS = 5;

    private RewardAdInteractionListener rewardListener;
    private FullScreenVideoAdInteractionListener fullScreenListener;

    PlainVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    @Override
    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        rewardListener = listener;
    }

    @Override
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        fullScreenListener = listener;
    }

    @Override
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String customScene) {
        show(activity, true);
    }

    @Override
    public void showFullScreenVideoAd(Activity activity) {
        show(activity, false);
    }

    private void show(Activity activity, final boolean reward) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setCancelable(false);
        FrameLayout view = creativeView(activity, 0, 0);
        final TextView corner = label(activity, VIDEO_SECONDS + "s");
        FrameLayout.LayoutParams cornerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        cornerLp.topMargin = dp(activity, 24);
        cornerLp.rightMargin = dp(activity, 16);
        view.addView(corner, cornerLp);
        TextView bar = label(activity, "查看详情");
        bar.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams barLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dp(activity, 48), Gravity.BOTTOM);
        barLp.bottomMargin = dp(activity, 48);
        view.addView(bar, barLp);
        final TextView skip = label(activity, "跳过");
        FrameLayout.LayoutParams skipLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START);
        skipLp.topMargin = dp(activity, 24);
        skipLp.leftMargin = dp(activity, 16);
        if (!reward) {
            view.addView(skip, skipLp);
        }
        dialog.setContentView(view);

        final boolean[] completed = {false};
        final Runnable tick = new Runnable() {
            int left = VIDEO_SECONDS;

            @Override
            public void run() {
                left--;
                if (left > 0) {
                    corner.setText(left + "s");
                    main.postDelayed(this, 1000);
                    return;
                }
                completed[0] = true;
                corner.setText("关闭");
                skip.setVisibility(View.GONE);
                dialog.setCancelable(true);
                if (reward) {
                    if (rewardListener != null) {
                        rewardListener.onVideoComplete();
                        // These are fixed values in this stub: the reward is always verified, with
                        // amount 0 and an empty name. The SDK instead reports the result of its
                        // own reward check and the reward's amount and name.
                        rewardListener.onRewardVerify(true, 0, "");
                    }
                } else if (fullScreenListener != null) {
                    fullScreenListener.onVideoComplete();
                }
            }
        };
        corner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (completed[0]) {
                    dialog.dismiss();
                }
            }
        });
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                main.removeCallbacks(tick);
                if (fullScreenListener != null) {
                    fullScreenListener.onSkippedVideo();
                }
                dialog.dismiss();
            }
        });
        bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reward) {
                    if (rewardListener != null) {
                        rewardListener.onAdVideoBarClick();
                    }
                } else if (fullScreenListener != null) {
                    fullScreenListener.onAdVideoBarClick();
                }
                onAdTapped();
            }
        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                if (reward) {
                    if (rewardListener != null) {
                        rewardListener.onAdShow();
                    }
                } else if (fullScreenListener != null) {
                    fullScreenListener.onAdShow();
                }
                main.postDelayed(tick, 1000);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                main.removeCallbacks(tick);
                if (reward) {
                    if (rewardListener != null) {
                        rewardListener.onAdClose();
                    }
                } else if (fullScreenListener != null) {
                    fullScreenListener.onAdClose();
                }
            }
        });
        dialog.show();
    }
}
