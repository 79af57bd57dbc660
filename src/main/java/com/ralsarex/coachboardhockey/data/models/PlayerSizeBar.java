package com.ralsarex.coachboardhockey.data.models;

/**
 * Maps a player size to the position of the settings' size bar and back. The bar runs from the
 * smallest players to the largest: sizes 2, 1, 0, -1 and -2 (see PlayerView's size steps).
 */
public abstract class PlayerSizeBar {

    /**
     * Size 2 gives progress 0, and size -2 gives progress 4.
     */
    public static int toProgress(int size) {
        return 2 - size;
    }

    /**
     * No range check: progress 5 gives size -3.
     */
    public static int fromProgress(int progress) {
        return 2 - progress;
    }
}
