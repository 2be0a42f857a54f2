/*
 * Tints a TextView's compound drawables with a colour resource.
 */
package com.dravinix.chocolate.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class UiUtils {

    /**
     * color is a colour resource id, resolved through ContextCompat; SRC_IN keeps each drawable's
     * shape and replaces its colours.
     */
    public static void setTextViewDrawableColor(Context context, TextView textView, int color) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            // Sides without a drawable are null and are skipped.
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(context, color), PorterDuff.Mode.SRC_IN));
            }
        }
    }
}
