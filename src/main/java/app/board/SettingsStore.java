package app.board;

/**
 * The board settings the screens share. Callers name one setting in several ways; the names in
 * one group below read and write the same stored value.
 */
public interface SettingsStore {

    /* Team A (home, primary, active) and team B (away, secondary): the chosen team ids. */
    int getTeamAId();

    int homeTeamId();

    int getActiveTeamId();

    int getPrimaryTeam();

    void setHomeTeamId(int teamId);

    int getTeamBId();

    int awayTeamId();

    int getSecondaryTeamId();

    int getSecondaryTeam();

    void setAwayTeamId(int teamId);

    /* How many players of each team stand visible on the board. */
    int getTeamAPlayerCount();

    int getStartersCount();

    void setPrimaryPlayerCount(int count);

    void setPlayerCount(int count);

    int getTeamBPlayerCount();

    int getBenchCount();

    void setSecondaryPlayerCount(int count);

    /** The places on a team's substitutes bench. */
    int getMaxBenchSize();

    /* Each team's player shape and colour. */
    int getHomeShape();

    void setHomeShape(int shape);

    void setTeamOneShape(int shape);

    int getHomeColor();

    void setHomeColor(int color);

    void setTeamOneColor(int color);

    int getAwayShape();

    void setAwayShape(int shape);

    void setTeamTwoShape(int shape);

    int getAwayColor();

    void setAwayColor(int color);

    void setTeamTwoColor(int color);

    /* How players are drawn: style (display mode) and size. */
    int getPlayerStyle();

    void setPlayerStyle(int style);

    int getPlayerSize();

    void setPlayerSize(int size);

    /* The board: sport, colour and mode, as a Board row stores them. */
    int getBoardSport();

    int getMode();

    /**
     * In this group mode means the sport, format means the board colour and period means the board
     * mode, as the adapters use them.
     */
    void setMode(int sport);

    int getBoardColor();

    int getFormat();

    int boardColor();

    void setBoardColor(int color);

    void setFormat(int color);

    int getBoardMode();

    int getPeriod();

    void setBoardMode(int mode);

    void setPeriod(int mode);

    /* The board switches. */
    boolean isBallHidden();

    void setBallHidden(boolean hidden);

    boolean isGridVisible();

    void setGridVisible(boolean visible);

    boolean isPlayerNameVisible();

    void setPlayerNameVisible(boolean visible);
}
