/*
 * BaseRequest subclass carrying the activity type string for an activity-detail call.
 */
package com.bramefen.newInfo.requst;

import com.bramefen.login.request.BaseRequest;

public class ActivityDetailRequest extends BaseRequest {
    public String activityType;
}
