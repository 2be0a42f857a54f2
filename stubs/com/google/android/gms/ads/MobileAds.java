// Stand-in for Google Mobile Ads (play-services-ads), which is not served here and is not rebuilt:
// only the members that this app calls. It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
    static final String TAG = "AdsStandIn";

    public static void initialize(Context context, String applicationCode) {
        Log.i(TAG, "initialize " + applicationCode);
    }
}
