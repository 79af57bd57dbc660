package util;

import android.content.Context;

/**
 * Converts density-independent pixels into pixels for the device's screen.
 */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int toPixels(Context context, int dp) {
        // Rounded, not truncated: 3dp at density 1.5 is 4.5, giving 5px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
