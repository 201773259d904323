package com.velnotra.saltlakecomiccon.receivers;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velnotra.saltlakecomiccon.activities.ShowPushActivity;

public class GrowTixMessageReciever extends FirebaseMessagingService {
    public void onMessageReceived(RemoteMessage message) {
        Intent intent = new Intent(this, ShowPushActivity.class);
        String notificationBody = message.getNotification().getBody();
        intent.putExtra("alert", message.getNotification().getBody());
        intent.setFlags(268435456);
        startActivity(intent);
        Log.d("GROWTIXDEBUG", "From: " + message.getFrom());
    }
}
