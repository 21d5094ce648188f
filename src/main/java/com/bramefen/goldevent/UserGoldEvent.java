/*
 * Carries the latest UserGlodInfo; ActivityApi posts it after each successful gold refresh.
 */
package com.bramefen.goldevent;

import com.bramefen.newInfo.info.UserGlodInfo;

public class UserGoldEvent {
    public UserGlodInfo userGoldInfo;

    public UserGoldEvent(UserGlodInfo userGoldInfo) {
        this.userGoldInfo = userGoldInfo;
    }
}
