/*
 * Response wrapper typing the BaseResult payload as an Integer value.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;

public class RecordResult extends BaseResult<Integer> {
}
