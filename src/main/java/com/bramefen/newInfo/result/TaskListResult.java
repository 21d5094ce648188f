/*
 * Response wrapper whose BaseResult payload is an ArrayList of TaskInfo.
 */
package com.bramefen.newInfo.result;

import com.ch.base.net.result.BaseResult;
import com.bramefen.newInfo.info.TaskInfo;

import java.util.ArrayList;

public class TaskListResult extends BaseResult<ArrayList<TaskInfo>> {
}
