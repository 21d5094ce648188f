/*
 * Fixes BaseResult's type argument to AppListResultInfo, giving app-list responses a concrete
 * class.
 */
package com.bramefen.login.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.login.entity.AppListResultInfo;

public class AppListResult extends BaseResult<AppListResultInfo> {
}
