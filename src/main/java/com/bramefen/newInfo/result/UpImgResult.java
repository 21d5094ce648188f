/*
 * Response wrapper typing the BaseResult payload as a String value.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;

public class UpImgResult extends BaseResult<String> {
}
