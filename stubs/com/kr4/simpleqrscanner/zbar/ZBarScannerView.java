// Stand-in for the scanner library's ZBar camera view: there is no camera here, so it keeps what it is given.
package com.kr4.simpleqrscanner.zbar;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

public class ZBarScannerView extends FrameLayout {
    private ResultHandler resultHandler;
    private List<BarcodeFormat> formats;

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ZBarScannerView(Context context) {
        super(context);
    }

    /**
     * Never invoked here; the library calls it.
     */
    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void startCamera() {
    }

    public void stopCamera() {
    }
}
