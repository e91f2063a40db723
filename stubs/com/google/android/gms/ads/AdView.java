// Stand-in for the Google Mobile Ads SDK's banner view, which is not served here: an empty view
// that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // No ad ever loads, so the view takes no room.
        setMeasuredDimension(0, 0);
    }

    public void loadAd(AdRequest adRequest) {
        // No ad service here: nothing is loaded or shown.
    }
}
