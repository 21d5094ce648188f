/*
 * Response wrapper typing the BaseResult payload as a Boolean value.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;

public class LogoutResult extends BaseResult<Boolean> {
}
