// Stand-in for the scanner library's barcode formats: a short table of ZBar symbol ids and names.
package com.kr4.simpleqrscanner.zbar;

public class BarcodeFormat {
    private static final BarcodeFormat[] FORMATS = {new BarcodeFormat(0, "NONE"), new BarcodeFormat(13, "EAN13"),
            new BarcodeFormat(57, "PDF417"), new BarcodeFormat(64, "QRCODE"), new BarcodeFormat(128, "CODE128")};
    private final int id;
    private final String name;

    private BarcodeFormat(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public static BarcodeFormat getFormatById(int id) {
        for (BarcodeFormat format : FORMATS) {
            if (format.id == id) {
                return format;
            }
        }
        return FORMATS[0];
    }

    public String getName() {
        return this.name;
    }
}
