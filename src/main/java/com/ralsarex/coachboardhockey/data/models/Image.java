package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A stored picture (team logo or player photo), referenced by Team and Player through the image
 * column.
 */
@DatabaseTable
public class Image {

    @DatabaseField(generatedId = true)
    private int id;
    /**
     * The whole picture is kept in the row; getImage and setImage pass the same array reference,
     * with no copy.
     */
    @DatabaseField(columnName = "image", dataType = DataType.BYTE_ARRAY)
    byte[] image;

    // needed by ORMLite
    public Image() {
    }

    public int getId() {
        return id;
    }
    public byte[] getImage() {
        return image;
    }
    public void setImage(byte[] image) {
        this.image = image;
    }
}
