/*
 * Turns each incoming Firebase message into a ShowPushActivity screen that carries the
 * notification body as the "alert" extra.
 */
package com.velnotra.saltlakecomiccon.receivers;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velnotra.saltlakecomiccon.activities.ShowPushActivity;

public class GrowTixMessageReciever extends FirebaseMessagingService {
    public void onMessageReceived(RemoteMessage message) {
        Intent intent = new Intent(this, ShowPushActivity.class);
        intent.putExtra("alert", message.getNotification().getBody());
        // NEW_TASK is needed because the activity is started from a service rather than from an
        // activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        Log.d("GROWTIXDEBUG", "From: " + message.getFrom());
    }
}
