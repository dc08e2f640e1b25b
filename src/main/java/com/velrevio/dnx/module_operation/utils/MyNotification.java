/*
 * Builds and posts a single progress-style notification whose tapping fires an empty activity
 * intent; setUpNotification creates the manager and builder, and getDefalutIntent supplies the
 * PendingIntent attached to it.
 */
package com.velrevio.dnx.module_operation.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.velrevio.sgj.oper.R;

public class MyNotification {

    /**
     * These three are left public and filled by setUpNotification, so callers can reach the same
     * manager and builder after the first post.
     */
    public NotificationManager manager;
    public NotificationCompat.Builder builder;
    public Notification notification;

    public void setUpNotification(Context context, String title, int max){

        manager= (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        builder=new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.pic_sgj_logo)
                .setContentTitle(title)
                .setContentText(String.valueOf(max));
        builder.setAutoCancel(true);
        // The bar starts determinate at 0 out of 100, whatever max is; max only appears as the
        // content text.
        builder.setProgress(100,0,false);

        // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code before
        // this one is made.
        builder.setContentIntent(getDefalutIntent(context,PendingIntent.FLAG_CANCEL_CURRENT));

        //发送通知
        manager.notify(0,builder.build());
    }

    /**
     * 创建pendingIntent
     * @param context
     * @param flags
     * @return
     */
    public PendingIntent getDefalutIntent(Context context, int flags){
        PendingIntent pendingIntent= PendingIntent.
                getActivity(context,1, new Intent(), flags | PendingIntent.FLAG_IMMUTABLE);
        return pendingIntent;
    }

}
