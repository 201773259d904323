// Stand-in for the scanner library's scan result: a code's contents and format.
package com.kr4.simpleqrscanner.zbar;

public class Result {
    private final String contents;
    private final BarcodeFormat format;

    public Result(String contents, BarcodeFormat format) {
        this.contents = contents;
        this.format = format;
    }

    public String getContents() {
        return this.contents;
    }

    public BarcodeFormat getBarcodeFormat() {
        return this.format;
    }
}
