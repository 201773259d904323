/*
 * Holds app-wide state: event_name is read from the app_name string at startup, and logo_image
 * stays null until other code assigns it.
 */
package com.velnotra.saltlakecomiccon;

import android.app.Application;
import android.graphics.Bitmap;

public class MainApplication extends Application {
    public Bitmap logo_image;
    public String event_name;

    @Override
    public void onCreate() {
        super.onCreate();
        event_name = getString(R.string.app_name);
    }
}
