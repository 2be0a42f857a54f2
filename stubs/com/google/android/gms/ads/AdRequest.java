// Stand-in for Google Mobile Ads (play-services-ads), which is not served here and is not rebuilt:
// only the members that this app calls. A request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
