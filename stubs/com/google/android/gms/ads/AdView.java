// Stand-in for Google Mobile Ads (play-services-ads), which is not served here and is not rebuilt:
// an empty banner view that logs each request and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        Log.i(MobileAds.TAG, "banner request: no ad served");
    }

    public void setAdListener(AdListener listener) {
    }
}
