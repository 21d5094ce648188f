/*
 * Response wrapper whose BaseResult payload is typed as TaskDetailInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.TaskDetailInfo;

public class TaskDetailResult extends BaseResult<TaskDetailInfo> {
}
