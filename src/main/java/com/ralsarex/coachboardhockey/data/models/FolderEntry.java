/*
 * Persists one link between a board and a folder along with an integer position. ORMLite loads
 * both linked objects whenever it loads the entry, and position falls back to 0 in the database.
 */
package com.ralsarex.coachboardhockey.data.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
// used for folder to board relationships
public class FolderEntry {
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "folderId")
    Folder folder;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "boardId")
    Board board;
    @DatabaseField(columnName = "position", canBeNull = false, defaultValue = "0")
    int position;

    /**
     * The generated id stays 0 until the entry is created through a DAO.
     */
    public FolderEntry(Board board, Folder folder, int position) {
        this.board = board;
        this.folder = folder;
        this.position = position;
    }
    // needed by ORMLite
    public FolderEntry() {
    }

    public Board getBoard() {
        return board;
    }
    public Folder getFolder() {
        return folder;
    }
    public int getId() {
        return id;
    }
    public int getPosition() {
        return position;
    }
}
