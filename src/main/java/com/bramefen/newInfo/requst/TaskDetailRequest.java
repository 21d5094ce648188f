/*
 * BaseRequest subclass carrying the activity type as a string.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class TaskDetailRequest extends BaseRequest {

    public String activityType;

}
