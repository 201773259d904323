// Stand-in for the library's zoomable image view: a plain ImageView, as nothing here calls its pinch-zoom.
package com.kr4.kr4lib.views;

import android.content.Context;
import android.widget.ImageView;

public class TouchImageView extends ImageView {
    public TouchImageView(Context context) {
        super(context);
    }
}
