// Stand-in for XRecyclerView's ArrowRefreshHeader (not served by any registry): the pull-to-refresh header, with its last-refresh-time line.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {
    private final TextView refreshTime;

    public ArrowRefreshHeader(Context context) {
        super(context);
        setOrientation(VERTICAL);
        refreshTime = new TextView(context);
        addView(refreshTime);
    }

    public void setRefreshTimeVisible(boolean show) {
        refreshTime.setVisibility(show ? VISIBLE : GONE);
    }

    void refreshDone() {
        refreshTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis()));
    }
}
