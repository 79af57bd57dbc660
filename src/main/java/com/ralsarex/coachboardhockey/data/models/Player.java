/*
 * Persists a roster player: shirt number, sort order, name, position text and position id, team,
 * image and note. Two flags are kept as int columns, deletable defaulting to 1 and deleted to 0.
 * The Boolean methods convert them, treating only the value 1 as true.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Player {
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Declared not unique, so two players may share a number.
     */
    @DatabaseField(canBeNull = false, columnName = "number", unique = false)
    private int number;
    /**
     * Team sorts its loaded players by this column.
     */
    @DatabaseField(canBeNull = false, columnName = "order")
    private int order;
    @DatabaseField(canBeNull = false, columnName = "name")
    private String name;
    @DatabaseField(foreign = true, columnName = "teamId", foreignAutoRefresh = true)
    private Team team;
    @DatabaseField(foreign = true, columnName = "image", foreignAutoRefresh = true)
    Image image;
    /**
     * Stores the position name as text next to positionID; both columns are not null.
     */
    @DatabaseField(canBeNull = false, columnName = "position")
    private String position;
    @DatabaseField(canBeNull = false, columnName = "positionID")
    private int positionID;
    /**
     * Any stored value other than 1 reads as not deletable.
     */
    @DatabaseField(canBeNull = false, columnName = "isDeletable", defaultValue = "1")
    private int deletable;
    public Boolean isDeletable() {
        return deletable == 1;
    }
    /**
     * Passing a null Boolean throws NullPointerException when it is unboxed.
     */
    public void setDeletable(Boolean deletable) {
        this.deletable = deletable ? 1 : 0;
    }
    /**
     * This class has no setter for it; only a stored 1 makes isDeleted true.
     */
    @DatabaseField(canBeNull = false, columnName = "deleted", defaultValue = "0")
    private int deleted;
    public boolean isDeleted() {
        return deleted == 1;
    }

    @DatabaseField(columnName = "note")
    private String note;

    public Player()
    {
        // ORMLite requires a no-arg constructor

    }
    public int getId() {
        return id;
    }
    public Image getImage() {
        return image;
    }
    public String getName() {
        return name;
    }
    public String getNote() {
        return note;
    }
    public int getNumber() {
        return number;
    }
    public int getOrder() {
        return order;
    }
    public String getPosition() {
        return position;
    }
    public int getPositionID() {
        return positionID;
    }
    public Team getTeam() {
        return team;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setImage(Image image) {
        this.image = image;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setNote(String note) {
        this.note = note;
    }
    public void setNumber(int number) {
        this.number = number;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public void setPosition(String position) {
        this.position = position;
    }
    public void setPositionID(int positionID) {
        this.positionID = positionID;
    }
    public void setTeam(Team team) {
        this.team = team;
    }
}
