/*
 * Posts the reminder notification when started. onHandleIntent runs on the IntentService worker
 * thread, makes sure the notification channel exists, and posts one auto-cancelling notification
 * whose tap opens MainActivity.
 */
package com.LanbeRa.AdultColoringBook.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.LanbeRa.AdultColoringBook.R;
import com.LanbeRa.AdultColoringBook.activity.MainActivity;

/** Started by MainFragment's daily alarm: posts a reminder whose tap opens MainActivity. */
public class SimpleIntentService extends IntentService {

    private static final String CHANNEL_ID = "reminder";

    public SimpleIntentService() {
        super("SimpleIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists does not reset the user's settings for it, so
        // doing this on every run is harmless.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates it in
        // place.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 1 makes a new reminder replace one that is still showing instead of
        // stacking.
        manager.notify(1, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.main_icon_collections)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.reminder))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
