package com.bramefen.tracking;

/**
 * Description: 广告埋点集，广告相关的完整事件记录
 */

public class AdEventSet {

    /**
     * AdEventSetBuilder fills all eight records together, or returns no set at all, so in a built
     * set none of these is null.
     */
    public EventRecord popupAd; // 弹窗 - 领取金币

    public EventRecord inspireVideoAd; // 激励视频 - 点击翻倍

    public EventRecord popupDoubleAd; // 多倍领取dialog - 看完激励视频

    public EventRecord redBagAd; // 红包广告弹窗 - 金币为0

    public EventRecord fullVideoAd; // 全屏视频广告 - 金币为0

    public EventRecord gameErrorEvent;// 游戏失败 - 广告

    public EventRecord continueDrawClick; // 继续抽奖 - 按钮点击

    public EventRecord doubleDrawClick; // 翻倍抽奖 - 按钮点击

}
