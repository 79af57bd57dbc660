/*
 * Persists a named player position with a sort order and an int deleted flag. The no-arg
 * constructor presets "Unnamed", order 99 and not deleted, values that ORMLite replaces from the
 * row when loading. toString returns the name, so code that displays objects through toString
 * shows the position name.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class Position {

    @DatabaseField(columnName = "name")
    String name;
    @DatabaseField(columnName = "posOrder")
    int posOrder;
    @DatabaseField(columnName = "deleted", canBeNull = false, defaultValue = "0")
    private int deleted;
    /**
     * Generated by the database on insert; 0 before that.
     */
    @DatabaseField(generatedId = true, unique = true)
    int id;

    public Position() {
        this.name = "Unnamed";
        this.posOrder = 99;
        this.deleted = 0;
    }
    public Position(String name, int order, int deleted) {
        this.name = name;
        this.posOrder = order;
        this.deleted = deleted;
    }
    public int getDeleted() {
        return this.deleted;
    }
    public int getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public int getPosOrder() {
        return posOrder;
    }
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPosOrder(int order) {
        this.posOrder = order;
    }
    @Override
    public String toString()
    {
        return this.name;
    }

}
