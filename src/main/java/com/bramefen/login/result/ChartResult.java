/*
 * Fixes BaseResult's type argument to ChartInfo, giving chart responses a concrete class.
 */
package com.bramefen.login.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.login.entity.ChartInfo;

public class ChartResult extends BaseResult<ChartInfo> {
}
