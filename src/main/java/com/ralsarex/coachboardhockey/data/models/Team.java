/*
 * Persists a team in the "team" table: name, color, shape code defaulting to 1, note, image and
 * its players. Deletable and deleted are int columns exposed as Boolean, where only 1 reads as
 * true. ORMLite fills the players collection from Player rows whose team points at this team,
 * sorted by their order column.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "team")
public class Team {

    @DatabaseField(columnName = "id", generatedId = true)
    private int id;

    @DatabaseField(columnName = "shape", defaultValue = "1")
    int shape;

    @ForeignCollectionField(orderColumnName = "order")
    ForeignCollection<Player> players;

    @DatabaseField(columnName = "name", canBeNull = false)
    String name;
    @DatabaseField(columnName = "color")
    int color;
    /**
     * The column name is used exactly as written, including its closing quote character, so any
     * raw query on this column must spell it the same way; the is_deletable column below has the
     * same form.
     */
    @DatabaseField(columnName = "note'")
    String note;
    @DatabaseField(foreign = true, columnName = "image", foreignAutoRefresh = true)
    Image image;

    @DatabaseField(canBeNull = false, columnName = "is_deletable'", defaultValue = "1")
    int deletable;
    public Boolean isDeletable() {
        return deletable == 1;
    }
    /**
     * A null argument throws NullPointerException when it is unboxed.
     */
    public void setDeletable(Boolean deletable) {
        this.deletable = deletable ? 1 : 0;
    }

    @DatabaseField(canBeNull = false, columnName = "deleted", defaultValue = "0")
    int deleted;
    /**
     * This class has no setter for deleted, so the flag comes only from the stored column value.
     */
    public Boolean isDeleted() {
        return deleted == 1;
    }

    public int getColor() {
        return color;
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

    public ForeignCollection<Player> getPlayers() {
        return players;
    }
    public int getShape() {
        return shape;
    }

    public void setColor(int color) {
        this.color = color;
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
    public void setPlayers(ForeignCollection<Player> players) {
        this.players = players;
    }
    public void setShape(int shape) {
        this.shape = shape;
    }

}
