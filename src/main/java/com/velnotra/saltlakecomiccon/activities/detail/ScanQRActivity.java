/*
 * Shows a full-screen camera scanner limited to QR codes and hands the first decoded text back to
 * the calling activity. The scanner view is built once in onCreate, while the camera runs only
 * between onResume and onPause, so the view always exists before those callbacks touch it. A scan
 * ends the activity with RESULT_OK and the decoded text under the "QR" extra.
 */
package com.velnotra.saltlakecomiccon.activities.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import com.kr4.simpleqrscanner.zbar.BarcodeFormat;
import com.kr4.simpleqrscanner.zbar.Result;
import com.kr4.simpleqrscanner.zbar.ZBarScannerView;

import java.util.ArrayList;
import java.util.List;

public class ScanQRActivity extends AppCompatActivity implements ZBarScannerView.ResultHandler {
    private static final String TAG = "ScanTicketActivity";
    private ZBarScannerView mScannerView;

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setupScannerView();
    }

    public void setupScannerView() {
        mScannerView = new ZBarScannerView(this);    // Programmatically initialize the scanner view
        List<BarcodeFormat> formats = new ArrayList<>();
        // 64 is the QR code format id
        formats.add(BarcodeFormat.getFormatById(64));
        mScannerView.setFormats(formats);
        setContentView(mScannerView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this); // Register ourselves as a handler for scan results.
        mScannerView.startCamera();          // Start camera on resume
    }

    @Override
    public void onPause() {
        super.onPause();
        mScannerView.stopCamera();           // Stop camera on pause
    }

    @Override
    public void handleResult(Result rawResult) {
        Log.v(TAG, rawResult.getContents()); // Prints scan results
        Log.v(TAG, rawResult.getBarcodeFormat().getName()); // Prints the scan format (qrcode, pdf417 etc.)
        // Reuses the intent this activity was launched with, so any extras the caller put in come
        // back alongside "QR".
        Intent returnIntent = getIntent();
        returnIntent.putExtra("QR", rawResult.getContents());
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the menu key, so the default handling for it does not run while
        // scanning.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
