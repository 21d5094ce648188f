/*
 * Response wrapper typing the BaseResult payload as a Boolean flag.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;

public class ChangeMoneyResult extends BaseResult<Boolean> {

}
