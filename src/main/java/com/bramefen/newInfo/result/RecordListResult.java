/*
 * Response wrapper whose BaseResult payload is typed as RecordListInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.RecordListInfo;

public class RecordListResult  extends BaseResult<RecordListInfo> {
}
