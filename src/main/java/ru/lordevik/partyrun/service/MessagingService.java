/*
 * Shows a status-bar notification for every incoming Firebase message, using a fixed title and
 * text rather than the message contents. Tapping the notification opens LoadingActivity.
 */
package ru.lordevik.partyrun.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import ru.lordevik.partyrun.R;
import ru.lordevik.partyrun.activities.loading.LoadingActivity;

public class MessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intent notificationIntent = new Intent(getApplicationContext(), LoadingActivity.class);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent with request code 0
        // before creating this one.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(),
                0, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.statusbar)
                .setContentTitle("PartyRun!")
                .setContentText("Привет-привет!")
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Because the ID is always 127, a new message replaces the shown notification instead of
        // adding another.
        notificationManager.notify(127, builder.build());
    }
}
