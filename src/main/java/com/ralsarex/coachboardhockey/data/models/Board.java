/*
 * Maps one row of the "board" table through ORMLite annotations: a folder link, two required
 * teams, integer mode, sport and color codes, a frame count, an image blob, and name, notes,
 * points and progressions text. Child rows are reached through ORMLite foreign collections that
 * ORMLite assigns when it loads the board. These cover players on the board, objects, lines, and
 * video frame players and objects. getBoardInfo and getInfo assemble display text from the text
 * fields and need App.getInstance() to resolve their section labels, so both depend on the
 * application object being set up.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "board")
public class Board {

    /**
     * Nullable, so a board may sit outside any folder; foreignAutoRefresh makes ORMLite load the
     * whole Folder when it loads the board, not just its id.
     */
    @DatabaseField(canBeNull = true, columnName = "folder_id", foreign = true, foreignAutoRefresh = true)
    private Folder folder;
    /**
     * ORMLite fills this collection with the PlayerOnBoard rows whose foreign board field points
     * at this board; the other foreign collections below work the same way for their own types.
     */
    @ForeignCollectionField
    private ForeignCollection<PlayerOnBoard> players;
    @ForeignCollectionField
    private ForeignCollection<BoardObject> objects;
    @ForeignCollectionField
    private ForeignCollection<Line> lines;
    @ForeignCollectionField
    private ForeignCollection<VideoFramePlayer> framePlayers;
    @ForeignCollectionField
    private ForeignCollection<VideoFrameObject> frameObjects;

    /**
     * Stored as a raw byte array column; null when no image was set.
     */
    @DatabaseField(columnName = "image", dataType = DataType.BYTE_ARRAY)
    private byte[] image;
    @DatabaseField(canBeNull = false, columnName = "board_mode")
    private int boardMode;
    @DatabaseField(canBeNull = false, columnName = "board_sport")
    private int boardSport;
    @DatabaseField(canBeNull = false, columnName = "board_color")
    private int boardColor;
    /**
     * Both team columns are declared not null, so teamA and teamB must be set before the board is
     * inserted, and both Teams are loaded along with the board.
     */
    @DatabaseField(columnName = "teamB", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private Team teamB;
    @DatabaseField(columnName = "teamA", canBeNull = false, foreign = true, foreignAutoRefresh = true)
    private Team teamA;

    /**
     * Stored number of frames; the database default of 0 applies where a row gives no value.
     */
    @DatabaseField(columnName = "frames", defaultValue = "0", canBeNull = false)
    private int frames;

    /**
     * Generated by the database on insert; a Board built with new reads 0 here until it is
     * created.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    private int id;
    @DatabaseField(columnName = "name", canBeNull = false)
    private String name;
    @DatabaseField(columnName = "notes", canBeNull = true)
    private String notes;
    /**
     * Points and progressions may be null or empty, and the info builders below treat both cases
     * alike.
     */
    @DatabaseField(columnName = "points", canBeNull = true, defaultValue = "")
    private String points;
    @DatabaseField(columnName = "progressions", canBeNull = true, defaultValue = "")
    private String progressions;

    public int getBoardColor() {
        return boardColor;
    }
    /**
     * Builds labelled text from whichever of name, notes, points and progressions are non-null and
     * non-empty, in that order, putting a blank line only between sections that are present and
     * none at the end. For example, name "PP", no notes, points "1-3-1" and no progressions give
     * "PP", a blank line, the points label, a line break and "1-3-1". With all four empty the
     * result is the empty string.
     */
    public String getBoardInfo() {

        String txt = "";
        if (this.name != null && !this.name.isEmpty()) {
            txt += this.name;
            // The name is followed by a blank line only when at least one later section will be
            // written, so a name on its own has no trailing line breaks.
            if (
                    (this.notes != null && !this.notes.isEmpty())
                    ||
                    (this.points != null && !this.points.isEmpty())
                    ||
                    (this.progressions != null && !this.progressions.isEmpty())
            )
            {
                // Two separators in a row make one blank line between sections.
                txt += System.getProperty("line.separator");
                txt += System.getProperty("line.separator");
            }
        }
        if (this.notes != null && !this.notes.isEmpty()) {
            // Needs the application instance from App.getInstance() for resources, so this is not usable
            // where that is not yet set up.
            txt += App.getInstance().getResources().getString(R.string.board_info_notes_txt);
            txt += System.getProperty("line.separator");
            txt += this.notes;
            if (
                    (this.points != null && !this.points.isEmpty())
                            ||
                            (this.progressions != null && !this.progressions.isEmpty())
            )
            {
                txt += System.getProperty("line.separator");
                txt += System.getProperty("line.separator");
            }
        }
        // Same pattern as the notes block: label, line break, text, then a blank line only if
        // progressions follow.
        if (this.points != null && !this.points.isEmpty()) {
            txt += App.getInstance().getResources().getString(R.string.board_info_points_txt);
            txt += System.getProperty("line.separator");
            txt += this.points;
            if (this.progressions != null && !this.progressions.isEmpty())
            {
                txt += System.getProperty("line.separator");
                txt += System.getProperty("line.separator");
            }
        }
        if (this.progressions != null && !this.progressions.isEmpty()) {
            txt += App.getInstance().getResources().getString(R.string.board_info_progressions_txt);
            txt += System.getProperty("line.separator");
            txt += this.progressions;
        }
        return txt;
    }
    public int getBoardMode() {
        return boardMode;
    }
    public int getBoardSport() {
        return boardSport;
    }
    public Folder getFolder() {
        return folder;
    }
    public ForeignCollection<VideoFrameObject> getFrameObjects() {
        return frameObjects;
    }
    public ForeignCollection<VideoFramePlayer> getFramePlayers() {
        return framePlayers;
    }
    public int getFrames() {
        return frames;
    }
    public int getId() {
        return id;
    }
    public byte[] getImage() {
        return image;
    }
    /**
     * Returns the notes, points and progressions, without the board name.
     */
    public String getInfo()
    {
        String txt = "";
        if (this.notes != null && !this.notes.isEmpty()) {
            txt += this.notes;
            txt += System.getProperty("line.separator");
            txt += System.getProperty("line.separator");
        }
        if (this.points != null && !this.points.isEmpty()) {
            txt += App.getInstance().getResources().getString(R.string.board_info_points_txt);
            txt += System.getProperty("line.separator");
            txt += this.points;
            txt += System.getProperty("line.separator");
            txt += System.getProperty("line.separator");
        }
        if (this.progressions != null && !this.progressions.isEmpty()) {
            txt += App.getInstance().getResources().getString(R.string.board_info_progressions_txt);
            txt += System.getProperty("line.separator");
            txt += this.progressions;
            // Only one separator after progressions, since it is always the last section.
            txt += System.getProperty("line.separator");
        }
        return txt;
    }
    public ForeignCollection<Line> getLines() {
        return lines;
    }
    public String getName() {
        return name;
    }
    public String getNotes() {
        return notes;
    }
    public ForeignCollection<BoardObject> getObjects() {
        return objects;
    }
    public ForeignCollection<PlayerOnBoard> getPlayers() {
        return players;
    }
    public String getPoints() {
        return points;
    }
    public String getProgressions() {
        return progressions;
    }
    public Team getTeamA() {
        return teamA;
    }
    public Team getTeamB() {
        return teamB;
    }
    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
    }
    public void setBoardMode(int boardMode) {
        this.boardMode = boardMode;
    }
    public void setBoardSport(int boardSport) {
        this.boardSport = boardSport;
    }
    public void setFolder(Folder folder) {
        this.folder = folder;
    }
    public void setFrameObjects(ForeignCollection<VideoFrameObject> frameObjects) {
        this.frameObjects = frameObjects;
    }
    public void setFramePlayers(ForeignCollection<VideoFramePlayer> framePlayers) {
        this.framePlayers = framePlayers;
    }
    public void setFrames(int frames) {
        this.frames = frames;
    }
    public void setImage(byte[] image) {
        this.image = image;
    }
    public void setLines(ForeignCollection<Line> lines) {
        this.lines = lines;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNotes(String notes) {
        this.notes = notes;
    }
    public void setObjects(ForeignCollection<BoardObject> objects) {
        this.objects = objects;
    }
    public void setPoints(String points) {
        this.points = points;
    }
    public void setProgressions(String progressions) {
        this.progressions = progressions;
    }
    public void setTeamA(Team teamA) {
        this.teamA = teamA;
    }
    public void setTeamB(Team teamB) {
        this.teamB = teamB;
    }
}
