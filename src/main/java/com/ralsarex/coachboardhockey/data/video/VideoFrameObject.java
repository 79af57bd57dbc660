/*
 * ORMLite-mapped row recording one board object's state on one frame: position, scale, rotation,
 * note text, and text style and size. It is tied to its board by a foreign key and to the drawn
 * object by aniObjectID. ORMLite builds rows read from the database with the empty constructor.
 * The BoardObject constructor snapshots an object's current state but leaves board null and frame
 * at 0, so callers set both before saving.
 */
package com.ralsarex.coachboardhockey.data.video;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VideoFrameObject {

    /**
     * Assigned by the database on insert, and there is no getter or setter for it.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Because foreign is set without auto-refresh, only the board's id is stored in boardId, and a
     * loaded row's Board has only that id filled in.
     */
    @DatabaseField(columnName = "boardId", foreign = true)
    Board board;

    @DatabaseField(columnName = "frame", canBeNull = false)
    int frame;

    @DatabaseField(columnName = "aniObjectID", canBeNull = false)
    int aniObjectID;

    @DatabaseField(canBeNull = false)
    float x;

    @DatabaseField(canBeNull = false)
    float y;

    @DatabaseField(columnName = "scale", canBeNull = false)
    int scale;

    @DatabaseField(columnName = "rotation", canBeNull = false)
    int rotation;

    /**
     * The only column here allowed to hold null, since a board object may carry no note text.
     */
    @DatabaseField(columnName = "note")
    String note;

    @DatabaseField(columnName = "textStyle", canBeNull = false)
    int textStyle;

    /**
     * The Java field and its accessors are named testSize, while the column is named textSize, and
     * the BoardObject constructor fills it from getTextSize().
     */
    @DatabaseField(columnName = "textSize", canBeNull = false)
    int testSize;

    public VideoFrameObject() {

    }

    public int getAniObjectID() {
        return aniObjectID;
    }

    public Board getBoard() {
        return board;
    }

    public int getFrame() {
        return frame;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getRotation() {
        return rotation;
    }

    public int getTestSize() {
        return testSize;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public String getNote() {
        return note;
    }

    public int getScale() {
        return scale;
    }

    public void setAniObjectID(int aniObjectID) {
        this.aniObjectID = aniObjectID;
    }

    public void setBoard(Board board) {
        this.board = board;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setTestSize(int testSize) {
        this.testSize = testSize;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    /**
     * Copies appearance and position from the board object. It does not keep a reference to it, so
     * later moves on the board do not change this frame.
     */
    public VideoFrameObject(BoardObject boardObject ) {
        aniObjectID = boardObject.getAniObjID();
        x = boardObject.getX();
        y = boardObject.getY();
        scale = boardObject.getScale();
        rotation = boardObject.getRotation();
        note = boardObject.getNote();
        textStyle = boardObject.getTextStyle();
        testSize = boardObject.getTextSize();
    }
}
