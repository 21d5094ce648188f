/*
 * Response wrapper whose BaseResult payload is typed as StartUpInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.StartUpInfo;

public class StartUpResult extends BaseResult<StartUpInfo> {
}
