/*
 * Persists a single item placed on a board, with its type code, position, rotation, scale step,
 * text style and size, note and owning board. The two value-taking constructors draw a fresh
 * animation id from a process-wide counter that PlayerOnBoard also uses. The no-arg constructor
 * leaves the id at 0 so ORMLite can set the stored value. rotate and getScaleFactor compute a
 * rotation step and a size multiplier without changing any state.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.concurrent.atomic.AtomicInteger;

@DatabaseTable
public class BoardObject {
    /**
     * Held only in memory and incremented atomically, so ids are unique within one process run
     * even across threads; the first id handed out is 50001.
     */
    private static final AtomicInteger nextAniObjIdCounter = new AtomicInteger(50000);
    @DatabaseField(generatedId = true)
    int id;
    @DatabaseField(canBeNull = false)
    int type;
    @DatabaseField(canBeNull = false)
    float x;
    @DatabaseField(canBeNull = false)
    float y;
    @DatabaseField(defaultValue = "0")
    int rotation;
    /**
     * A step index, not a factor; getScaleFactor turns it into a multiplier.
     */
    @DatabaseField(defaultValue = "0")
    int scale;
    @DatabaseField(defaultValue = "0")
    int aniObjID;
    @DatabaseField(defaultValue = "12")
    int textSize;
    @DatabaseField(defaultValue = "0")
    int textStyle;
    @DatabaseField(foreign = true)
    Board board;
    @DatabaseField
    String note;
    /**
     * Has no DatabaseField, so it is never stored and reads false on every loaded object.
     */
    boolean deleted;

    public BoardObject(int type, String note, int textStyle, int textSize, float x, float y) {
        this.type = type;
        this.note = note;
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.x = x;
        this.y = y;
        this.aniObjID = nextAniObjId();
    }

    public BoardObject(int type, float x, float y)
    {
        this.type = type;
        this.x = x;
        this.y = y;
        this.aniObjID = nextAniObjId();
    }
    public BoardObject()
    {
        // ORMLite needs a no-arg constructor
    }
    public static int nextAniObjId() {
        return nextAniObjIdCounter.incrementAndGet();
    }
    /**
     * Step 0 gives 1.0, 1 gives 0.8, 2 gives 0.6, and any other value, including negatives, falls
     * back to 1.0.
     */
    public static float getScaleFactor(int scale)
    {
        if (scale == 0)
            return 1.0f;
        else if (scale ==1)
            return 0.8f;
        else if (scale == 2)
            return 0.6f;
        else
            return 1.0f;
    }
    public boolean isDeleted() {
        return deleted;
    }

    // returns the rotation one 45 degree step further, without storing it
    public int rotate(boolean increase) {
        // Increasing above 270 wraps to 0 and decreasing below 45 wraps to 315; otherwise it
        // steps by 45 either way.
        if (increase && rotation > 270)
        {
            return 0;
        }
        else if (!increase && rotation < 45)
        {
            return 315;
        }
        else
        {
            int inc = -45;
            if (increase)
                inc = 45;
            return this.rotation + inc;
        }

    }
    public int getAniObjID() {
        return aniObjID;
    }
    public String getNote() {
        return note;
    }
    public int getRotation() {
        return rotation;
    }
    public int getScale() {
        return scale;
    }
    public int getTextSize() {
        return textSize;
    }
    public int getTextStyle() {
        return textStyle;
    }
    public int getType() {
        return type;
    }
    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
    public void setAniObjID(int aniObjID) {
        this.aniObjID = aniObjID;
    }
    public void setBoard(Board board) {
        this.board = board;
    }
    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
    public void setScale(int scale) {
        this.scale = scale;
    }
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }
    public void setType(int type) {
        this.type = type;
    }
    public void setX(float x) {
        this.x = x;
    }
    public void setY(float y) {
        this.y = y;
    }
}
