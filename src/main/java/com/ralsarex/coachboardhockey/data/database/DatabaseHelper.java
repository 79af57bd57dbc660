/*
 * Wraps an ORMLite SQLite helper around the coach board database. On first run it creates all
 * thirteen entity tables and seeds default folders, teams, players and positions. On upgrade it
 * steps older schemas forward one version at a time. It also provides the create, query, update
 * and soft-delete operations that callers use for teams, players, positions, folders, images and
 * boards. Each DAO is fetched lazily through its getter and cached in a field, so every method
 * shares one DAO per entity. Teams, players and positions are hidden by setting a deleted flag
 * rather than removing rows, while boards belong to folders through FolderEntry rows that carry a
 * per-folder position.
 */
package com.ralsarex.coachboardhockey.data.database;

import app.data.ops.BoardResolveUseCase;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.data.models.Board;
import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Folder;
import com.ralsarex.coachboardhockey.data.models.FolderEntry;
import com.ralsarex.coachboardhockey.data.models.Image;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.LinePoint;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.Position;
import com.ralsarex.coachboardhockey.data.models.Team;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    /**
     * DAO caches, each null until its getter first runs and then reused for the lifetime of this
     * helper.
     */
    private Dao teamDao;
    private Dao playerDao;
    private Dao imageDao;
    private Dao lineDao;
    private Dao folderDao;
    private Dao linePointDao;
    private Dao boardDao;
    private Dao boardObjectDao;
    private Dao playerOnBoardDao;
    private Dao folderEntryDao;
    private Dao positionDao;
    private Dao videoFrameObjectDao;
    private Dao videoFramePlayerDao;

    /**
     * Used to read localized names and the positions string array when seeding defaults.
     */
    private Context context;

    public DatabaseHelper(Context context) {
        // Version 5 is the current schema. OrmLiteSqliteOpenHelper calls onCreate for a new
        // database file and onUpgrade when the stored version is lower.
        super(context, "coachboard_database", null, 5);
        this.context = context;
    }

    /**
     * Builds the full current schema directly, FolderEntry included, so a fresh install never runs
     * the upgrade steps. Seeding happens inside the same try, so a failing createTable skips all
     * seeding. The exception is only logged and printed, which leaves the database partly created.
     */
    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)  {
        Log.d("DATABASE", "onCreate");
        try {
            TableUtils.createTable(connectionSource, Folder.class);
            TableUtils.createTable(connectionSource, Position.class);
            TableUtils.createTable(connectionSource, Board.class);
            TableUtils.createTable(connectionSource, Line.class);
            TableUtils.createTable(connectionSource, LinePoint.class);
            TableUtils.createTable(connectionSource, BoardObject.class);
            TableUtils.createTable(connectionSource, Team.class);
            TableUtils.createTable(connectionSource, Player.class);
            TableUtils.createTable(connectionSource, PlayerOnBoard.class);
            TableUtils.createTable(connectionSource, Image.class);
            TableUtils.createTable(connectionSource, VideoFrameObject.class);
            TableUtils.createTable(connectionSource, VideoFramePlayer.class);
            TableUtils.createTable(connectionSource, FolderEntry.class);
            // Runs after every table exists, because the seeds write to Folder, Team, Player and
            // Position.
            seedDefaults();
        } catch (SQLException e) {
            Log.e("ERROR", e.getSQLState());
            e.printStackTrace();
        }
    }

    /**
     * Each block keys on newVersion and replays the missing steps in ascending order starting from
     * oldVersion. For example, oldVersion 2 with newVersion 5 matches only the last block and runs
     * steps 3, 4 and 5. oldVersion 4 runs step 5 alone.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {

        Log.d("DATABASE", "onUpgrade: old version: " + oldVersion + " new version: " + newVersion);
        // Covers only a 1 to 2 upgrade; later targets repeat this step inside their own blocks.
        if(oldVersion == 1 && newVersion == 2) {
            upgradeToVersion2(db, connectionSource);
        }

        if(newVersion == 3) {
            if(oldVersion == 1) {
                upgradeToVersion2(db, connectionSource);
            }
            upgradeToVersion3(db, connectionSource);
        }

        if(newVersion == 4) {
            if(oldVersion == 1) {
                upgradeToVersion2(db, connectionSource);
                upgradeToVersion3(db, connectionSource);
            }
            else if(oldVersion == 2) {
                upgradeToVersion3(db, connectionSource);
            }
            upgradeToVersion4(db, connectionSource);
        }

        if(newVersion == 5) {
            if(oldVersion == 1) {
                upgradeToVersion2(db, connectionSource);
                upgradeToVersion3(db, connectionSource);
                upgradeToVersion4(db, connectionSource);
            }
            else if(oldVersion == 2) {
                upgradeToVersion3(db, connectionSource);
                upgradeToVersion4(db, connectionSource);
            }
            else if(oldVersion == 3) {
                upgradeToVersion4(db, connectionSource);
            }
            upgradeToVersion5(db, connectionSource);
        }
    }


    /**
     * Adds the FolderEntry join table and fills it from each existing board's folder, which is
     * where getBoardsInFolder reads membership. The table must exist before createFolderEntries
     * writes to it. On an SQLException the error is logged and printed, and the closing info log
     * still runs.
     */
    private void upgradeToVersion5(SQLiteDatabase database, ConnectionSource connectionSource) {
        Log.d("DATABASE UPDATE", "addVersion5Changes");
        try {
            TableUtils.createTable(connectionSource, FolderEntry.class);
            createFolderEntries();
            Log.d("DATABASE UPDATE", "DB UPDATED (5) ");
        } catch (SQLException e) {
            Log.e("DATABASE UPDATE", e.getLocalizedMessage());
            e.printStackTrace();
        }
        Log.i("DATABASE UPDATE", "DB UPDATED (5)");
    }



    /**
     * Called only from inside the try in onCreate, so an SQLException from any seed propagates
     * there and stops the seeds after it.
     */
    private void seedDefaults() throws SQLException {
        createDefaultFolders();
        createDefaultTeams();
        createDefaultPositions();
    }

    /**
     * Both folders get fixed ids; moveFolderBoardsToDefault and its folder_id update assume the
     * default folder is id 1. Only the default folder is explicitly marked non-deletable here.
     */
    private void createDefaultFolders() throws SQLException {
        String name = context.getString(R.string.dialog_new_default_folder_prompt);
        Folder defaultFolderNew = new Folder(name);
        defaultFolderNew.setDeletable(Boolean.FALSE);
        defaultFolderNew.setId(1);
        getFolderDao().create(defaultFolderNew);

        name = context.getString(R.string.dialog_new_default_folder_recycle_bin);
        Folder recycleBin = new Folder(name);
        recycleBin.setId(2);
        getFolderDao().create(recycleBin);
    }

    /**
     * Seeds nine positions whose second constructor argument, the value addPosition passes as
     * order, runs from 0 to 8. Also called from upgradeToVersion2 once the Position table exists.
     */
    private void createDefaultPositions() throws SQLException {
        Position positionDefault = new Position("G",0,0);
        getPositionDao().create(positionDefault);

        Position positionDefault2 = new Position("LD",1,0);
        getPositionDao().create(positionDefault2);

        Position positionDefault3 = new Position("RD",2,0);
        getPositionDao().create(positionDefault3);

        Position positionDefault4 = new Position("LW",3,0);
        getPositionDao().create(positionDefault4);

        Position positionDefault5 = new Position("RW",4,0);
        getPositionDao().create(positionDefault5);

        Position positionDefault6 = new Position("C",5,0);
        getPositionDao().create(positionDefault6);

        Position positionDefault7 = new Position("D",6,0);
        getPositionDao().create(positionDefault7);

        Position positionDefault8 = new Position("M",7,0);
        getPositionDao().create(positionDefault8);

        Position positionDefault9 = new Position("F",8,0);
        getPositionDao().create(positionDefault9);
    }

    /**
     * Creates the two built-in teams with fixed ids 1 and 2, both non-deletable. Each is followed
     * by its twenty default players, which are passed false and so are also non-deletable.
     */
    private void createDefaultTeams() throws SQLException {
        Team myTeam = new Team();
        myTeam.setId(1);
        myTeam.setColor(6);
        myTeam.setShape(1);
        myTeam.setName(context.getString(R.string.label_name_my_team_default));
        myTeam.setNote("");
        myTeam.setDeletable(Boolean.FALSE);
        getTeamDao().create(myTeam);
        createDefaultPlayers(myTeam, false);

        Team opponentTeam = new Team();
        opponentTeam.setId(2);
        opponentTeam.setColor(2);
        opponentTeam.setShape(1);
        opponentTeam.setName(context.getString(R.string.label_name_opponent_team_default));
        opponentTeam.setNote("");
        opponentTeam.setDeletable(Boolean.FALSE);
        getTeamDao().create(opponentTeam);
        createDefaultPlayers(opponentTeam, false);
    }

    /**
     * Creates twenty players numbered 1 to 20, each named with the localized label plus its number
     * and given the placeholder position text "?". positionID cycles through the positions array
     * starting at 1. With a nine-entry array, players 1 to 9 get ids 1 to 9, and player 10 (i = 9)
     * wraps to (9 % 9) + 1 = 1. An empty array would make the modulo divide by zero. defaultState
     * becomes the deletable flag: false for seeded teams, true for teams from addTeam.
     */
    public void createDefaultPlayers(Team team, boolean defaultState) throws SQLException {
        String name = context.getString(R.string.label_player_default);
        String[] positions = context.getResources().getStringArray(R.array.positions);
        for (int i = 0; i < 20; i++) {
            Player player = new Player();
            player.setName(name + " " + String.valueOf(i + 1));
            player.setTeam(team);
            player.setNumber(i+1);
            player.setPosition("?");
            player.setPositionID((i % positions.length) + 1);
            player.setDeletable(defaultState);
            getPlayerDao().create(player);
        }
    }

    /**
     * Creates and seeds the Position table, then adds Player.positionID with a default of -1, so
     * existing players read -1 until edited. Only ORMLite's java.sql.SQLException is caught. An
     * execSQL failure raises the unchecked android.database.SQLException, which passes out to
     * onUpgrade.
     */
    private void upgradeToVersion2(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Position.class);
            createDefaultPositions();
            database.execSQL("ALTER TABLE Player ADD COLUMN positionID INTEGER DEFAULT -1");

            Log.i("DATABASE UPDATE", "DB UPDATED (2)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void upgradeToVersion3(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Adds text style and size to BoardObject, frame counts to Board and Line, aniObjID
            // columns and line thickness, and creates the two per-frame tables.
            database.execSQL("ALTER TABLE BoardObject ADD COLUMN textStyle INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE BoardObject ADD COLUMN textSize INTEGER DEFAULT 12");
            database.execSQL("ALTER TABLE Board ADD COLUMN frames INTEGER DEFAULT 0");

            database.execSQL("ALTER TABLE Line ADD COLUMN frame INTEGER DEFAULT 0");

            database.execSQL("ALTER TABLE BoardObject ADD COLUMN aniObjID INTEGER DEFAULT 0");
            database.execSQL("ALTER TABLE PlayerOnBoard ADD COLUMN aniObjID INTEGER DEFAULT 0");
            // Must run after the ADD COLUMN above. Each existing PlayerOnBoard row copies its own
            // id into aniObjID, while existing BoardObject rows keep the default 0.
            database.execSQL("UPDATE PlayerOnBoard SET aniObjID = id");
            TableUtils.createTable(connectionSource, VideoFrameObject.class);
            TableUtils.createTable(connectionSource, VideoFramePlayer.class);

            database.execSQL("ALTER TABLE Line ADD COLUMN lineThickness INTEGER DEFAULT 0");

            Log.i("DATABASE UPDATE", "DB UPDATED (3)");
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Has no try block because none of these calls throws a checked exception, so a failing ALTER
     * propagates straight out of onUpgrade. Team.shape defaults to 1, the same shape
     * createDefaultTeams gives both built-in teams.
     */
    private void upgradeToVersion4(SQLiteDatabase database, ConnectionSource connectionSource) {
        database.execSQL("ALTER TABLE Board ADD COLUMN points TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE Board ADD COLUMN progressions TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE Team ADD COLUMN shape INTEGER DEFAULT 1");
        Log.i("DATABASE UPDATE", "DB UPDATED (4)");
    }


    // positions
    public List getPositions(boolean showArchived) throws SQLException {
        // With showArchived, soft-deleted positions are included; otherwise only rows whose
        // deleted column is 0 are returned.
        if(showArchived)
            return getPositionDao().queryForAll();
        else
            return getPositionDao().queryForEq("deleted", 0);
    }


    // teams
    public List getActiveTeams() throws SQLException {
        // Excludes teams soft-deleted by deleteTeam.
        return getTeamDao().queryForEq("deleted", 0);
    }

    public Team getTeam(int teamId) throws SQLException {
        return (Team) getTeamDao().queryForId(teamId);
    }

    /**
     * Soft delete that marks the team and every player whose teamId matches as deleted. The rows
     * stay in place, so restoreTeam can reverse it.
     */
    public void deleteTeam(int teamId) throws SQLException {
        UpdateBuilder<Team, Integer> updateBuilder = getTeamDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().idEq(teamId);
        updateBuilder.update();
        UpdateBuilder<Player, Integer> updateBuilderPlayer = getPlayerDao().updateBuilder();
        updateBuilderPlayer.updateColumnValue("deleted", 1).where().eq("teamId", teamId);
        updateBuilderPlayer.update();
    }

    /**
     * The image is written first so it has its generated id before the team stores the reference.
     * Unlike the seeded teams, the team and its twenty default players are deletable.
     */
    public void addTeam(String name, int shape, int color, Image teamImage) throws SQLException {
        if(teamImage != null)
            getImageDao().createOrUpdate(teamImage);
        Team team = new Team();
        team.setDeletable(Boolean.TRUE);
        team.setNote("");
        team.setShape(shape);
        team.setColor(color);
        team.setName(name);
        team.setImage(teamImage);
        getTeamDao().create(team);
        createDefaultPlayers(team, true);
    }

    /**
     * Overwrites name, shape, color and image in one statement. A null image clears the team's
     * image column rather than keeping the old one.
     */
    public void updateTeam(int teamID, String name, int shape, int color, Image teamImage) throws SQLException {
        if(teamImage != null)
            getImageDao().createOrUpdate(teamImage);
        UpdateBuilder<Team, Integer> updateBuilder = getTeamDao().updateBuilder();
        updateBuilder.updateColumnValue("name", name);
        updateBuilder.updateColumnValue("shape", shape);
        updateBuilder.updateColumnValue("color", color);
        updateBuilder.updateColumnValue("image", teamImage);
        updateBuilder.where().idEq(teamID);
        updateBuilder.update();
    }

    /**
     * Reverses deleteTeam by clearing the flag on all of the team's players, including any that
     * deletePlayer had removed individually earlier.
     */
    public void restoreTeam(int teamId) throws SQLException {
        UpdateBuilder<Team, Integer> updateBuilder = getTeamDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().idEq(teamId);
        updateBuilder.update();
        UpdateBuilder<Player, Integer> updateBuilderPlayer = getPlayerDao().updateBuilder();
        updateBuilderPlayer.updateColumnValue("deleted", 0).where().eq("teamId", teamId);
        updateBuilderPlayer.update();
    }


    // Folders
    public void addFolder(String name) throws SQLException {
        getFolderDao().create(new Folder(name));
    }

    /**
     * Reads the folder's FolderEntry rows, collects their board ids and loads those boards with
     * one IN query. The result is not sorted by the entries' position values. An SQLException is
     * printed, and the method returns an empty list.
     */
    public List getBoardsInFolder(int folderId) {
        List<Board> boards = new ArrayList<>();
        try {
            List<FolderEntry>entries = getFolderEntryDao().queryForEq("folderId", folderId);
            List<Integer> ids = new ArrayList<>();
            for(FolderEntry entry : entries) {
                ids.add(entry.getBoard().getId());
            }
            boards = getBoardDao().queryBuilder().where().in("id", ids).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return boards;
    }

    /**
     * Removes only the Folder row. Its FolderEntry rows and the boards' folder_id values are left
     * unchanged; moveFolderBoardsToDefault is what moves them.
     */
    public void deleteFolder(int folderId) throws SQLException {
        getFolderDao().deleteById(folderId);
    }

    public void renameFolder(String newName, int folderId) throws SQLException {
        UpdateBuilder<Folder, Integer> ub = getFolderDao().updateBuilder();
        ub.updateColumnValue("name", newName).where().idEq(folderId);
        ub.update();
    }

    /**
     * Deletes each board's entry in this folder. Unless the board already has an entry in the
     * default folder (id 1), it then appends a new entry at position countFolderEntries(1). For
     * example, with three entries already in the default folder, the first moved board gets
     * position 3 and the next gets 4. Finally, the Board table's folder_id column is repointed to
     * 1 as well, so both membership records agree.
     */
    public void moveFolderBoardsToDefault(int folderId) throws SQLException {
        Folder defaultFolder = new Folder();
        defaultFolder.setId(1);
        List<Board> boards = getBoardsInFolder(folderId);
        for(Board board : boards) {
            DeleteBuilder entryB = getFolderEntryDao().deleteBuilder();
            entryB.where().eq("folderId", folderId).and().eq("boardId", board.getId());
            entryB.delete();
            List<FolderEntry> defaultEntries = getFolderEntryDao().queryBuilder().where().eq("folderId", 1).and().eq("boardId", board.getId()).query();
            // Prevents a duplicate entry for a board that was already in both folders.
            if(defaultEntries.size() > 0) continue;
            int position = countFolderEntries(defaultFolder.getId());
            FolderEntry entry = new FolderEntry(board, defaultFolder, position);
            getFolderEntryDao().create(entry);
        }
        UpdateBuilder<Board, Integer> ub = getBoardDao().updateBuilder();
        ub.updateColumnValue("folder_id", 1).where().eq("folder_id", folderId);
        ub.update();
    }


    // images
    public Image createImage(Image image) throws SQLException {
        getImageDao().create(image);
        return image;
    }

    /**
     * Reads the stored player rather than the passed object, so the image it deletes is the one
     * still referenced in the database before updatePlayer overwrites the row.
     */
    private void deletePlayerImage(Player player) throws SQLException {
        Player queryPlayer = (Player) getPlayerDao().queryForSameId(player);
        if(queryPlayer.getImage() != null) {
            DeleteBuilder imageB = getImageDao().deleteBuilder();
            imageB.where().idEq(queryPlayer.getImage().getId());
            imageB.delete();
        }
    }

    /**
     * createOrUpdate inserts a new image or updates one whose id already exists. The same instance
     * is returned, with its id filled in after an insert.
     */
    public Image saveImage(Image image) throws SQLException {
        getImageDao().createOrUpdate(image);
        return image;
    }

    // boards
    public Board getBoard(int id) throws SQLException {
        return (Board) getBoardDao().queryForId(id);
    }

    /**
     * Rewrites all five editable columns together, so callers must pass the current values for any
     * column they do not mean to change.
     */
    public void updateBoard(int id, String name, String notes, String points, String progressions, int frames) throws SQLException {
        UpdateBuilder<Board, Integer> updateBuilder = getBoardDao().updateBuilder();
        updateBuilder.updateColumnValue("name", name);
        updateBuilder.updateColumnValue("notes", notes);
        updateBuilder.updateColumnValue("points", points);
        updateBuilder.updateColumnValue("progressions", progressions);
        updateBuilder.updateColumnValue("frames", frames);
        updateBuilder.where().idEq(id);
        updateBuilder.update();
    }

    /**
     * With a folderID other than -1, this only takes the board out of that folder and returns,
     * leaving the board and its contents intact. With -1 it deletes permanently, in this order:
     * all folder entries, each line's points before the line itself, board objects, per-frame
     * objects and players, the board row, and finally the PlayerOnBoard rows matched by board_id.
     * Lines, objects and frame rows come from the passed Board's collections, while players on
     * board are removed by query.
     */
    public void removeBoard(Board selectedBoard, int folderID) throws SQLException {
        if(folderID != -1) {
            DeleteBuilder entryB = getFolderEntryDao().deleteBuilder();
            entryB.where().eq("boardId", selectedBoard.getId()).and().eq("folderId", folderID);
            int entries = entryB.delete();
            Log.d("delete folder entries: ", String.valueOf(entries));
            return;
        }
        DeleteBuilder entryBuilder = getFolderEntryDao().deleteBuilder();
        entryBuilder.where().eq("boardId", selectedBoard.getId());
        entryBuilder.delete();

        for(Line line : selectedBoard.getLines()) {
            for(LinePoint point : line.getPoints()) {
                getLinePointDao().delete(point);
            }
            getLineDao().delete(line);
        }
        for(BoardObject object : selectedBoard.getObjects()) {
            getBoardObjectDao().delete(object);
        }
        for(VideoFrameObject object : selectedBoard.getFrameObjects()) {
            getVideoFrameObjectDao().delete(object);
        }
        for(VideoFramePlayer player : selectedBoard.getFramePlayers()) {
            getVideoFramePlayerDao().delete(player);
        }
        getBoardDao().delete(selectedBoard);
        DeleteBuilder<PlayerOnBoard, Integer> deleteBuilder = getPlayerOnBoardDao().deleteBuilder();
        deleteBuilder.where().eq("board_id", selectedBoard.getId());
        int playerCount = deleteBuilder.delete();
        Log.d("delete players count: ", String.valueOf(playerCount));
    }

    /**
     * Reverses removeBoard. With a folderId other than -1, the board still exists, so only a
     * FolderEntry is appended at the folder's current entry count and the board is reloaded. With
     * -1, the board row is re-created from the request, followed by its lines with their points,
     * its objects and its players on board. Each of these is pointed at the restored board before
     * it is inserted.
     */
    public Board restoreBoard(BoardResolveUseCase.BoardResolveRequest resolveRequest, int folderId) throws SQLException {
        Board restoredBoard = resolveRequest.getBoard();
        if(folderId != -1) {
            Folder folder = (Folder) getFolderDao().queryForId(folderId);
            int position = countFolderEntries(folder.getId());
            FolderEntry entry = new FolderEntry(restoredBoard, folder, position);
            int insertId = getFolderEntryDao().create(entry);
            Log.d("restore folder entry: ", String.valueOf(insertId));
            return getBoard(restoredBoard.getId());
        }
        else {
            getBoardDao().create(restoredBoard);
            for (Line line : (List<Line>) resolveRequest.getLines()) {
                // A failure on one line is printed and the loop continues, so the other lines and
                // the rest of the board are still restored.
                try {
                    line.setBoard(restoredBoard);
                    getLineDao().create(line);
                    for(LinePoint point : line.getPoints()) {
                        // Points are inserted only after their line, so they reference a stored
                        // line.
                        point.setLine(line);
                        getLinePointDao().create(point);
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            for (BoardObject objects : (List<BoardObject>) resolveRequest.getBoardObjects()) {
                objects.setBoard(restoredBoard);
                getBoardObjectDao().create(objects);
            }
            for (PlayerOnBoard player : (List<PlayerOnBoard>) resolveRequest.getPlayersOnBoard()) {
                player.setBoard(restoredBoard);
                getPlayerOnBoardDao().create(player);
            }
            // A board with 0 or 1 frames skips restoring frame rows, even if the request carries
            // some.
            if(restoredBoard.getFrames() > 1) {
                for(VideoFrameObject object : (List<VideoFrameObject>) resolveRequest.getFrameObjects()) {
                    object.setBoard(restoredBoard);
                    getVideoFrameObjectDao().create(object);
                }
                for(VideoFramePlayer player : (List<VideoFramePlayer>) resolveRequest.getFramePlayers()) {
                    player.setBoard(restoredBoard);
                    getVideoFramePlayerDao().create(player);
                }
            }
            return getBoard(restoredBoard.getId());
        }
    }

    /**
     * Takes the board out of every folder without touching the board row or its contents.
     */
    public void deleteFolderEntriesForBoard(int boardId) throws SQLException {
        DeleteBuilder folderB = getFolderEntryDao().deleteBuilder();
        folderB.where().eq("boardId", boardId);
        folderB.delete();
    }


    // players
    public int addPlayer(String name, int number, String note, int positionID, Image image, int teamId) throws SQLException {
        // The image is inserted before the player so the player can reference it. The new player's
        // order is one past the team's current active player count: with 20 active players it gets
        // 21. Returns ORMLite's create result, which is the number of rows inserted, not the new
        // id.
        createImage(image);
        Team team = (Team) getTeamDao().queryForId(teamId);
        int order = getActivePlayersByTeam(team.getId()).size() + 1;
        Player player = new Player();
        player.setName(name);
        player.setNumber(number);
        player.setNote(note);
        player.setPosition("?");
        player.setPositionID(positionID);
        player.setImage(image);
        player.setTeam(team);
        player.setDeletable(Boolean.TRUE);
        player.setOrder(order);
        return getPlayerDao().create(player);
    }

    public List getActivePlayersByTeam(int teamId) throws SQLException {
        // Returns only undeleted players of the team, sorted ascending by the order column that
        // addPlayer assigns.
        return getPlayerDao().queryBuilder().orderBy("order", true).where().eq("teamId", teamId).and().eq("deleted", 0).query();
    }

    public void deletePlayer(int playerId) throws SQLException {
        // Soft delete; the row stays, and restorePlayer clears the flag.
        UpdateBuilder<Player, Integer> updateBuilder = getPlayerDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().idEq(playerId);
        updateBuilder.update();
    }

    public void restorePlayer(int playerId) throws SQLException {
        UpdateBuilder<Player, Integer> updateBuilder = getPlayerDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().idEq(playerId);
        updateBuilder.update();
    }

    public int updatePlayer(Player player) throws SQLException {
        // A non-null image is saved first so the update references a stored row. A null image
        // deletes the image row the stored player still points to. Returns the number of rows
        // updated.
        if(player.getImage() != null)
            saveImage(player.getImage());
        else
            deletePlayerImage(player);
        return getPlayerDao().update(player);
    }


    // positions
    public void addPosition(String name, int order) throws SQLException {
        // No check is made for a duplicate name or order.
        getPositionDao().create(new Position(name,order, 0));
    }

    public void deletePosition(int id) throws SQLException {
        // Soft delete; getPositions(false) hides the row, and restorePosition clears the flag.
        UpdateBuilder<Position, Integer> updateBuilder = getPositionDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 1).where().idEq(id);
        updateBuilder.update();
    }

    public void restorePosition(int id) throws SQLException {
        UpdateBuilder<Position, Integer> updateBuilder = getPositionDao().updateBuilder();
        updateBuilder.updateColumnValue("deleted", 0).where().idEq(id);
        updateBuilder.update();
    }

    public void updatePosition(String name, int order, int id) throws SQLException {
        UpdateBuilder<Position, Integer> ub = getPositionDao().updateBuilder();
        ub.updateColumnValue("name", name);
        // The order value is stored in the posOrder column.
        ub.updateColumnValue("posOrder", order);
        ub.where().idEq(id);
        ub.update();
    }

    public Position getPosition(int id) throws SQLException {
        return (Position) getPositionDao().queryForId(id);
    }

    /**
     * Empties a board but keeps the board row and its folder entries. It removes each line's
     * points before the line, then objects, then players on board by board_id, and finally the
     * per-frame objects and players.
     */
    public void deleteBoardContents(Board selectedboard) throws SQLException {
        for(Line line : selectedboard.getLines()) {
            for(LinePoint point : line.getPoints()) {
                getLinePointDao().delete(point);
            }
            getLineDao().delete(line);
        }
        for(BoardObject object : selectedboard.getObjects()) {
            getBoardObjectDao().delete(object);
        }
        DeleteBuilder<PlayerOnBoard, Integer> deleteBuilder = getPlayerOnBoardDao().deleteBuilder();
        deleteBuilder.where().eq("board_id", selectedboard.getId());
        deleteBuilder.delete();
        for(VideoFrameObject object : selectedboard.getFrameObjects()) {
            getVideoFrameObjectDao().delete(object);
        }
        for(VideoFramePlayer player : selectedboard.getFramePlayers()) {
            getVideoFramePlayerDao().delete(player);
        }
    }

    /**
     * Positions are counted per folder. For example, three boards spread over two folders get
     * positions 0 and 1 in the first and 0 in the second.
     */
    private void createFolderEntries() throws SQLException {
        List<Board> boards = getBoardDao().queryForAll();
        int index = 0;
        for(Board board : boards) {
            // A board without a folder gets the running index over all boards instead, so a
            // folderless board that comes third in the query gets position 2. For boards with a
            // folder, countFolderEntries already sees the entries this loop has inserted.
            FolderEntry entry = new FolderEntry(board, board.getFolder(),
                    board.getFolder() == null ? index : countFolderEntries(board.getFolder().getId()));
            getFolderEntryDao().create(entry);
            Log.i("DATABASE UPDATE", "entry created");
            index++;
        }
    }

    /**
     * Loads every entry of the folder and returns the count, which callers use as the next 0-based
     * position; an empty folder yields 0.
     */
    public int countFolderEntries(int folderId) throws SQLException {
        List<FolderEntry> entries = getFolderEntryDao().queryBuilder().where().eq("folderId", folderId).query();
        return entries.size();
    }

    /**
     * Fetched from OrmLiteSqliteOpenHelper.getDao on first use and cached in the field; each DAO
     * getter below follows the same pattern.
     */
    public Dao getFolderDao() throws SQLException {
        if (folderDao == null)
            folderDao = getDao(Folder.class);
        return folderDao;
    }

    public Dao getFolderEntryDao() throws SQLException {
        if (folderEntryDao == null)
            folderEntryDao = getDao(FolderEntry.class);
        return folderEntryDao;
    }

    public Dao getTeamDao() throws SQLException {
        if (teamDao == null)
            teamDao = getDao(Team.class);
        return teamDao;
    }

    public Dao getImageDao() throws SQLException {
        if (imageDao == null)
            imageDao = getDao(Image.class);
        return imageDao;
    }

    public Dao getPlayerDao() throws SQLException {
        if (playerDao == null)
            playerDao = getDao(Player.class);
        return playerDao;
    }

    public Dao getLineDao() throws SQLException {
        if (lineDao == null)
            lineDao = getDao(Line.class);
        return lineDao;
    }

    public Dao getLinePointDao() throws SQLException {
        if (linePointDao == null)
            linePointDao = getDao(LinePoint.class);
        return linePointDao;
    }

    public Dao getBoardDao() throws SQLException {
        if (boardDao == null)
            boardDao = getDao(Board.class);
        return boardDao;
    }

    public Dao getBoardObjectDao() throws SQLException {
        if (boardObjectDao == null)
            boardObjectDao = getDao(BoardObject.class);
        return boardObjectDao;
    }

    public Dao getPlayerOnBoardDao() throws SQLException {
        if (playerOnBoardDao == null)
            playerOnBoardDao = getDao(PlayerOnBoard.class);
        return playerOnBoardDao;
    }

    public Dao getPositionDao() throws SQLException {
        if (positionDao == null)
            positionDao = getDao(Position.class);
        return positionDao;
    }

    public List getOtherActiveTeams(int id) throws SQLException {
        // Excludes both the given team and any soft-deleted team.
        return getTeamDao().queryBuilder().where().ne("id",id).and().eq("deleted",0).query();

    }


    public Dao getVideoFrameObjectDao() throws SQLException {
        if (videoFrameObjectDao == null)
            videoFrameObjectDao = getDao(VideoFrameObject.class);
        return videoFrameObjectDao;
    }

    public Dao getVideoFramePlayerDao() throws SQLException {
        if (videoFramePlayerDao == null)
            videoFramePlayerDao = getDao(VideoFramePlayer.class);
        return videoFramePlayerDao;
    }

}
