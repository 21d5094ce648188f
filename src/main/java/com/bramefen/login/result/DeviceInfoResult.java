/*
 * Fixes BaseResult's type argument to DrviceInfo, a concrete class for device-info responses.
 */
package com.bramefen.login.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.login.entity.DrviceInfo;

public class DeviceInfoResult extends BaseResult<DrviceInfo> {
}
