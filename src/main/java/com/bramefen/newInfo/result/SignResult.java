/*
 * Response wrapper whose BaseResult payload is typed as SignInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.SignInfo;

public class SignResult extends BaseResult<SignInfo> {
}
