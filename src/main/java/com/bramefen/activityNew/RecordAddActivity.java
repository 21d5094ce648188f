/*
 * Record-adding screen that inherits all its behavior from RecordAddBaseActivity and adds only a
 * static start helper, which uses a new-task flag so any Context can launch it.
 */
package com.bramefen.activityNew;

import android.content.Context;
import android.content.Intent;

public class RecordAddActivity extends RecordAddBaseActivity {
    // 启动
    public static void start(Context context) {
        Intent intent = new Intent(context, RecordAddActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
