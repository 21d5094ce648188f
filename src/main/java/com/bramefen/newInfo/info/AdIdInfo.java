/*
 * Serializable holder pairing an activity type with an extra-ads map and an AdIdsDetail.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.HashMap;

public class AdIdInfo implements Serializable {

    public String actType;
    public HashMap<String, String> actTimeExtraAds;
    public AdIdsDetail adsIdJson;

}
