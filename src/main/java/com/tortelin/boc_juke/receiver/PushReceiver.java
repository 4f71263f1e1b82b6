package com.tortelin.boc_juke.receiver;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service that BootBroadcastReceiver starts. The push SDK it would serve isn't in this
 * build, so it only runs.
 */
public class PushReceiver extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
