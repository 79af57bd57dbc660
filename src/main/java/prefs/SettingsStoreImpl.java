/*
 * Reads and writes integer and boolean board settings through one SharedPreferences instance,
 * opened in the constructor from the App's context. Each getter passes its key and a fixed default
 * to get or to getBoolean, and each setter goes through one of two put overloads. A setting never
 * written returns its default without that default being stored.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralsarex.coachboardhockey.app.App;

import app.board.SettingsStore;

/**
 * Keeps the board settings in the app's "settings_prefs" file. Every name of one setting reads
 * and writes the same key. The defaults are those of a fresh install: the two seeded teams with
 * their shapes and colours, and BoardController's starting sport, colour and mode.
 */
public class SettingsStoreImpl implements SettingsStore {
    /**
     * Key names as stored on disk; renaming one loses the value saved under the old name, which
     * then reads back as its default.
     */
    private static final String TEAM_A_ID = "team_a_id";
    private static final String TEAM_B_ID = "team_b_id";
    private static final String TEAM_A_COUNT = "team_a_player_count";
    private static final String TEAM_B_COUNT = "team_b_player_count";
    private static final String TEAM_A_SHAPE = "team_a_shape";
    private static final String TEAM_A_COLOR = "team_a_color";
    private static final String TEAM_B_SHAPE = "team_b_shape";
    private static final String TEAM_B_COLOR = "team_b_color";
    private static final String PLAYER_STYLE = "player_style";
    private static final String PLAYER_SIZE = "player_size";
    private static final String BOARD_SPORT = "board_sport";
    private static final String BOARD_COLOR = "board_color";
    private static final String BOARD_MODE = "board_mode";
    private static final String BALL_HIDDEN = "ball_hidden";
    private static final String GRID_VISIBLE = "grid_visible";
    private static final String PLAYER_NAME_VISIBLE = "player_name_visible";

    /**
     * Default for both teams' counts until a count is saved.
     */
    private static final int DEFAULT_PLAYER_COUNT = 6;
    /** The board shows nine substitutes per team. */
    private static final int BENCH_SIZE = 9;

    private final SharedPreferences prefs;

    public SettingsStoreImpl() {
        prefs = App.getAppContext().getSharedPreferences("settings_prefs", Context.MODE_PRIVATE);
    }

    private int get(String key, int defaultValue) {
        // A key holding a non-int value makes getInt throw ClassCastException, so each key must
        // keep one type.
        return prefs.getInt(key, defaultValue);
    }

    private void put(String key, int value) {
        // Each call opens its own editor and applies one key. apply updates the in-memory values
        // at once and writes the file in the background, so a read right after returns the new
        // value.
        prefs.edit().putInt(key, value).apply();
    }

    private void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override public int getTeamAId() { return get(TEAM_A_ID, 1); }
    /**
     * homeTeamId, getActiveTeamId and getPrimaryTeam all return team A's id, default 1, and
     * setHomeTeamId is the one setter for it.
     */
    @Override public int homeTeamId() { return getTeamAId(); }
    @Override public int getActiveTeamId() { return getTeamAId(); }
    @Override public int getPrimaryTeam() { return getTeamAId(); }
    @Override public void setHomeTeamId(int teamId) { put(TEAM_A_ID, teamId); }

    @Override public int getTeamBId() { return get(TEAM_B_ID, 2); }
    /**
     * Team B's id defaults to 2 and is written only by setAwayTeamId.
     */
    @Override public int awayTeamId() { return getTeamBId(); }
    @Override public int getSecondaryTeamId() { return getTeamBId(); }
    @Override public int getSecondaryTeam() { return getTeamBId(); }
    @Override public void setAwayTeamId(int teamId) { put(TEAM_B_ID, teamId); }

    @Override public int getTeamAPlayerCount() { return get(TEAM_A_COUNT, DEFAULT_PLAYER_COUNT); }
    /**
     * getStartersCount returns team A's count, which either setPrimaryPlayerCount or
     * setPlayerCount changes. With nothing saved it returns 6.
     */
    @Override public int getStartersCount() { return getTeamAPlayerCount(); }
    @Override public void setPrimaryPlayerCount(int count) { put(TEAM_A_COUNT, count); }
    @Override public void setPlayerCount(int count) { put(TEAM_A_COUNT, count); }

    @Override public int getTeamBPlayerCount() { return get(TEAM_B_COUNT, DEFAULT_PLAYER_COUNT); }
    /**
     * getBenchCount returns team B's saved count, not BENCH_SIZE; only setSecondaryPlayerCount
     * writes it.
     */
    @Override public int getBenchCount() { return getTeamBPlayerCount(); }
    @Override public void setSecondaryPlayerCount(int count) { put(TEAM_B_COUNT, count); }

    /**
     * A constant, not stored: no setter changes it.
     */
    @Override public int getMaxBenchSize() { return BENCH_SIZE; }

    @Override public int getHomeShape() { return get(TEAM_A_SHAPE, 1); }
    @Override public void setHomeShape(int shape) { put(TEAM_A_SHAPE, shape); }
    @Override public void setTeamOneShape(int shape) { put(TEAM_A_SHAPE, shape); }

    /**
     * Team A's colour defaults to 6 and team B's, below, to 2; both teams' shapes default to 1.
     */
    @Override public int getHomeColor() { return get(TEAM_A_COLOR, 6); }
    @Override public void setHomeColor(int color) { put(TEAM_A_COLOR, color); }
    @Override public void setTeamOneColor(int color) { put(TEAM_A_COLOR, color); }

    @Override public int getAwayShape() { return get(TEAM_B_SHAPE, 1); }
    @Override public void setAwayShape(int shape) { put(TEAM_B_SHAPE, shape); }
    @Override public void setTeamTwoShape(int shape) { put(TEAM_B_SHAPE, shape); }

    @Override public int getAwayColor() { return get(TEAM_B_COLOR, 2); }
    @Override public void setAwayColor(int color) { put(TEAM_B_COLOR, color); }
    @Override public void setTeamTwoColor(int color) { put(TEAM_B_COLOR, color); }

    @Override public int getPlayerStyle() { return get(PLAYER_STYLE, 0); }
    @Override public void setPlayerStyle(int style) { put(PLAYER_STYLE, style); }

    @Override public int getPlayerSize() { return get(PLAYER_SIZE, 0); }
    @Override public void setPlayerSize(int size) { put(PLAYER_SIZE, size); }

    @Override public int getBoardSport() { return get(BOARD_SPORT, 1); }
    /**
     * getMode and setMode read and write the board_sport key, default 1.
     */
    @Override public int getMode() { return getBoardSport(); }
    @Override public void setMode(int sport) { put(BOARD_SPORT, sport); }

    @Override public int getBoardColor() { return get(BOARD_COLOR, 3); }
    /**
     * getFormat and setFormat work on the board_color key, default 3.
     */
    @Override public int getFormat() { return getBoardColor(); }
    @Override public int boardColor() { return getBoardColor(); }
    @Override public void setBoardColor(int color) { put(BOARD_COLOR, color); }
    @Override public void setFormat(int color) { put(BOARD_COLOR, color); }

    @Override public int getBoardMode() { return get(BOARD_MODE, 1); }
    /**
     * getPeriod and setPeriod work on the board_mode key, default 1.
     */
    @Override public int getPeriod() { return getBoardMode(); }
    @Override public void setBoardMode(int mode) { put(BOARD_MODE, mode); }
    @Override public void setPeriod(int mode) { put(BOARD_MODE, mode); }

    /**
     * The three booleans default to false, so on a fresh install the ball is shown and the grid
     * and player names are hidden.
     */
    @Override public boolean isBallHidden() { return prefs.getBoolean(BALL_HIDDEN, false); }
    @Override public void setBallHidden(boolean hidden) { put(BALL_HIDDEN, hidden); }

    @Override public boolean isGridVisible() { return prefs.getBoolean(GRID_VISIBLE, false); }
    @Override public void setGridVisible(boolean visible) { put(GRID_VISIBLE, visible); }

    @Override public boolean isPlayerNameVisible() { return prefs.getBoolean(PLAYER_NAME_VISIBLE, false); }
    @Override public void setPlayerNameVisible(boolean visible) { put(PLAYER_NAME_VISIBLE, visible); }
}
