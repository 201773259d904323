/*
 * Feeds a pager with zoomable image pages built from a mixed list: Integer entries are drawable
 * resource ids shown directly, and any other entry is appended to a URL and loaded with Picasso.
 * Each page starts with a centred loading image. Remote loads try one URL, fall back to a second,
 * and show a failure drawable if both fail. Pages are created and removed on demand, and each page
 * view also serves as the pager's key object.
 */
package com.velnotra.saltlakecomiccon.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.kr4.kr4lib.views.TouchImageView;
import com.velnotra.saltlakecomiccon.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotoGalleryPagerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Raw list whose items may be Integer resource ids or values whose string form is appended to
     * a URL path.
     */
    private List imageList;

    public PhotoGalleryPagerAdapter(Context context, List imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    public int getCount() {
        return this.imageList.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    public Object instantiateItem(ViewGroup container, int position) {
        final TouchImageView imageView = new TouchImageView(this.context);
        imageView.setBackgroundResource(android.R.color.black);
        imageView.setImageResource(R.drawable.loadingimage);
        imageView.setScaleType(ImageView.ScaleType.CENTER);

        final Object item = this.imageList.get(position);
        if (item instanceof Integer) {
            imageView.setImageResource((Integer) item);
        } else {
            // The scale type switches to FIT_CENTER only after a successful load, so the
            // placeholder keeps CENTER until a real image arrives.
            Picasso.with(this.context).load("http://cdn.example/attachments/tmp" + item).into(imageView, new Callback() {
                public void onSuccess() {
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                public void onError() {
                    // The second attempt uses another path with the same item, and the failure
                    // drawable is shown only if this one also fails.
                    Picasso.with(PhotoGalleryPagerAdapter.this.context).load("http://cdn.example/attachments/media/big" + item).into(imageView, new Callback() {
                        public void onSuccess() {
                            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        }

                        public void onError() {
                            Log.i("STOP", "FAILED TO LOAD IMAGE");
                            imageView.setImageResource(R.drawable.downloadfail);
                            imageView.setScaleType(ImageView.ScaleType.CENTER);
                        }
                    });
                }
            });
        }

        container.addView(imageView, 0);
        return imageView;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView) object);
    }
}
