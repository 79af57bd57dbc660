/*
 * Persists one Player placed on one Board at an x, y position, with substitute and invisible flags
 * kept as 0 or 1 and an animation id. The no-arg constructor is also used by ORMLite when loading.
 * It takes a fresh id from BoardObject's counter, which ORMLite then overwrites with the stored
 * column value. getName and getNumber read through to the linked Player, and the copy constructor
 * duplicates every field without using up a new id.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.concurrent.atomic.AtomicInteger;

@DatabaseTable
public class PlayerOnBoard {

    private static final AtomicInteger aniObjIdCounter = new AtomicInteger(0);
    /**
     * Not null and auto-refreshed, so after a load getName and getNumber can read the Player; on
     * an object whose player was never set, those two methods throw NullPointerException.
     */
    @DatabaseField(columnName = "player", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    Player player;
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(canBeNull = false)
    float x;
    @DatabaseField(canBeNull = false)
    float y;
    @DatabaseField(canBeNull = false, columnName = "isSubstitute", defaultValue = "0")
    private int substitute;
    @DatabaseField(canBeNull = false, columnName = "invisible", defaultValue = "0")
    private int invisible;
    @DatabaseField(columnName = "board_id", foreign = true)
    Board board;
    // animation ids share the counter of BoardObject
    @DatabaseField(columnName = "aniObjID", defaultValue = "0")
    int aniObjID;

    public PlayerOnBoard() {
        aniObjID = BoardObject.nextAniObjId();
    }
    /**
     * Only the value 1 counts as invisible; the same holds for isSubstitute.
     */
    public Boolean isInvisible() {
        return invisible == 1;
    }
    public Boolean isSubstitute() {
        return this.substitute == 1;
    }
    public void setLocation(float x, float y)
    {
        setX(x);
        setY(y);
    }
    public int getAniObjID() {
        return aniObjID;
    }

    public Board getBoard() {
        return board;
    }

    public int getId() {
        return id;
    }
    public int getInvisible() {
        return invisible;
    }
    public String getName()
    {
        return this.player.getName();
    }
    public int getNumber()
    {
        return this.player.getNumber();
    }

    public Player getPlayerData() {
        return player;
    }

    public void setBoard(Board board) {
        this.board = board;
    }
    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
    public void setId(int id) {
        this.id = id;
    }
    /**
     * A true argument stores 1, which isInvisible reports as invisible.
     */
    public void setInvisible(Boolean visible) {
        this.invisible = visible ? 1 : 0;
    }
    public void setX(float x) {
        this.x = x;
    }
    public void setY(float y) {
        this.y = y;
    }
    /**
     * Stores the raw int; any value other than 1 reads as visible.
     */
    public void setInvisible(int invisible) {
        this.invisible = invisible;
    }

    public void setPlayerData(Player playerData) {
        this.player = playerData;
    }
    public void setSubstitute (Boolean isSubstitute) {
        this.substitute = isSubstitute ? 1 : 0;
    }
    public void setAniObjID(int aniObjID) {
        this.aniObjID = aniObjID;
    }

    /**
     * Copies references, so the copy shares the same Player and Board objects and keeps the
     * source's id and animation id.
     */
    public PlayerOnBoard(PlayerOnBoard copy) {
        this.id = copy.id;
        this.x = copy.x;
        this.y = copy.y;
        this.board = copy.board;
        this.player = copy.player;
        this.substitute= copy.substitute;
        this.invisible = copy.invisible;
        this.aniObjID = copy.aniObjID;
    }
}
