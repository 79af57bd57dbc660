/*
 * ORMLite-mapped row for one player's position on one frame, tied to a board and to the drawn
 * player by aniObjectID, with the team stored as a foreign key. The PlayerOnBoard constructor
 * snapshots ID, team and coordinates, and leaves board and frame unset for the caller to fill
 * before saving.
 */
package com.ralsarex.coachboardhockey.data.video;

import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class VideoFramePlayer {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "boardId", foreign = true)
    Board board;

    @DatabaseField(columnName = "frame", canBeNull = false)
    int frame;

    @DatabaseField(columnName = "aniObjectID", canBeNull = false)
    int aniObjectID;

    /**
     * foreignAutoRefresh makes ORMLite load the full Team when a row is read, whereas board only
     * gets its id.
     */
    @DatabaseField(columnName = "teamId", foreign = true, foreignAutoRefresh = true)
    private Team team;

    @DatabaseField(canBeNull = false)
    float x;

    @DatabaseField(canBeNull = false)
    float y;

    public VideoFramePlayer() {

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

    public Team getTeam() {
        return team;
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

    public void setTeam(Team team) {
        this.team = team;
    }

    /**
     * Takes the team from getPlayerData(), so a board player without player data throws
     * NullPointerException here.
     */
    public VideoFramePlayer(PlayerOnBoard boardPlayer ) {
        aniObjectID = boardPlayer.getAniObjID();
        team = boardPlayer.getPlayerData().getTeam();
        x = boardPlayer.getX();
        y = boardPlayer.getY();
    }
}
