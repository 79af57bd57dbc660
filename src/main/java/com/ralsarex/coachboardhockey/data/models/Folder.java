/*
 * An ORMLite row for a named folder that can also be sent as a Parcel. The deletable flag is
 * stored as an int, 1 or 0, and defaults to 1 both in the column and in the field. selected is not
 * a database column but is written to the parcel, so a ticked state survives being passed through
 * fragment arguments.
 */
package com.ralsarex.coachboardhockey.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A named folder of saved boards; boards are linked to it through FolderEntry rows.
 */
@DatabaseTable
public class Folder implements Parcelable {

    /**
     * allowGeneratedIdInsert lets a row be inserted with an id already set instead of one the
     * database assigns.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private int id;
    @DatabaseField(columnName = "name", canBeNull = false)
    String name;
    /**
     * The default is set in both places, so a new Folder object and a row stored without this
     * value both read as deletable.
     */
    @DatabaseField(canBeNull = false, columnName = "isDeletable", defaultValue = "1")
    int deletable = 1;

    // not stored: marks the folder as chosen in the folder pickers
    private boolean selected;

    // needed by ORMLite
    public Folder() {
    }

    public Folder(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    /**
     * Only the stored value 1 counts as deletable. Any other int, such as 0 or 2, reads as false.
     */
    public Boolean isDeletable() {
        return deletable == 1;
    }
    public boolean isSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }
    public void setDeletable(Boolean deletable) {
        // Unboxing a null Boolean here throws a NullPointerException. true is stored as 1 and
        // false as 0.
        this.deletable = deletable ? 1 : 0;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    // the folder pickers take their folder lists through fragment arguments
    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel in) {
            // Reads in the exact order writeToParcel writes: name, id, deletable, selected.
            // Changing one side without the other mixes up the fields.
            Folder folder = new Folder(in.readString());
            folder.id = in.readInt();
            folder.deletable = in.readInt();
            // The selected flag travels as an int: 1 means true and any other value means false.
            folder.selected = in.readInt() == 1;
            return folder;
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeInt(deletable);
        // Written last, matching the final read in createFromParcel.
        dest.writeInt(selected ? 1 : 0);
    }
}
