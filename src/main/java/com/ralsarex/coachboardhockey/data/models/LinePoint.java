/*
 * An ORMLite row for one x, y point of a line; setLine must be called before saving so the lineId
 * column is filled.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One point of a drawn line, stored in drawing order.
 */
@DatabaseTable
public class LinePoint {

    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "x")
    float x;
    @DatabaseField(columnName = "y")
    float y;
    /**
     * foreign stores only the Line's id in lineId; a LinePoint read back holds a Line with just
     * that id set.
     */
    @DatabaseField(columnName = "lineId", foreign = true)
    Line line;

    // needed by ORMLite
    public LinePoint() {
    }

    public LinePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
    public void setLine(Line line) {
        this.line = line;
    }
}
