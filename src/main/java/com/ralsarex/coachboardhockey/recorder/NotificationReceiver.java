/*
 * Broadcast receiver that stops ScreenRecordService through stopService whenever it receives a
 * broadcast, ignoring the intent's action and extras.
 */
package com.ralsarex.coachboardhockey.recorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        Intent stopRecordingIntent = new Intent(context, ScreenRecordService.class);
        context.stopService(stopRecordingIntent);

    }
}
