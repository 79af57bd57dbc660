package util;

/**
 * The team colours: the numbers 1 to 12 that the shape and colour picker offers.
 */
public final class ColorUtils {
    private static final int COLOR_COUNT = 12;

    private ColorUtils() {
    }

    public static boolean isValid(int color) {
        // Colours start at 1: 0 and 13 are invalid.
        return color >= 1 && color <= COLOR_COUNT;
    }

    public static int getDefaultColor() {
        // Must stay between 1 and COLOR_COUNT so that isValid accepts it.
        return 1;
    }
}
