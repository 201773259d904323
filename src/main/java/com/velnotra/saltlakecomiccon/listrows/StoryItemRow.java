/*
 * Renders one story in a list, reusing recycled row views through a holder stored in the view's
 * tag. The header shows the app-wide logo and event name held on MainApplication, while the time,
 * text and an optional large image come from the wrapped StoryItem. The large image is fetched
 * with Picasso, sized from the screen width, and skipped on devices with a small maximum heap.
 */
package com.velnotra.saltlakecomiccon.listrows;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.kr4.kr4lib.listrows.ListRow;
import com.kr4.simpleqrscanner.barcodescanner.DisplayUtils;
import com.velnotra.saltlakecomiccon.MainApplication;
import com.velnotra.saltlakecomiccon.R;
import com.velnotra.saltlakecomiccon.model.StoryItem;
import com.squareup.picasso.Picasso;

public class StoryItemRow implements ListRow {
    StoryItem item;

    final class ViewHolder {
        ProgressBar spinner;
        ImageView storyImage;
        TextView storyTime;
        TextView storyText;
        TextView storyTitle;
        ImageView thumbnailImage;
    }

    public StoryItemRow(StoryItem item) {
        this.item = item;
    }

    public String getSortName() {
        return this.item.getName();
    }

    public View getView(Activity activity, int position, View convertView, ViewGroup parent) {
        View v = convertView;
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // child views are looked up once and cached in the tag.
        if (v == null) {
            v = activity.getLayoutInflater().inflate(R.layout.listrow_story_item, null);
            holder = new ViewHolder();
            holder.storyTitle = (TextView) v.findViewById(R.id.storyTitle);
            holder.storyTime = (TextView) v.findViewById(R.id.storyTime);
            holder.thumbnailImage = (ImageView) v.findViewById(R.id.storyThumbnail);
            holder.storyImage = (ImageView) v.findViewById(R.id.storyImage);
            holder.storyText = (TextView) v.findViewById(R.id.storyText);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        Bitmap logo_image = ((MainApplication) activity.getApplication()).logo_image;
        // When the logo is null nothing is set, so a recycled row keeps whatever image it last
        // showed.
        if (logo_image != null) {
            holder.thumbnailImage.setImageBitmap(logo_image);
        }
        holder.storyTitle.setText(((MainApplication) activity.getApplication()).event_name);
        holder.storyTime.setText(this.item.getTime());
        holder.storyText.setText(this.item.getText());

        // The target size keeps roughly a 3:2 width-to-height ratio: on a screen 1080 pixels wide,
        // the width is 1030 and the height is (int)(1030 * 0.666) = 685.
        int minimumImageWidth = DisplayUtils.getScreenResolution(activity).x - 50;
        int minimumImageHeight = (int) (minimumImageWidth * 0.666d);

        // Check to see if there's a large image associated with the story; skip it on devices with a max heap under 24MB
        boolean isLowMemoryDevice = Runtime.getRuntime().maxMemory() / 1048576 < 24;
        if (this.item.getLargeImageURL() != null && !this.item.getLargeImageURL().trim().equals("") && !isLowMemoryDevice) {
            holder.storyImage.setVisibility(View.VISIBLE);
            Picasso.with(activity).load(this.item.getLargeImageURL().replaceFirst("https:", "http:")).resize(minimumImageWidth, minimumImageHeight).centerCrop().into(holder.storyImage);
        } else {
            // Cancelling matters for recycled rows, because a load started for an earlier story
            // could otherwise finish into this now-hidden view.
            Picasso.with(activity).cancelRequest(holder.storyImage);
            holder.storyImage.setVisibility(View.GONE);
        }
        return v;
    }
}
