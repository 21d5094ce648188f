/*
 * Response wrapper whose BaseResult payload is typed as ActivityDetailInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.ActivityDetailInfo;

public class ActivityDetailResult extends BaseResult<ActivityDetailInfo> {
}
