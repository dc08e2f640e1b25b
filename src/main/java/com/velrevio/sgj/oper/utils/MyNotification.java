/*
 * Posts one status-bar notification with a title, a number as its text and an empty progress bar,
 * opened by an empty intent when tapped. setUpNotification builds and posts it, keeping the
 * manager and builder in public fields, and getDefalutIntent supplies the tap action.
 */
package com.velrevio.sgj.oper.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.velrevio.sgj.oper.R;

public class MyNotification {
	// 创建一个通知
	public Notification notification;
	/**
	 * Null until setUpNotification has run.
	 */
	public NotificationManager manager;
	public NotificationCompat.Builder builder;
	
	/**
	 * 设置Notification
	 */
	public void setUpNotification(Context activity,String title,int mid){
		// 通过Context调用系统Manager获取通知管理器
		manager = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The mid value is shown as its decimal text, so 42 appears as "42".
		builder = new NotificationCompat.Builder(activity)
				.setSmallIcon(R.mipmap.ic_launcher)
				.setContentTitle(title)
				.setContentText(String.valueOf(mid));
		builder.setAutoCancel(true);
		// Max 100, current 0, determinate, so the bar starts empty.
		builder.setProgress(100, 0, false);
		builder.setContentIntent(getDefalutIntent(activity,
				PendingIntent.FLAG_CANCEL_CURRENT));
		// The id is always 0, so each call replaces the previous notification instead of adding
		// another.
		manager.notify(0, builder.build());
	}

	/**
	 * 设置notification的PendingIntent参数
	 * 
	 * @param activity
	 * @param flags
	 * @return
	 */
	public PendingIntent getDefalutIntent(Context activity, int flags) {
		// Request code 1 with an empty Intent; FLAG_IMMUTABLE is OR'd into the caller's flags, and
		// FLAG_CANCEL_CURRENT cancels any earlier matching PendingIntent first.
		PendingIntent pendingIntent = PendingIntent.getActivity(activity, 1,
				new Intent(), flags | PendingIntent.FLAG_IMMUTABLE);
		return pendingIntent;
	}
}
