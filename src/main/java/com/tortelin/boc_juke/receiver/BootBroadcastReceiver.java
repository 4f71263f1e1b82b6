/*
 * When a broadcast arrives, starts PushReceiver with startService, logs a message, and then opens
 * the launch activity that PackageManager reports for the app's package.
 */
package com.tortelin.boc_juke.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Description:开机启动接收器
 */
public class BootBroadcastReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        Intent netService = new Intent(context, PushReceiver.class);
        context.startService(netService);
        Log.v("TAG", "开机自动服务自动启动.....");

        //获取包名，启动广播接收器的程序的包名
        PackageManager pm = context.getPackageManager();
        // The package name is fixed here, so the launch intent always targets this app's own
        // launcher activity.
        String packageName = "com.tortelin.boc_juke";
        Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
        //启动广播接收器的程序
        context.startActivity(launchIntent);
    }
}
