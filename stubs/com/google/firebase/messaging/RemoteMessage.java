// Stand-in for a Firebase Cloud Messaging message: its sender and its notification's body.
package com.google.firebase.messaging;

public class RemoteMessage {
    private final String from;
    private final Notification notification;

    public RemoteMessage(String from, String body) {
        this.from = from;
        this.notification = new Notification(body);
    }

    public String getFrom() {
        return this.from;
    }

    /**
     * This stub never returns null here, unlike Firebase, which gives null for data-only messages.
     */
    public Notification getNotification() {
        return this.notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return this.body;
        }
    }
}
