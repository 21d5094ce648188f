/*
 * Serializable holder of string values, with one field per ad placement such as popups, videos,
 * banners, swiper slides, and the open, logout, exit and useup points. The snake_case field names
 * are used as they stand, so any binding that matches on names needs exactly these keys.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;

public class AdIdsDetail implements Serializable {

    public String popup_bean;
    public String popup_box;
    public String page_video;
    public String inspire_video;
    public String full_video;
    public String page_banner;
    public String page_bottom;
    public String open;
    public String swiper_01;
    public String swiper_02;
    public String logout;
    public String exit;
    public String useup;

    @Override
    public String toString() {
        // Every value is quoted, so an unset field shows as 'null'.
        return "AdIdsDetail{" +
                "popup_bean='" + popup_bean + '\'' +
                ", popup_box='" + popup_box + '\'' +
                ", page_video='" + page_video + '\'' +
                ", inspire_video='" + inspire_video + '\'' +
                ", full_video='" + full_video + '\'' +
                ", page_banner='" + page_banner + '\'' +
                ", page_bottom='" + page_bottom + '\'' +
                ", open='" + open + '\'' +
                ", swiper_01='" + swiper_01 + '\'' +
                ", swiper_02='" + swiper_02 + '\'' +
                ", logout='" + logout + '\'' +
                ", exit='" + exit + '\'' +
                ", useup='" + useup + '\'' +
                '}';
    }
}
