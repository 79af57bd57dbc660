package com.ralsarex.coachboardhockey.data.models;

/**
 * Where a player view stands on the board: its position and view id.
 */
public class PlacedPlayer {
    public final float x;
    public final float y;
    /**
     * View id, not a database id; all three values are fixed once built.
     */
    public final int id;

    public PlacedPlayer(float x, float y, int id) {
        this.x = x;
        this.y = y;
        this.id = id;
    }
}
