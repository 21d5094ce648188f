/*
 * Serializable start-up configuration holding lists of SwitchInfo and AdIdInfo entries.
 */
package com.bramefen.newInfo.info;

import java.io.Serializable;
import java.util.List;

public class StartUpInfo implements Serializable {

    public List<SwitchInfo> switchConfigResponseList;
    public List<AdIdInfo> adsListConfigResponseList;


    @Override
    public String toString() {
        // List toString calls each element's toString, and SwitchInfo and AdIdInfo do not override
        // it, so their elements print as a class name and hash.
        return "StartUpInfo{" +
                "switchConfigResponseList=" + switchConfigResponseList +
                ", adsListConfigResponseList=" + adsListConfigResponseList +
                '}';
    }
}
