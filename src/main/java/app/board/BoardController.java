/*
 * Keeps the in-memory state of a coaching board and moves it between the UI and the data loaders.
 * Two team lineups, a stack of drawn lines, a map of board objects keyed by int and an ordered
 * list of animation frames with a current index are filled by restoreBoardState when
 * loadCurrentBoard or loadGame succeeds. The UI then changes that state through the setters and
 * the add, move, hide and swap calls. saveBoard and exportBoard read the same state back into a
 * Formation and hand it to a use case, reporting only success or failure. Methods that compare
 * team ids dereference homeBoard and awayBoard, which this class assigns only in
 * restoreBoardState, so a load must complete first.
 */
package app.board;

import app.data.ops.BoardCreateUseCase;
import app.data.ops.BoardSaveUseCase;
import app.data.ops.BoardSnapshotLoader;
import app.data.ops.BoardStateLoader;
import app.data.ops.BoardSubstitutionLoader;
import app.data.ops.GetPlayerTask;

import errors.FolderError;
import lineups.TeamLineups;

import android.graphics.Bitmap;
import android.util.Log;

import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.video.FrameSequence;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public class BoardController
{
    /**
     * Replaced wholesale on each restore rather than updated in place. Callers holding an older
     * reference keep the previous lineup.
     */
    public TeamLineups homeBoard;
    public TeamLineups awayBoard;

    /**
     * Board settings written into every saved or exported Formation and overwritten from it on
     * restore. The defaults apply only until the first load or setter call.
     */
    int gameType = 1;

    int boardColor = 3;
    int boardMode = 1;
    int lineEnding = 0;
    int lineWidth = 3;
    int lineColor = 0;
    int lineMode = 0;
    int lineDash = 0;

    /**
     * Current position in frames. clearFrames sets it to -1, and an append in addFrame sets it to
     * frames.size(), one past the last element, so it is not always a valid list index.
     */
    private int frameIndex;

    /**
     * Drawn lines. Because this is a Stack, removeLastLine pops the most recently added one, while
     * addLine and addLines push on top. Restore and both save paths use the whole stack as the
     * board's markers.
     */
    private Stack undoStack = new Stack();
    /**
     * Board objects keyed by Integer, with the int arguments auto-boxed on put and get. Hidden
     * objects stay in the map with their deleted flag set.
     */
    private HashMap boardObjects = new HashMap();
    /**
     * FrameSequence entries in playback order, edited by addFrame and removeCurrentFrame.
     */
    private ArrayList frames = new ArrayList();

    private final BoardStateLoader remoteRepository;
    private final BoardSnapshotLoader videoRepository;
    private final BoardSubstitutionLoader boardRepository;
    private final GetPlayerTask playerRepository;
    private final BoardCreateUseCase exportRepository;
    private final BoardSaveUseCase shareRepository;

    /**
     * Supplies team shapes and colours to editPlayer and receives team settings from loadGame.
     */
    private final SettingsStore preferences;


    /**
     * Receives editPlayer results: onPlayerChanged for a slot on the ice, and onPositionChanged
     * for a changed substitute, which carries only the team's shape and colour.
     */
    public interface PlayerUpdateListener {
        void onPositionChanged(int shape, int color);

        void onPlayerChanged(int slot, Player player, boolean b, int shape, int color);
    }


    public BoardController(
            BoardStateLoader homeRepository,
            BoardSnapshotLoader videoBoardRepository,
            BoardSubstitutionLoader boardStateRepository,
            GetPlayerTask getPlayerTask,
            BoardCreateUseCase createInteractorImpl,
            BoardSaveUseCase saveInteractorImpl,
            SettingsStore prefsManager
    ) {
        this.remoteRepository = homeRepository;
        this.videoRepository = videoBoardRepository;
        this.boardRepository = boardStateRepository;
        this.playerRepository = getPlayerTask;
        this.exportRepository = createInteractorImpl;
        this.shareRepository = saveInteractorImpl;
        this.preferences = prefsManager;
    }

    private void restoreBoardState(Formation boardState) {
        // Lines are pushed before frames are built. Both callers clear the stack first, so only
        // this state's lines remain.
        undoStack.addAll(boardState.getMarkers());
        homeBoard = boardState.getStart();
        awayBoard = boardState.getEnd();
        setSportIndex(boardState.getSport());
        setModeIndex(boardState.getBoardMode());
        setBoardColor(boardState.getBoardColor());

        // Frames are rebuilt only for a state with more than one frame, so a single-frame board
        // leaves frames empty. Frame k takes the shots, notes and markers whose getFrame() equals
        // k, so items tagged with a frame at or past getCount() land in no frame.
        if(boardState.getCount() > 1)
        {
            for (int k = 0; k < boardState.getCount(); k++) {
                List listObjects = new ArrayList<>();

                for (VideoFrameObject object : boardState.getShots()) {
                    if (object.getFrame() == k) {
                        listObjects.add(object);
                    }
                }

                List listPlayers = new ArrayList<>();

                for (VideoFramePlayer object : boardState.getNotes()) {
                    if (object.getFrame() == k) {
                        listPlayers.add(object);
                    }
                }

                List listLines = new ArrayList<>();

                for (Line object : boardState.getMarkers()) {
                    if (object.getFrame() == k) {
                        listLines.add(object);
                        Log.d("LINES","FOR FRAME " + k + " POINTS: " + object.getPoints().size());
                    }
                }

                // With frames empty beforehand, each call appends: for k = 2, frames.size() is 2
                // and 2 >= 1. A count of 3 yields frames 0, 1 and 2 and leaves frameIndex at 3.
                // Players are passed as addFrame's notes and objects as its shots.
                addFrame(k, listPlayers, listObjects, listLines);
            }
        }
    }

    private void moveOnBoard(PlayerOnBoard player, float x, float y)
    {
        // The lineup is chosen by the player's team id. A player of neither team is not moved.
        if(player.getPlayerData().getTeam().getId() == homeBoard.team.getId())
            homeBoard.moveOnBoard(player,x,y);
        else if(player.getPlayerData().getTeam().getId() == awayBoard.team.getId())
            awayBoard.moveOnBoard(player,x,y);
    }


    public void setNote(String note, int color, int size, int index)
    {
        // An index with no stored object leaves everything unchanged. Otherwise the note, text
        // colour and size are set together.
        BoardObject item = (BoardObject) boardObjects.get(index);

        if(item != null)
        {
            item.setNote(note);
            item.setTextStyle(color);
            item.setTextSize(size);
        }
    }

    public void setObjectPosition(float x, float y, int id)
    {
        BoardObject object = (BoardObject) boardObjects.get(id);

        if(object != null)
        {
            object.setX(x);
            object.setY(y);
        }
    }

    public void addLine(Line line)
    {
        undoStack.add(line);
    }

    public void editPlayer(int playerID, final PlayerUpdateListener updateListener)
    {
        // The lookup answers through the repository callback, and the board changes only when
        // onSuccess runs. onError does nothing, so the listener hears nothing on failure.
        playerRepository.getPlayer(new GetPlayerTask.GetPlayerCallback() {
            @Override
            public void onSuccess(Player model) {
                // Home is checked first, so if both teams share an id the away lineup is not
                // updated. Every matching slot is updated and reported, not just the first.
                if(model.getTeam().getId() == homeBoard.team.getId()) {
                    for (int k = 0; k < homeBoard.onIce.length; k++) {
                        if (homeBoard.onIce[k] != null && homeBoard.onIce[k].getPlayerData().getId() == model.getId())
                        {
                            homeBoard.onIce[k].setPlayerData(model);

                            // On-ice home slots are reported by their own index k, with the home
                            // shape and colour read from preferences.
                            updateListener.onPlayerChanged(k, model, false, preferences.getHomeShape(), preferences.getHomeColor());
                        }
                    }

                    for (int k = 0; k < homeBoard.substitutes.length; k++) {
                        if (homeBoard.substitutes[k] != null && homeBoard.substitutes[k].getPlayerData().getId() == model.getId())
                        {
                            homeBoard.substitutes[k].setPlayerData(model);
                            // Substitutes are not reported by slot. The listener gets only the
                            // home shape and colour.
                            updateListener.onPositionChanged(preferences.getHomeShape(), preferences.getHomeColor());
                        }
                    }
                } else if (model.getTeam().getId() == awayBoard.team.getId()) {
                    // With the k + 11 offset, away slot 0 is reported as 11 and slot 2 as 13.
                    for (int k = 0; k < awayBoard.onIce.length; k++) {
                        if (awayBoard.onIce[k] != null && awayBoard.onIce[k].getPlayerData().getId() == model.getId())
                        {
                            awayBoard.onIce[k].setPlayerData(model);
                            // away players are indexed after the home ones
                            updateListener.onPlayerChanged(k + 11, model, false, preferences.getAwayShape(), preferences.getAwayColor());
                        }
                    }

                    for (int k = 0; k < awayBoard.substitutes.length; k++) {
                        if (awayBoard.substitutes[k] != null && awayBoard.substitutes[k].getPlayerData().getId() == model.getId())
                        {
                            awayBoard.substitutes[k].setPlayerData(model);

                            updateListener.onPositionChanged(preferences.getAwayShape(), preferences.getAwayColor());
                        }
                    }
                }



            }

            @Override
            public void onError(FolderError error) {

            }
        },playerID);
    }
    public void moveBoardPlayer(float x, float y, PlayerOnBoard player)
    {
        if(player != null)
            moveOnBoard(player,x,y);
    }

    public interface BoardsConsumer {
        void onBoardsConsumed(PlayerOnBoard[] boards);
    }

    public interface BoardsCallback {
        void onError(FolderError error);

        void onBoardsReady(PlayerOnBoard[] boards);
    }

    public interface PlayersOrderCallback {
        void onPlayersReordered(PlayerOnBoard[] boards);

        void onFailure();
    }

    public interface ConfirmAddCallback {
        void onAddConfirmed();
    }

    public interface ConfirmClearCallback {
        void onClearConfirmed();
    }

    public interface ConfirmRemoveCallback {
        void onRemoveConfirmed();
    }

    public interface ConfirmActionCallback {
        void onActionConfirmed();
    }

    public void reorderPlayers(int teamId, final PlayersOrderCallback callback)
    {
        // Any teamId other than the home team's id loads the away lineup.
        loadBoards(teamId == homeBoard.team.getId(), new BoardsCallback() {
            @Override
            public void onBoardsReady(PlayerOnBoard[] boards) {
                callback.onPlayersReordered(boards);
            }

            @Override
            public void onError(FolderError reason) {
                callback.onFailure();
            }
        });
    }

    public void loadBoards(boolean home, final BoardsCallback callback) {
        boardRepository.loadBoardState(home, new BoardSubstitutionLoader.BoardSubstitutionCallback() {
            @Override
            public void onSuccess(TeamLineups info) {
                // home is captured from the enclosing call. The chosen lineup is updated in place
                // before its onIce array goes to the callback.
                TeamLineups board = (home) ? homeBoard : awayBoard;

                board.update(info);

                callback.onBoardsReady(board.onIce);
            }

            @Override
            public void onError(FolderError reason) {
                callback.onError(reason);
            }
        });
    }

    public void updateBoardTeam(int teamID, int shape, final BoardsConsumer consumer)
    {
        TeamLineups board = null;

        // A team id matching neither lineup changes nothing and skips the consumer.
        if(teamID == homeBoard.team.getId())
            board = homeBoard;
        else if(teamID == awayBoard.team.getId())
            board = awayBoard;

        if(board != null)
        {
            board.setShape(shape);

            // consumer may be null, as loadGame passes it.
            if(consumer != null)
                consumer.onBoardsConsumed(board.onIce);
        }
    }

    public void confirmAddPlayer(int teamID, final ConfirmAddCallback callback)
    {
        // Confirms at once without consulting teamID; the two methods below behave the same way.
        callback.onAddConfirmed();
    }

    public void confirmRemovePlayer(int teamID, final ConfirmClearCallback callback)
    {
        callback.onClearConfirmed();
    }

    public void confirmClearBoard(int teamID, final ConfirmRemoveCallback callback)
    {
        callback.onRemoveConfirmed();
    }

    public void confirmBoardAction(int teamID, int shape, final ConfirmActionCallback callback)
    {
        // The callback runs only when teamID matches one of the two teams.
        if(teamID == homeBoard.team.getId())
        {
            callback.onActionConfirmed();
        }
        else if(teamID == awayBoard.team.getId())
            callback.onActionConfirmed();
    }

    public void hideObject(int id)
    {
        // Hiding only sets the deleted flag, so the same id can later be shown again by
        // restoreObject or syncObjects.
        BoardObject object = (BoardObject) boardObjects.get(id);

        if(object != null)
            object.setDeleted(true);
    }

    public void restoreObject(int id, BoardObject object)
    {
        BoardObject item = (BoardObject) boardObjects.get(id);

        // Only an object already stored under id is undeleted. Nothing is inserted for an absent
        // id.
        if(item != null)
            item.setDeleted(false);
    }



    /**
     * When frameIndex is 0 or below, the first frame is removed and the index is left as it is.
     * An empty list is left as it is.
     */
    public void removeCurrentFrame()
    {
        if(frames.isEmpty())
            return;

        if(frames.size() > 0 && frameIndex - 1 < 0) {
            frames.remove(0);

            return;
        }

        // An index equal to the size, as left by an append in addFrame, drops the last frame. With
        // 3 frames and frameIndex 3, frame 2 is removed and the index becomes 2.
        if(frames.size() == frameIndex)
        {
            frames.remove(frames.size() - 1);

            frameIndex--;
        }
        else if(frames.size() > (frameIndex - 1)) {
            // Otherwise the frame at frameIndex is removed and the index steps back: with 3 frames
            // and frameIndex 1, frame 1 goes and the index becomes 0. An index above the size
            // matches neither branch, so nothing is removed.
            frames.remove(frameIndex);

            frameIndex--;
        }


    }

    public void removeLastLine()
    {
        // Pops the newest line. An empty stack is left as it is.
        if(undoStack.size() > 0)
        {
            undoStack.pop();
        }
    }

    /**
     * An index of -1 marks no current frame; removeCurrentFrame leaves the empty list as it is.
     */
    public void clearFrames()
    {
        frameIndex = -1;
        frames.clear();
    }

    public void setObjectScale(int id, int scale)
    {
        // Both transforms look the object up through getObject and skip an unknown id.
        BoardObject object = getObject(id);

        if(object != null)
        {
            object.setScale(scale);
        }
    }

    public void setObjectRotation(int id, int rotation)
    {
        BoardObject object = getObject(id);

        if(object != null) {
            object.setRotation(rotation);
        }
    }

    public void saveBoard(List folders, String name, String notes, String points, String progressions, Bitmap bitmap, List boardFrames, final SaveCallback callback)
    {
        // The frame count comes from boardFrames rather than from the frames held here.
        Formation boardState = new Formation.Builder()
                .setSport(gameType)
                .setBoardMode(boardMode)
                .setBoardColor(boardColor)
                .setStart(homeBoard)
                .setEnd(awayBoard)
                .setMarkers(undoStack)
                .setCount(boardFrames.size())
                .setPlayers(new ArrayList(boardObjects.values()))
                .build();

        // The players come from a fresh list of the map's values taken at call time. The use case
        // reports back through its own callback, and a FolderError becomes a bare onSaveFailure
        // without the reason.
        exportRepository.saveBoard(new BoardCreateUseCase.BoardCreateCallback() {
            @Override
            public void onSuccess() {
                callback.onSaveSuccess();
            }

            @Override
            public void onError(FolderError reason) {
                callback.onSaveFailure();
            }
        },boardState, folders, notes, points, progressions, name, boardFrames, bitmap);
    }

    public interface SaveCallback {
        void onSaveSuccess();

        void onSaveFailure();
    }

    public interface ExportCallback {
        void onExportSuccess();

        void onExportFailure();
    }

    public void applyBoardColor(int boardColor)
    {
        setBoardColor(boardColor);
    }

    public void setBoardColor(int boardColor) {
        this.boardColor = boardColor;
    }

    public void setModeIndex(int boardMode) {
        this.boardMode = boardMode;
    }

    public void setSportIndex(int gameType) {
        this.gameType = gameType;
    }

    public void setFrameIndex(int frameIndex) {
        this.frameIndex = frameIndex;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setLineMode(int lineMode) {
        this.lineMode = lineMode;
    }

    public void setLineDash(int lineDash) {
        this.lineDash = lineDash;
    }

    public void setLineEnding(int lineEnding) {
        this.lineEnding = lineEnding;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void putObject(int pos, BoardObject boardObject)
    {
        // Replaces any object already stored under pos.
        boardObjects.put(pos, boardObject);
    }

    public void addLines(List list)
    {
        // Pushes in list order, so the list's last element becomes the top that removeLastLine
        // pops first.
        undoStack.addAll(list);
    }

    public void syncObjects(HashMap map)
    {
        // Each stored object is shown if the map holds a key equal to its getAniObjID() and hidden
        // otherwise. With map keys {1, 4}, objects with ids 1, 2 and 4 end up visible, hidden and
        // visible. Given the cast, the map's values must be VideoFrameObject or null.
        Iterator iter = boardObjects.values().iterator();

        while(iter.hasNext())
        {
            BoardObject object = (BoardObject) iter.next();
            VideoFrameObject found = (VideoFrameObject) map.get(object.getAniObjID());

            if(found != null)
            {
                object.setDeleted(false);
            }
            else {
                object.setDeleted(true);
            }
        }
    }

    public void addTextObject(String note, int textSize, int textStyle, float x, float y, int frameIndex)
    {
        // Keyed by the frameIndex parameter, so a later text or extra object with the same value
        // replaces this one. The parameter shadows the field, which stays unchanged.
        boardObjects.put(frameIndex,new BoardObject(99,note,textSize,textStyle,x,y));
    }

    public void addExtraObject(int shape, float x, float y, int frameIndex)
    {
        boardObjects.put(frameIndex,new BoardObject(shape,x,y));
    }


    public void swapPlayers(PlayerOnBoard target, PlayerOnBoard next)
    {
        // A swap happens only when at least one of the two players is a substitute; two on-ice
        // players are left as they are. The lineup is chosen by target's team, and a target from
        // neither team swaps nothing.
        if(next.isSubstitute())
        {
            if(homeBoard.team.getId() == target.getPlayerData().getTeam().getId())
                homeBoard.swap(target,next);
            else if(awayBoard.team.getId() == target.getPlayerData().getTeam().getId())
                awayBoard.swap(target,next);
        }
        else if (target.isSubstitute()) {
            if(homeBoard.team.getId() == target.getPlayerData().getTeam().getId())
                homeBoard.swap(target,next);
            else if(awayBoard.team.getId() == target.getPlayerData().getTeam().getId())
                awayBoard.swap(target,next);
        }
    }

    public void addFrame(int position, List notes, List shots, List markers)
    {
        FrameSequence frame = new FrameSequence(position, shots, notes, markers);

        // Appends when position reaches the last index or beyond, which includes any position >= 0
        // on an empty list, and leaves frameIndex at the new size. Otherwise the frame goes right
        // after the current one: with 4 frames, position 1 and frameIndex 1, it is inserted at 2
        // and frameIndex becomes 2.
        if(position >= (frames.size() - 1)) {
            frames.add(frame);
            frameIndex = frames.size();

            Log.d("ADD FRAME", "END, OBJECTS: " + frame.getObjects().size());
        }
        else {
            frames.add(frameIndex + 1, frame);
            frameIndex++;

            Log.d("ADD FRAME", "INDEX, OBJECTS: " + frame.getObjects().size());
        }
    }

    public void clearLines()
    {
        undoStack.clear();
    }

    public void clearObjects()
    {
        boardObjects.clear();
    }

    public void exportBoard(int boardId, List folders, String name, String notes, String points, String progressions, List boardFrames, Bitmap bitmap, final ExportCallback callback)
    {
        // Built the same way as in saveBoard, so both paths store the same state, with the frame
        // count again taken from boardFrames.
        Formation boardState = new Formation.Builder()
                .setSport(gameType)
                .setBoardMode(boardMode)
                .setBoardColor(boardColor)
                .setStart(homeBoard)
                .setEnd(awayBoard)
                .setMarkers(undoStack)
                .setCount(boardFrames.size())
                .setPlayers(new ArrayList(boardObjects.values()))
                .build();

        // Unlike saveBoard, this goes to the save use case together with boardId. A FolderError is
        // reduced to onExportFailure.
        shareRepository.saveBoard(new BoardSaveUseCase.BoardSaveCallback() {
            @Override
            public void onSuccess() {
                callback.onExportSuccess();
            }

            @Override
            public void onError(FolderError reason) {
                callback.onExportFailure();
            }

        },boardId, boardState, name, notes, points, progressions, folders, boardFrames, bitmap);
    }

    public int getBoardColor() {
        return boardColor;
    }

    public int getModeIndex() {
        return boardMode;
    }

    public BoardObject getObject(int id)
    {
        return (BoardObject) boardObjects.get(id);
    }

    /**
     * Returns the live map rather than a copy, so changes made by the caller alter this
     * controller's objects.
     */
    public HashMap getBoardObjects() {
        return boardObjects;
    }

    public HashMap getPlayerMap()
    {
        // Builds a new map on each call, keyed by getAniObjID(). An away player with the same key
        // as a home player replaces it.
        HashMap playerMap = new HashMap();

        for(PlayerOnBoard player : homeBoard.getBoardPlayers())
            playerMap.put(player.getAniObjID(),player);

        for(PlayerOnBoard player : awayBoard.getBoardPlayers())
            playerMap.put(player.getAniObjID(),player);

        return playerMap;
    }

    public int getSportIndex() {
        return gameType;
    }

    public int getFrameIndex() {
        return frameIndex;
    }

    /**
     * Also live, so edits to this list bypass the frameIndex bookkeeping done by addFrame and
     * removeCurrentFrame.
     */
    public ArrayList getFrames() {
        return frames;
    }

    public Stack getLines() {
        return undoStack;
    }

    public TeamLineups getHomeBoard() {
        return homeBoard;
    }

    public TeamLineups getAwayBoard() {
        return awayBoard;
    }

    public interface DataCallback {
        void onDataLoaded(Formation boardObject);
    }

    public void loadGame(int gameID, final DataCallback callback) {
        videoRepository.loadSnapshot(new BoardSnapshotLoader.BoardSnapshotCallback() {
            @Override
            public void onSuccess(Formation boardState) {
                // Objects, the undo stack and the frames held are cleared, as in
                // loadCurrentBoard, so restore rebuilds only this game's frames.
                boardObjects.clear();
                undoStack.clear();
                clearFrames();


                Log.d("VIDEO DATA", "OBJECTS: " + boardState.getShots().size() +
                        " PLAYERS: " + boardState.getNotes().size() + " LINES: " + boardState.getMarkers().size());

                restoreBoardState(boardState);

                // After restore, the loaded state's player counts, team ids, shapes and colours
                // are copied into preferences, where editPlayer later reads the shapes and
                // colours.
                preferences.setPrimaryPlayerCount(boardState.getTeamACount());
                preferences.setSecondaryPlayerCount(boardState.getTeamBCount());

                preferences.setHomeTeamId(boardState.getStart().team.getId());
                preferences.setAwayTeamId(boardState.getEnd().team.getId());

                preferences.setHomeShape(boardState.getStart().team.getShape());
                preferences.setAwayShape(boardState.getEnd().team.getShape());

                preferences.setHomeColor(boardState.getStart().team.getColor());
                preferences.setAwayColor(boardState.getEnd().team.getColor());

                // Each team's lineup is then passed through updateBoardTeam with that team's count
                // and no consumer. If both sides share a team id, only the home lineup is reached.
                updateBoardTeam(boardState.getStart().team.getId(),boardState.getTeamACount(),null);
                updateBoardTeam(boardState.getEnd().team.getId(),boardState.getTeamBCount(),null);



                callback.onDataLoaded(boardState);
            }

            // On failure the callback is not invoked.
            @Override
            public void onError(FolderError reason) {

            }
        },gameID);
    }

    public void loadCurrentBoard(final DataCallback callback)
    {
        remoteRepository.loadBoardState(new BoardStateLoader.BoardStateCallback() {
            @Override
            public void onLoaded(Formation boardState) {
                // Same reset as loadGame, but the team settings in preferences are left as they
                // are.
                boardObjects.clear();
                undoStack.clear();
                clearFrames();

                restoreBoardState(boardState);



                callback.onDataLoaded(boardState);
            }

            // On failure only a log line is written, and the callback does not run.
            @Override
            public void onError(FolderError reason) {
                Log.d("ERROR", reason.getMessage());
            }
        });
    }

}
