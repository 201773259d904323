/*
 * Shows the text from the intent's "alert" extra in a dialog with a single OK button, and pressing
 * OK finishes the activity. No content view is set, so the dialog is the only thing on screen, and
 * a missing extra gives a dialog with no message.
 */
package com.velnotra.saltlakecomiccon.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

public class ShowPushActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("alert"))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }
}
