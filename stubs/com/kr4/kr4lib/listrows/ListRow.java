// Stand-in for the list library's row: what the library's lists call on each row.
package com.kr4.kr4lib.listrows;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public interface ListRow {
    View getView(Activity activity, int position, View convertView, ViewGroup parent);

    String getSortName();
}
