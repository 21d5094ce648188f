/*
 * Response wrapper typing the BaseResult payload as one Boolean value.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;

public class GetAwardResult extends BaseResult<Boolean> {
}
