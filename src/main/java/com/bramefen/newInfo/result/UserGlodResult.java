/*
 * Response wrapper whose BaseResult payload is typed as UserGlodInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.UserGlodInfo;

public class UserGlodResult extends BaseResult<UserGlodInfo> {
}
