/*
 * Presenter for a board editor that sits between a bound VideoView, a BoardController holding
 * board data, a BoardHistory undo/redo stack, a SettingsStore and AppPrefs. Each user edit to
 * objects, notes, lines or player positions is written to boardState, shown in the view and
 * recorded in history, then refreshControls syncs the undo and redo buttons. EventBus events
 * arriving while a view is bound are routed to the same public methods. For video, exportVideo
 * captures players, objects and lines as a frame, showVideoFrame restores one, and playback runs
 * through the shared handler and animators list, with progress and playing tracking where a paused
 * run resumes. bindView must come before any call that touches the view, and detachView drops
 * posted work and stops event delivery.
 */
package board.editor;

import actions.AddExtraObjectAction;
import actions.BoardAction;
import actions.DrawLineAction;
import actions.EditNoteObjectAction;
import actions.MoveExtraObjectAction;
import actions.MovePlayerAction;
import actions.RemoveExtraObjectAction;
import actions.ResizeExtraObjectAction;
import actions.RotateExtraObjectAction;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Size;

import app.board.AppPrefs;
import app.board.BoardController;
import app.board.SettingsStore;

import playback.VideoController;
import presenter.BasePresenter;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.app.App;
import com.ralsarex.coachboardhockey.data.models.BoardObject;
import com.ralsarex.coachboardhockey.data.models.Formation;
import com.ralsarex.coachboardhockey.data.models.Line;
import com.ralsarex.coachboardhockey.data.models.Player;
import com.ralsarex.coachboardhockey.data.models.PlayerOnBoard;
import com.ralsarex.coachboardhockey.data.models.PlacedPlayer;
import com.ralsarex.coachboardhockey.data.video.FrameIndex;
import com.ralsarex.coachboardhockey.data.video.FrameSequence;
import com.ralsarex.coachboardhockey.data.video.VideoFrameObject;
import com.ralsarex.coachboardhockey.data.video.VideoFramePlayer;
import com.ralsarex.coachboardhockey.ui.tactics.model.Tactic;
import com.ralsarex.coachboardhockey.ui.tactics.model.TacticPlayer;

import errors.FolderError;

import events.ActiveTeamChangedEvent;
import events.BoardColorEvent;
import events.BoardModeEvent;
import events.BoardSportEvent;
import events.EditGameDetailsEvent;
import events.EditGameEvent;
import events.LoadGameEvent;
import events.NoteAddedEvent;
import events.NoteEditedEvent;
import events.PlayerEditedEvent;
import events.PlayerSizeEvent;
import events.PlayerStyleEvent;
import events.PlayersOrderChangedEvent;
import events.SaveGameEvent;
import events.TacticsAppliedEvent;
import events.TeamColorChangedEvent;
import events.TeamPlayerCountEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BoardEditorPresenter extends BasePresenter implements VideoController {

    /**
     * Handed to the view's animate calls, which may add to it. The presenter pauses, resumes or
     * ends whatever it holds, and clears it before each new run so that stale animators from an
     * earlier run are not touched.
     */
    private List animators = new ArrayList<>();
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the presenter
     * must be created on such a thread. Every playback start is posted here, which lets
     * removeCallbacksAndMessages(null) cancel any of them at once.
     */
    private Handler handler = new Handler();
    /**
     * Last position given to setPlaybackProgress; continuePlayback restarts the view animation
     * from it, and resetPlaybackState sets it back to 0.
     */
    private int progress = 0;
    /**
     * While true, resumePlayback resumes the held animators and continues from progress instead of
     * restarting at frame 0, and setPlaybackProgress pauses the animators. stopPlayback and
     * resetPlaybackState set it to false.
     */
    private boolean playing = false;
    private final SettingsStore settings;
    private final BoardController boardState;
    private final BoardHistory history;
    private final AppPrefs controls;
    /**
     * Null before bindView and after detachView. Methods use it without a null check, so calls, or
     * callbacks from boardState, that run outside that window throw NullPointerException.
     */
    VideoView view;
    /**
     * Null until setBoardSize is called; applyTactic reads its width and height, so the size must
     * be set first.
     */
    private Size boardSize;
    /**
     * Game id remembered by loadGame when a game is loaded in the background with animation. While
     * it is above 0, startAnimation opens the save dialog for that game and skips the frame and
     * premium checks; stopPlayback sets it back to 0.
     */
    int pendingFrame;

    /**
     * Only stores the collaborators; no view is attached and nothing is registered on the EventBus
     * until bindView.
     */
    public BoardEditorPresenter(SettingsStore settings, BoardController boardState, BoardHistory history, AppPrefs controls) {
        this.settings = settings;
        this.boardState = boardState;
        this.history = history;
        this.controls = controls;
    }

    private boolean canRedo() {
        return history.hasRedo();
    }

    private boolean canUndo() {
        return history.hasUndo();
    }

    /**
     * Runs after boardState has loaded a game. History is cleared so undo can't reach actions from
     * the previous board. The view is then cleared before applyFormation rebuilds objects, lines
     * and players. Only a formation with more than one frame gets a timeline. For example, a count
     * of 3 sets the timeline to 3 frames at index 0 and shows frame 0, while a count of 1 skips
     * that block. New-board mode is switched off last in either case.
     */
    private void onGameLoaded(int gameId, Formation formation) {
        settings.setMode(formation.getSport());
        history.clear();
        view.clearBoard();
        view.clearHighlights();
        view.showInfoButton(gameId);
        applyFormation(formation);
        if (formation.getCount() > 1) {
            view.clearLoading();
            view.setTimeline(formation.getCount(), 0);
            showVideoFrame(0);
            view.showAction(VideoAction.CODE_EXPORT_ANIMATION);
        }
        controls.setNewBoardMode(false);
    }

    private void onFormationRefreshed(int boardSport, int boardColor, Formation formation) {
        // Players are placed first, so any recolour below applies to players that are already on
        // the board.
        applyPlayerPositions(formation);
        // A value of 1 for either the sport or the color triggers recoloring, and it recolors with
        // boardColor even when only the sport is 1.
        if (boardSport == 1 || boardColor == 1) {
            applyBoardColor(boardColor);
        }
    }

    /**
     * Resumes the view's animation from the stored progress, reusing the same animators list and
     * handler so that a later pause or stop still reaches them.
     */
    private void continuePlayback() {
        view.animateFramesFrom(boardState.getFrames(), boardState.getBoardObjects(), animators, handler, progress);
    }

    /**
     * Starts the view's frame animation from the beginning, with the final flag false.
     * refreshAfterDelay starts it with true.
     */
    private void startFramesAnimation() {
        view.animateFrames(boardState.getFrames(), boardState.getBoardObjects(), animators, handler, false);
    }

    // Slots 0-10 hold the home team, slots 11-21 the away team.
    private void applyBoardColorToPlayers(int color) {
        for (int slot = 0; slot < 11; slot++) {
            view.setPlayerBoardColor(slot, color);
        }
        for (int slot = 11; slot < 22; slot++) {
            view.setPlayerBoardColor(slot, color);
        }
    }

    /**
     * Applies one size to all 22 slots, both teams alike.
     */
    private void applyPlayerSizeToAll(int size) {
        for (int slot = 0; slot < 11; slot++) {
            view.setPlayerSize(slot, size);
        }
        for (int slot = 11; slot < 22; slot++) {
            view.setPlayerSize(slot, size);
        }
    }

    /**
     * Applies one style to all 22 slots, both teams alike.
     */
    private void applyPlayerStyleToAll(int style) {
        for (int slot = 0; slot < 11; slot++) {
            view.setPlayerStyle(slot, style);
        }
        for (int slot = 11; slot < 22; slot++) {
            view.setPlayerStyle(slot, style);
        }
    }

    /**
     * Maps an array index to a slot: the home team keeps the index, and any other team id is
     * treated as away and shifted by 11. For example, away index 3 becomes slot 14. Null entries
     * are skipped, so those slots keep their current visibility.
     */
    private void updatePlayerVisibility(int teamId, PlayerOnBoard[] boards) {
        for (int index = 0; index < boards.length; index++) {
            PlayerOnBoard boardPlayer = boards[index];
            if (boardPlayer != null) {
                int slot = teamId == settings.homeTeamId() ? index : index + 11;
                if (boardPlayer.isInvisible()) {
                    view.hidePlayer(slot);
                } else {
                    view.showPlayer(slot);
                }
            }
        }
    }

    /**
     * A team id that is not the home id colours the away range, even if it matches neither team.
     */
    private void setTeamPlayerColors(int teamId, int color, int secondColor) {
        if (teamId == settings.homeTeamId()) {
            for (int slot = 0; slot < 11; slot++) {
                view.setPlayerColor(slot, color, secondColor);
            }
        } else {
            for (int slot = 11; slot < 22; slot++) {
                view.setPlayerColor(slot, color, secondColor);
            }
        }
    }

    /**
     * Sends all 22 player views back to their stubs: home slots to the first stub, away slots to
     * the second.
     */
    private void refreshPlayers() {
        refreshTeamOne();
        refreshTeamTwo();
    }

    private void refreshTeamOne() {
        for (int i = 0; i < 11; i++) {
            view.moveToFirstStub(i);
        }
    }

    /**
     * Takes the newest redone action, reapplies its new values to the view and to boardState, then
     * pushes it back onto the undo stack. An empty redo stack returns early, before
     * refreshControls. An action whose kind matches no branch is still moved back to the undo
     * stack without changing the board.
     */
    private void applyRedo() {
        if (!history.hasRedo()) {
            return;
        }
        BoardAction action = history.popRedo();
        BoardAction.Kind kind = action.getKind();
        if (kind == BoardAction.Kind.DRAW_LINE) {
            DrawLineAction drawLineAction = (DrawLineAction) action;
            view.drawLine(drawLineAction.getLine());
            boardState.addLine(drawLineAction.getLine());
        } else if (kind == BoardAction.Kind.MOVE_EXTRA_OBJECT) {
            MoveExtraObjectAction moveExtraObjectAction = (MoveExtraObjectAction) action;
            int objectId = moveExtraObjectAction.getObjectId();
            view.moveExtraObject(moveExtraObjectAction.getNewX(), moveExtraObjectAction.getNewY(), objectId);
            boardState.setObjectPosition(moveExtraObjectAction.getNewX(), moveExtraObjectAction.getNewY(), objectId);
        } else if (kind == BoardAction.Kind.MOVE_PLAYER) {
            MovePlayerAction movePlayerAction = (MovePlayerAction) action;
            int playerIndex = movePlayerAction.getPlayerIndex();
            // The view moves the player and hands the new spot back through moveDraggedPlayer,
            // which updates the board state.
            view.moveObjectView(movePlayerAction.getNewX(), movePlayerAction.getNewY(), playerIndex);
        } else if (kind == BoardAction.Kind.ADD_EXTRA_OBJECT) {
            // The object is shown again under the same id it had before the undo, and boardState
            // records it afresh with its original type and position.
            AddExtraObjectAction addExtraObjectAction = (AddExtraObjectAction) action;
            view.showObject(addExtraObjectAction.getId());
            boardState.addExtraObject(addExtraObjectAction.getType(), addExtraObjectAction.getX(), addExtraObjectAction.getY(), addExtraObjectAction.getId());
        } else if (kind == BoardAction.Kind.REMOVE_EXTRA_OBJECT) {
            int id = ((RemoveExtraObjectAction) action).getId();
            view.removeObject(id);
            boardState.hideObject(id);
        } else if (kind == BoardAction.Kind.ROTATE_EXTRA_OBJECT) {
            RotateExtraObjectAction rotateExtraObjectAction = (RotateExtraObjectAction) action;
            view.rotateObject(rotateExtraObjectAction.getId(), rotateExtraObjectAction.getNewRotation());
            boardState.setObjectRotation(rotateExtraObjectAction.getId(), rotateExtraObjectAction.getNewRotation());
        } else if (kind == BoardAction.Kind.RESIZE_EXTRA_OBJECT) {
            ResizeExtraObjectAction resizeExtraObjectAction = (ResizeExtraObjectAction) action;
            view.resizeObject(resizeExtraObjectAction.getId(), resizeExtraObjectAction.getNewScale());
            boardState.setObjectScale(resizeExtraObjectAction.getId(), resizeExtraObjectAction.getNewScale());
        } else if (kind == BoardAction.Kind.EDIT_NOTE_OBJECT) {
            EditNoteObjectAction editNoteObjectAction = (EditNoteObjectAction) action;
            // The current note is read before setNote overwrites it, so the values stored back
            // into the action are the ones being replaced.
            BoardObject object = boardState.getObject(editNoteObjectAction.getId());
            String note = object.getNote();
            int textSize = object.getTextSize();
            int textStyle = object.getTextStyle();
            view.editNoteText(editNoteObjectAction.getId(), editNoteObjectAction.getText(), editNoteObjectAction.getTextStyle(), editNoteObjectAction.getTextSize());
            boardState.setNote(editNoteObjectAction.getText(), editNoteObjectAction.getTextStyle(), editNoteObjectAction.getTextSize(), editNoteObjectAction.getId());
            // Keep the replaced note so the next undo/redo swaps it back.
            editNoteObjectAction.setText(note);
            editNoteObjectAction.setTextSize(textSize);
            editNoteObjectAction.setTextStyle(textStyle);
        }
        // Pushing through push rather than pushRedo puts the action back on the undo stack, so the
        // next undo reverses it again.
        history.push(action);
        refreshControls();
    }

    /**
     * Sends away slots 11 to 21 back to the second stub; home slots are left where they are.
     */
    private void refreshTeamTwo() {
        for (int i = 11; i < 22; i++) {
            view.moveToSecondStub(i);
        }
    }

    /**
     * Refreshes the view's sport, colour and mode selectors from boardState, not from settings.
     */
    private void refreshCounts() {
        view.setCounts(getSportIndex(), getColorIndex(), getModeIndex());
    }

    /**
     * Rebuilds a loaded formation in order: extra objects, drawn lines, start players into the
     * home slots and end players into the away slots. It then refreshes the selectors, the undo
     * and redo buttons, and the board colour from boardState. Lines are only drawn here; they are
     * not added to boardState.
     */
    private void applyFormation(Formation formation) {
        addBoardObjects(formation.getPlayers());
        addLines(formation.getMarkers());
        applyTeamOnePlayers(formation.getStart().players);
        applyTeamTwoPlayers(formation.getEnd().players);
        refreshCounts();
        refreshControls();
        applyBoardColor(getColorIndex());
    }

    /**
     * The id returned by the view becomes the key in boardState, so later edits by id reach both
     * the view and the stored object.
     */
    private void addBoardObjects(List<BoardObject> objects) {
        for (BoardObject modelObject : objects) {
            // Type 99 is a text note.
            int addObjectId = modelObject.getType() == 99
                    ? view.addNote(modelObject.getNote(), modelObject.getTextStyle(), modelObject.getTextSize(), modelObject.getX(), modelObject.getY(), modelObject.getRotation(), modelObject.getScale())
                    : view.addObjectView(modelObject.getType(), modelObject.getX(), modelObject.getY(), modelObject.getRotation(), modelObject.getScale());
            // The model object itself is stored, not a copy made here, so later changes through
            // boardState act on the same instance that came from the formation.
            boardState.putObject(addObjectId, modelObject);
        }
    }

    /**
     * Reads the shapes, colours, style and size once, then creates home players from the start
     * lineup and away players from the end lineup. Only indices 0 to 10 are read, so each lineup
     * must hold at least 11 entries. Null entries are skipped rather than hidden. The position the
     * view actually placed each player at is written back to the model.
     */
    private void applyPlayerPositions(Formation formation) {
        refreshCounts();
        int homeShape = settings.getHomeShape();
        int homeColor = settings.getHomeColor();
        int awayShape = settings.getAwayShape();
        int awayColor = settings.getAwayColor();
        int playerStyle = settings.getPlayerStyle();
        int playerSize = settings.getPlayerSize();

        for (int index = 0; index < 11; index++) {
            PlayerOnBoard playerOnBoard = formation.getStart().players[index];
            if (playerOnBoard != null) {
                boolean visible = !playerOnBoard.isInvisible();
                PlacedPlayer homePosition = view.createFirstTeamPlayer(playerOnBoard, index, homeShape, homeColor, playerStyle, playerSize, visible);
                playerOnBoard.setLocation(homePosition.x, homePosition.y);
            }
        }
        for (int index = 0; index < 11; index++) {
            PlayerOnBoard playerOnBoard2 = formation.getEnd().players[index];
            if (playerOnBoard2 != null) {
                boolean visible = !playerOnBoard2.isInvisible();
                PlacedPlayer awayPosition = view.createSecondTeamPlayer(playerOnBoard2, index, awayShape, awayColor, playerStyle, playerSize, visible);
                playerOnBoard2.setLocation(awayPosition.x, awayPosition.y);
            }
        }
        refreshControls();
    }

    /**
     * Draws each line in list order without adding it to boardState. Callers that need the lines
     * stored add them themselves, as setVideoFrames and showVideoFrame do.
     */
    private void addLines(List<Line> lines) {
        for (Line line : lines) {
            view.drawLine(line);
        }
    }

    /**
     * A null entry hides its slot. Any other entry is created at its stored coordinates, visible
     * unless marked invisible, and the position the view returns is written back so the model
     * matches the screen.
     */
    private void applyTeamOnePlayers(PlayerOnBoard[] teamOnePlayerOnBoards) {
        int homeShape = settings.getHomeShape();
        int homeColor = settings.getHomeColor();
        int playerStyle = settings.getPlayerStyle();
        int playerSize = settings.getPlayerSize();
        for (int index = 0; index < teamOnePlayerOnBoards.length; index++) {
            PlayerOnBoard teamOnePlayer = teamOnePlayerOnBoards[index];
            if (teamOnePlayer == null) {
                view.hidePlayer(index);
            } else {
                PlacedPlayer homePosition = view.createMainTeamPlayer(teamOnePlayer, index, !teamOnePlayer.isInvisible(), teamOnePlayer.getX(), teamOnePlayer.getY(), homeShape, homeColor, playerStyle, playerSize);
                teamOnePlayer.setLocation(homePosition.x, homePosition.y);
            }
        }
    }

    /**
     * Same as the home version, but slots are shifted by 11. For example, away index 2 is hidden
     * or created in slot 13.
     */
    private void applyTeamTwoPlayers(PlayerOnBoard[] teamTwoPlayerOnBoards) {
        int awayShape = settings.getAwayShape();
        int awayColor = settings.getAwayColor();
        int playerStyle = settings.getPlayerStyle();
        int playerSize = settings.getPlayerSize();
        for (int index = 0; index < teamTwoPlayerOnBoards.length; index++) {
            PlayerOnBoard teamTwoPlayer = teamTwoPlayerOnBoards[index];
            if (teamTwoPlayer == null) {
                view.hidePlayer(index + 11);
            } else {
                PlacedPlayer awayPosition = view.createSecondTeamPlayerAt(teamTwoPlayer, index, !teamTwoPlayer.isInvisible(), teamTwoPlayer.getX(), teamTwoPlayer.getY(), awayShape, awayColor, playerStyle, playerSize);
                teamTwoPlayer.setLocation(awayPosition.x, awayPosition.y);
            }
        }
    }

    /**
     * Takes the newest action off the undo stack, restores its old values in the view and in
     * boardState, and moves it to the redo stack. An empty undo stack returns early, before
     * refreshControls. DRAW_LINE removes the most recent line, so lines must have been added in
     * the same order they were recorded.
     */
    private void applyUndo() {
        if (!history.hasUndo()) {
            return;
        }
        BoardAction action = history.pop();
        BoardAction.Kind kind = action.getKind();
        if (kind == BoardAction.Kind.DRAW_LINE) {
            boardState.removeLastLine();
            view.undoLastLine();
        } else if (kind == BoardAction.Kind.MOVE_EXTRA_OBJECT) {
            MoveExtraObjectAction moveExtraObjectAction = (MoveExtraObjectAction) action;
            int objectId = moveExtraObjectAction.getObjectId();
            view.moveExtraObject(moveExtraObjectAction.getOldX(), moveExtraObjectAction.getOldY(), objectId);
            boardState.setObjectPosition(moveExtraObjectAction.getOldX(), moveExtraObjectAction.getOldY(), objectId);
        } else if (kind == BoardAction.Kind.MOVE_PLAYER) {
            MovePlayerAction movePlayerAction = (MovePlayerAction) action;
            int playerIndex = movePlayerAction.getPlayerIndex();
            // As in redo, the view moves the player back and updates the board state through
            // moveDraggedPlayer.
            view.moveObjectView(movePlayerAction.getOldX(), movePlayerAction.getOldY(), playerIndex);
        } else if (kind == BoardAction.Kind.ADD_EXTRA_OBJECT) {
            // Undoing an add only hides the object under its id, so a later redo can show it again
            // under that same id.
            int id = ((AddExtraObjectAction) action).getId();
            view.removeObject(id);
            boardState.hideObject(id);
        } else if (kind == BoardAction.Kind.REMOVE_EXTRA_OBJECT) {
            RemoveExtraObjectAction removeExtraObjectAction = (RemoveExtraObjectAction) action;
            view.showObject(removeExtraObjectAction.getId());
            // The object kept in the action when it was removed is handed back to boardState, so
            // its type, position and text return along with it.
            boardState.restoreObject(removeExtraObjectAction.getId(), removeExtraObjectAction.getObject());
        } else if (kind == BoardAction.Kind.ROTATE_EXTRA_OBJECT) {
            RotateExtraObjectAction rotateExtraObjectAction = (RotateExtraObjectAction) action;
            view.rotateObject(rotateExtraObjectAction.getId(), rotateExtraObjectAction.getOldRotation());
            boardState.setObjectRotation(rotateExtraObjectAction.getId(), rotateExtraObjectAction.getOldRotation());
        } else if (kind == BoardAction.Kind.RESIZE_EXTRA_OBJECT) {
            ResizeExtraObjectAction resizeExtraObjectAction = (ResizeExtraObjectAction) action;
            view.resizeObject(resizeExtraObjectAction.getId(), resizeExtraObjectAction.getOldScale());
            boardState.setObjectScale(resizeExtraObjectAction.getId(), resizeExtraObjectAction.getOldScale());
        } else if (kind == BoardAction.Kind.EDIT_NOTE_OBJECT) {
            EditNoteObjectAction editNoteObjectAction = (EditNoteObjectAction) action;
            BoardObject object = boardState.getObject(editNoteObjectAction.getId());
            String note = object.getNote();
            int textSize = object.getTextSize();
            int textStyle = object.getTextStyle();
            view.editNoteText(editNoteObjectAction.getId(), editNoteObjectAction.getText(), editNoteObjectAction.getTextStyle(), editNoteObjectAction.getTextSize());
            boardState.setNote(editNoteObjectAction.getText(), editNoteObjectAction.getTextStyle(), editNoteObjectAction.getTextSize(), editNoteObjectAction.getId());
            // Keep the replaced note so the next undo/redo swaps it back.
            editNoteObjectAction.setText(note);
            editNoteObjectAction.setTextSize(textSize);
            editNoteObjectAction.setTextStyle(textStyle);
        }
        history.pushRedo(action);
        refreshControls();
    }

    /**
     * Each button is enabled exactly when its stack in history is non-empty. Callers run this
     * after every change to history.
     */
    private void refreshControls() {
        if (canRedo()) {
            view.enableRedo();
        } else {
            view.disableRedo();
        }
        if (canUndo()) {
            view.enableUndo();
        } else {
            view.disableUndo();
        }
    }

    /**
     * Indexes the frame's stored objects and lets the view apply them against the live board
     * objects.
     */
    private void refreshVideoObjects(List objects) {
        view.applyFrame(boardState.getBoardObjects(), FrameIndex.indexObjects(objects));
    }

    /**
     * Indexes the frame's stored players and lets the view apply them against boardState's player
     * map.
     */
    private void refreshVideoPlayers(List players) {
        view.applyPlayerFrame(boardState.getPlayerMap(), FrameIndex.indexPlayers(players));
    }

    @Override
    public void detachView() {
        super.detachView();
        // A playback start or step still posted would reach the cleared view.
        handler.removeCallbacksAndMessages(null);
        view = null;
        // Unregistering stops event delivery, so later events don't reach the cleared view.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The view is stored before registering, so an event delivered as soon as registration
     * completes finds it set. Calling bindView twice without detachView makes the EventBus throw,
     * because the subscriber is already registered.
     */
    public void bindView(VideoView view) {
        super.attachView(view);
        this.view = view;
        EventBus.getDefault().register(this);
    }

    /**
     * Places a tactic's players in home slots 0 to size-1 and sends the away team back to its
     * stubs. The loop below adds 2 to every tactic player's vertical percentage, changing the
     * Tactic object itself, so applying the same object twice shifts it twice. The home team's
     * player count is then set to the tactic's size before the players are positioned.
     */
    public void applyTactic(Tactic tactic) {
        if (boardState.getModeIndex() != 1) {
            view.setCounts(boardState.getSportIndex(), boardState.getBoardColor(), boardState.getModeIndex());
        }
        view.clearBoard();
        view.clearHighlights();
        for (int i = 0; i < tactic.getPlayers().size(); i++) {
            TacticPlayer tacticPlayer = (TacticPlayer) tactic.getPlayers().get(i);
            tacticPlayer.setYp(tacticPlayer.getYp() + 2);
        }
        int size = tactic.getPlayers().size();
        settings.setPlayerCount(size);
        updateTeamPlayerCount(boardState.homeBoard.team.getId(), size);
        int width = boardSize.getWidth();
        int height = boardSize.getHeight();
        for (int index = 0; index < size; index++) {
            TacticPlayer tacticPlayer2 = (TacticPlayer) tactic.getPlayers().get(index);
            double boardWidth = width;
            // Horizontal percentages are mirrored across the board. For example, a width of 1000
            // and xp 30 give 1000 - 300 = 700.
            int xp = (int) (boardWidth - ((tacticPlayer2.getXp() * 0.01d) * boardWidth));
            double boardHeight = height;
            // Vertical percentages are scaled by 1.6 and measured up from the bottom. For example,
            // a height of 500 and yp 22 (after the +2 shift) give 500 - 1.6 * 500 * 22 / 100 =
            // 324. The result can fall below 0 for large percentages.
            int yp = (int) (boardHeight - (((1.6d * boardHeight) * tacticPlayer2.getYp()) / 100.0d));
            view.centerPlayerAt(xp, yp, index);
        }
        refreshTeamTwo();
    }

    /**
     * Loads the boards of one side and binds them into that side's slots: home uses the index
     * itself and away uses the index plus 11. An error is only shown as a toast, and the slots
     * keep their current state.
     */
    public void setActiveTeam(final boolean home) {
        boardState.loadBoards(home, new BoardController.BoardsCallback() {
            @Override
            public void onError(FolderError error) {
                view.showToast(error.getMessage());
            }

            @Override
            public void onBoardsReady(PlayerOnBoard[] boards) {
                refreshControls();
                // Shape and colour are taken once per callback from the side asked for, not
                // from each player's team.
                int color = home ? settings.getHomeColor() : settings.getAwayColor();
                int shape = home ? settings.getHomeShape() : settings.getAwayShape();
                int playerStyle = settings.getPlayerStyle();
                int playerSize = settings.getPlayerSize();
                for (int index = 0; index < boards.length; index++) {
                    PlayerOnBoard playerOnBoard = boards[index];
                    if (playerOnBoard == null) {
                        if (home) {
                            view.hidePlayer(index);
                        } else {
                            view.hidePlayer(index + 11);
                        }
                    } else {
                        // An invisible player is not shown, but it is not hidden either. Its slot
                        // keeps whatever visibility it had and is still bound below.
                        if (!playerOnBoard.isInvisible()) {
                            if (home) {
                                view.showPlayer(index);
                            } else {
                                view.showPlayer(index + 11);
                            }
                        }
                        if (home) {
                            view.setPlayerOnBoard(index, playerOnBoard, shape, color, playerStyle, playerSize);
                        } else {
                            view.setPlayerOnBoard(index + 11, playerOnBoard, shape, color, playerStyle, playerSize);
                        }
                    }
                }
            }
        });
    }

    /**
     * The new visibility is applied from the callback, so slots change only after boardState has
     * updated the team.
     */
    public void updateTeamPlayerCount(int teamId, int playerCount) {
        boardState.updateBoardTeam(teamId, playerCount, boards -> updatePlayerVisibility(teamId, boards));
    }

    /**
     * In the foreground the board is opened at once. In the background with animation, only the
     * game id is remembered for startAnimation. In the background without animation, neither
     * happens. The game is loaded in every case.
     */
    public void loadGame(int gameId, boolean animation, boolean inBackground, boolean silent) {
        if (!inBackground) {
            view.openBoard(gameId, animation);
        } else if (animation) {
            pendingFrame = gameId;
        }
        boardState.loadGame(gameId, formation -> onGameLoaded(gameId, formation));
    }

    public void saveGame(List items, String title, String description, String note, String category, boolean shared) {
        // The view is prepared for export before its bitmap is captured, so the saved image
        // reflects the export state.
        view.prepareExport();
        Bitmap bitmap = view.captureBoardBitmap();
        // The frames are saved together with the bitmap. Both outcomes dismiss the dialog, and
        // only the toast text differs.
        boardState.saveBoard(items, title, description, note, category, bitmap, boardState.getFrames(), new BoardController.SaveCallback() {
            @Override
            public void onSaveSuccess() {
                view.dismissDialog();
                view.showToast(App.getInstance().getApplicationContext().getString(R.string.board_save_done));
            }

            @Override
            public void onSaveFailure() {
                view.dismissDialog();
                view.showToast(App.getInstance().getApplicationContext().getString(R.string.board_save_failed));
            }
        });
    }

    public void exportGame(int gameId, List items, String title, String description, String note, String category, boolean shared) {
        view.prepareExport();
        Bitmap bitmap = view.captureBoardBitmap();
        // Unlike saveGame, both outcomes reopen the board for the game id, without animation.
        boardState.exportBoard(gameId, items, title, description, note, category, boardState.getFrames(), bitmap, new BoardController.ExportCallback() {
            @Override
            public void onExportSuccess() {
                view.dismissDialog();
                view.showToast(App.getInstance().getApplicationContext().getString(R.string.board_edit_done));
                view.openBoard(gameId, false);
            }

            @Override
            public void onExportFailure() {
                view.dismissDialog();
                view.showToast(App.getInstance().getApplicationContext().getString(R.string.board_edit_failed));
                view.openBoard(gameId, false);
            }
        });
    }

    /**
     * The check here and the one inside applyUndo both read the same history stack.
     */
    public void undo() {
        if (canUndo()) {
            applyUndo();
        }
    }

    public void redo() {
        if (canRedo()) {
            applyRedo();
        }
    }

    public void refreshFormation() {
        // New-board mode is switched on before the load starts. The sport and colour are read now,
        // so the callback uses the values in effect at the time of the call.
        controls.setNewBoardMode(true);
        int boardSport = settings.getBoardSport();
        int boardColor = settings.boardColor();
        boardState.loadCurrentBoard(formation -> onFormationRefreshed(boardSport, boardColor, formation));
    }

    public void hideLoading() {
        view.clearLoading();
    }

    /**
     * After removing a frame, the current index is shown if it is still in range. Otherwise the
     * last frame is shown. If no frames remain, or there were none to remove, the editor is reset.
     */
    public void removeVideoFrame() {
        boardState.removeCurrentFrame();
        // The timeline is updated before a frame is chosen. For example, if removal leaves 2
        // frames and the index at 2, the range check fails and frame 1 is shown.
        view.setTimeline(boardState.getFrames().size(), boardState.getFrameIndex());
        if (boardState.getFrameIndex() >= 0 && boardState.getFrames().size() > boardState.getFrameIndex()) {
            showVideoFrame(boardState.getFrameIndex());
            return;
        }
        if (!boardState.getFrames().isEmpty()) {
            showVideoFrame(boardState.getFrames().size() - 1);
            return;
        }
        resetEditor();
    }

    public void refreshAfterDelay() {
        // Recording mode is switched on before the delayed start.
        view.setRecordingMode(true);
        animators.clear();
        // The animation starts 500 ms after the loading indicator appears. animators is cleared
        // first so only the new run's animators are paused or resumed. The start is posted on
        // handler, so stopPlayback and detachView drop it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.animateFrames(boardState.getFrames(), boardState.getBoardObjects(), animators, handler, true);
            }
        }, 500L);
    }

    /**
     * Swaps two players only if they are different objects from the same team; the same object or
     * players from different teams return false with no change. The view call takes the column
     * before the row.
     */
    public boolean exchangeBoardPlayers(PlayerOnBoard playerOnBoard1, PlayerOnBoard playerOnBoard2, int playerOnBoard1Row, int playerOnBoard1Col) {
        if (playerOnBoard1 == playerOnBoard2) {
            return false;
        }
        if (playerOnBoard1.getPlayerData().getTeam().getId() == playerOnBoard2.getPlayerData().getTeam().getId()) {
            boardState.swapPlayers(playerOnBoard1, playerOnBoard2);
            // Shape and colour follow the second player's team. Both players share a team at this
            // point, so either would give the same result.
            int color = playerOnBoard2.getPlayerData().getTeam().getId() == boardState.homeBoard.team.getId() ? settings.getHomeColor() : settings.getAwayColor();
            int shape = playerOnBoard2.getPlayerData().getTeam().getId() == boardState.homeBoard.team.getId() ? settings.getHomeShape() : settings.getAwayShape();
            int playerStyle = settings.getPlayerStyle();
            int playerSize = settings.getPlayerSize();
            view.swapPlayers(playerOnBoard1, playerOnBoard2, playerOnBoard1Col, playerOnBoard1Row, shape, color, playerStyle, playerSize);
            return true;
        }
        return false;
    }

    /**
     * Always resets the export state and shows the timeline, then shows the export view or the
     * line colour options.
     */
    public void setExportMode(boolean selection) {
        view.resetExportState();
        view.showTimeline();
        if (selection) {
            view.showExportView();
        } else {
            view.showLineColorOptions();
        }
    }

    public void refreshState() {
        // Clearing history drops every undo and redo step, so the buttons must be refreshed right
        // after.
        history.clear();
        refreshControls();
    }

    public void setBoardSize(int width, int height) {
        // Must be called before applyTactic, which reads this size.
        boardSize = new Size(width, height);
    }

    public void setLineColor(int color) {
        // The colour goes to boardState for later lines and to the view. The export view is shown
        // afterwards.
        boardState.setLineColor(color);
        view.onLineColorChanged(color);
        view.showExportView();
    }

    public void setPlaybackMode(boolean z) {
        view.showExportView();
        view.showTimeline();
        if (z) {
            view.resetExportState();
        } else {
            view.showLineOptions();
        }
    }

    /**
     * Replaces the stored and drawn lines with the given list. boardState is cleared and refilled,
     * and the view's highlights are cleared before the new lines are drawn.
     */
    public void setVideoFrames(List list) {
        boardState.clearLines();
        view.clearHighlights();
        boardState.addLines(list);
        addLines(list);
    }

    /**
     * The checks run in a fixed order. A pending background game opens its save dialog first.
     * Otherwise fewer than two frames show a message; for example, one frame stops here even for a
     * premium user. Next, a non-premium user who can't save gets a hint, and only then does the
     * save dialog open with id 0.
     */
    public void startAnimation() {
        if (pendingFrame > 0) {
            view.resetPlaybackView();
            view.hidePanels();
            view.startPlaybackView();
            view.showSaveDialog(pendingFrame, true);
            return;
        }
        if (boardState.getFrames().size() < 2) {
            String title = App.getInstance().getResources().getString(R.string.video_two_frames_title);
            String message = App.getInstance().getResources().getString(R.string.video_two_frames_message);
            view.showMessageDialog(title, message, DialogCode.CODE_NONE);
            return;
        }
        if (!controls.isPremium() && !controls.canSaveBoard()) {
            view.showSaveHint();
            return;
        }
        view.resetPlaybackView();
        view.hidePanels();
        view.startPlaybackView();
        view.showSaveDialog(0, true);
    }

    public void clearSelection() {
        // Clears the stored lines and the view's highlights, and empties history so undo can't
        // bring back lines that are gone.
        boardState.clearLines();
        history.clear();
        refreshControls();
        view.clearHighlights();
    }

    public void setLineThickness(int thickness) {
        // The thickness is stored for later lines and passed to the view, then the timeline is
        // shown.
        boardState.setLineWidth(thickness);
        view.setLineThicknessAt(thickness);
        view.showTimeline();
    }

    /**
     * The index must be a valid position in the frame list, or get throws
     * IndexOutOfBoundsException. The index is set before anything is redrawn. Lines are cleared
     * and refilled from the frame in both boardState and the view, and objects are synced in
     * boardState before the view applies object and player positions.
     */
    public void showVideoFrame(int index) {
        boardState.setFrameIndex(index);
        view.setFrameState(boardState.getFrames().size(), index);
        boardState.clearLines();
        view.clearHighlights();
        FrameSequence frameSequence = (FrameSequence) boardState.getFrames().get(index);
        boardState.addLines(frameSequence.getLines());
        addLines(frameSequence.getLines());
        boardState.syncObjects(FrameIndex.indexObjects(frameSequence.getObjects()));
        refreshVideoObjects(frameSequence.getObjects());
        refreshVideoPlayers(frameSequence.getPlayers());
    }

    public void saveEditedBoard(int gameId) {
        view.resetPlaybackView();
        view.hidePanels();
        view.startPlaybackView();
        view.showSaveDialog(gameId, false);
    }

    public void openSettings() {
        view.resetPlaybackView();
        view.openSettings();
    }

    public void dragPlayer(float newX, float newY, float oldX, float oldY, int viewId, PlayerOnBoard boardPlayer) {
        boardState.moveBoardPlayer(newX, newY, boardPlayer);
        // The casts to int truncate the view position while boardState keeps the float. For
        // example, 120.7 is drawn at 120.
        view.moveObjectView((int) newX, (int) newY, viewId);
        // The move is recorded after the view has already moved.
        history.recordMovePlayer(newX, newY, oldX, oldY, viewId, boardPlayer);
        refreshControls();
    }

    public void pausePlayback() {
        // Only sets the flag and the play buttons; the animators keep running until
        // setPlaybackProgress sees the flag and pauses them.
        playing = true;
        view.setPlayButtons(true);
    }

    public void editNote(int id, String text, int style, int size) {
        // The old text, style and size are read from boardState before setNote, so history stores
        // what undo should restore.
        view.editNoteText(id, text, style, size);
        BoardObject object = boardState.getObject(id);
        history.recordEditNote(id, object.getNote(), object.getTextStyle(), object.getTextSize());
        boardState.setNote(text, style, size, id);
        refreshControls();
    }

    /**
     * With the flag set, the held animators are resumed and continuePlayback is posted with zero
     * delay, so it runs on a later pass of the handler's queue. Otherwise playback restarts: frame
     * 0 is drawn the way showVideoFrame draws it, but without setting boardState's frame index.
     * Progress is shown as 0, and a fresh animation starts one second later. That restart path
     * reads frame 0, so at least one frame must exist.
     */
    public void resumePlayback() {
        if (playing) {
            playing = false;
            view.setVideoControlsEnabled(true);
            for (ObjectAnimator animator : (List<ObjectAnimator>) animators) {
                animator.resume();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    continuePlayback();
                }
            }, 0L);
            return;
        }
        view.setFrameState(boardState.getFrames().size(), 0);
        boardState.clearLines();
        view.clearHighlights();
        FrameSequence frameSequence = (FrameSequence) boardState.getFrames().get(0);
        boardState.addLines(frameSequence.getLines());
        addLines(frameSequence.getLines());
        boardState.syncObjects(FrameIndex.indexObjects(frameSequence.getObjects()));
        refreshVideoObjects(frameSequence.getObjects());
        refreshVideoPlayers(frameSequence.getPlayers());
        view.setVideoControlsEnabled(true);
        view.setVideoFrameProgress(0);
        animators.clear();
        // Posted on handler, so a stop or detach within the second drops the start.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startFramesAnimation();
            }
        }, 1000L);
    }

    /**
     * Returns to an empty new board: lines, objects and history are cleared in boardState, the
     * view is wiped, and every player goes back to its stub. Frames are not touched here.
     */
    public void resetEditor() {
        controls.setNewBoardMode(true);
        boardState.clearLines();
        boardState.clearObjects();
        history.clear();
        refreshControls();
        view.clearBoard();
        view.clearHighlights();
        view.hideInfoButton();
        refreshPlayers();
    }

    /**
     * Stops everything in order. Pending posts are removed, so no delayed start fires later.
     * Listeners are removed before end(), because end() notifies them of the end and they would
     * otherwise react to this forced stop. Frames are then cleared, the toolbars return to their
     * normal state, and resetEditor empties the board.
     */
    public void stopPlayback() {
        playing = false;
        pendingFrame = 0;
        handler.removeCallbacksAndMessages(null);
        Iterator iterator = animators.iterator();
        while (iterator.hasNext()) {
            Animator animator = (ObjectAnimator) iterator.next();
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
        animators.clear();
        boardState.clearFrames();
        view.setTimeline(boardState.getFrames().size(), boardState.getFrameIndex());
        view.showMainToolbar();
        view.setVideoControlsEnabled(false);
        view.setRecordingMode(false);
        resetEditor();
    }

    public void setPlaybackProgress(int progress) {
        // The position is always stored. Only while the flag is set are pending posts removed, the
        // animators paused and the play button switched.
        this.progress = progress;
        if (playing) {
            handler.removeCallbacksAndMessages(null);
            for (ObjectAnimator animator : (List<ObjectAnimator>) animators) {
                animator.pause();
            }
            view.setPlayPauseState(true);
        }
    }

    public void setLineType(int mode, int dash, int ending) {
        // Mode, dash and ending are stored separately in boardState, then passed to the view
        // together.
        boardState.setLineMode(mode);
        boardState.setLineDash(dash);
        boardState.setLineEnding(ending);
        view.setLineType(mode, dash, ending);
        view.resetExportState();
    }

    /**
     * Always resets and hides the panels, then starts the playback view or enters drawing mode.
     */
    public void setPanelVisible(boolean z) {
        view.resetPlaybackView();
        view.hidePanels();
        if (z) {
            view.startPlaybackView();
        } else {
            view.enterDrawingMode();
        }
    }

    public void startPlayback() {
        // Uses the same premium-or-allowed-save check as startAnimation, but opens the save dialog
        // without the animation flag.
        if (!controls.isPremium() && !controls.canSaveBoard()) {
            view.showSaveHint();
        } else {
            view.resetPlaybackView();
            view.hidePanels();
            view.startPlaybackView();
            view.showSaveDialog(0, false);
        }
    }

    public void setBoardColor(int color) {
        // Updates the stored colour, the selectors and the substitute colours only. Player colours
        // change through applyBoardColor, which onBoardColorSelected also calls.
        boardState.setBoardColor(color);
        view.setCounts(boardState.getSportIndex(), color, boardState.getModeIndex());
        view.updateSubstituteColors(color);
    }

    public void setBoardMode(int mode) {
        // Stores the mode and refreshes the selectors, keeping the stored sport and colour.
        boardState.setModeIndex(mode);
        view.setCounts(boardState.getSportIndex(), boardState.getBoardColor(), mode);
    }

    public void setBoardSport(int sport) {
        // Stores the sport and refreshes the selectors, keeping the stored colour and mode.
        boardState.setSportIndex(sport);
        view.setCounts(sport, boardState.getBoardColor(), boardState.getModeIndex());
    }

    public void requestVideoExport() {
        // Non-premium users get the premium dialog; premium users get the text input dialog.
        if (!controls.isPremium()) {
            view.showPremiumDialog();
        } else {
            view.showTextInputDialog();
        }
    }

    public void showDrawingTools() {
        // Resets and hides the panels, starts the playback view, then opens the playbook.
        view.resetPlaybackView();
        view.hidePanels();
        view.startPlaybackView();
        view.openPlaybook();
    }

    public void exportVideo() {
        // Refuses an empty board: no player moved off a stub, no board objects and no lines.
        // getBoardObjects counts deleted objects too, so a board whose objects were all removed
        // still passes this check.
        if (!view.hasPlayersOffStub() && boardState.getBoardObjects().isEmpty() && boardState.getLines().isEmpty()) {
            String noObjects = App.getInstance().getResources().getString(R.string.video_no_objects_title);
            String hint = App.getInstance().getResources().getString(R.string.video_no_objects_message);
            view.showMessageDialog(noObjects, hint, DialogCode.CODE_VIDEO_OBJECTS);
            return;
        }
        // The three checks read the frame count before the new frame is added, so exactly one hint
        // is shown. For example, with one existing frame the view gets CODE_RUN_ANIMATION, and the
        // count then becomes 2.
        if (boardState.getFrames().isEmpty()) {
            view.showAction(VideoAction.CODE_ADD_SECOND_VIDEO_FRAME);
        }
        if (boardState.getFrames().size() == 1) {
            view.showAction(VideoAction.CODE_RUN_ANIMATION);
        }
        if (boardState.getFrames().size() >= 2) {
            view.showAction(VideoAction.CODE_EXPORT_ANIMATION);
        }
        List frameObjects = new ArrayList<>();
        // Deleted objects are left out of the snapshot, so they don't appear in the frame.
        for (BoardObject modelObject : (Collection<BoardObject>) boardState.getBoardObjects().values()) {
            if (modelObject.isDeleted()) {
                continue;
            }
            frameObjects.add(new VideoFrameObject(modelObject));
        }
        List framePlayers = new ArrayList<>();
        // Every player on both boards is captured, home first, then away.
        for (PlayerOnBoard boardPlayer : boardState.getHomeBoard().getBoardPlayers()) {
            framePlayers.add(new VideoFramePlayer(boardPlayer));
        }
        for (PlayerOnBoard boardPlayer2 : boardState.getAwayBoard().getBoardPlayers()) {
            framePlayers.add(new VideoFramePlayer(boardPlayer2));
        }
        // The frame is added at the current frame index with the current lines.
        boardState.addFrame(boardState.getFrameIndex(), framePlayers, frameObjects, boardState.getLines());
        view.setTimeline(boardState.getFrames().size(), boardState.getFrameIndex());
        view.showErrorToast(App.getInstance().getResources().getString(R.string.video_frame_added));
        view.startPlaybackView();
        // refreshState empties history, so edits made before the capture can no longer be undone.
        refreshState();
    }

    public void setToolbarMode(boolean showTimeline) {
        // Always resets the export state and shows the export view, then shows the timeline or the
        // thickness options.
        view.resetExportState();
        view.showExportView();
        if (showTimeline) {
            view.showTimeline();
        } else {
            view.showThicknessOptions();
        }
    }

    public void resetPlaybackState() {
        // Sets progress back to 0 and clears the flag, so the next resumePlayback starts again
        // from frame 0.
        progress = 0;
        playing = false;
    }

    public void addNote(String text, int style, int size, float x, float y) {
        // The view creates the note first with rotation 0 and scale 0, and returns the id that
        // boardState and history then use. The note is recorded under type 99, so undo and redo
        // treat it as an added object.
        int addNoteId = view.addNote(text, style, size, x, y, 0, 0);
        boardState.addTextObject(text, style, size, x, y, addNoteId);
        history.recordAddObject(99, x, y, addNoteId);
        refreshControls();
    }

    /**
     * Copies an object by adding a new one, which goes into history like any other add. Each axis
     * is offset by 40 to 89: nextInt(50) gives 0 to 49, plus 40. For example, x 100 becomes 140 to
     * 189. The id must exist, or getObject's result is dereferenced as null.
     */
    public void duplicateObject(int id) {
        BoardObject addedObject = boardState.getObject(id);
        Random random = new Random();
        if (addedObject.getType() == 99) {
            addNote(addedObject.getNote(), addedObject.getTextStyle(), addedObject.getTextSize(), addedObject.getX() + random.nextInt(50) + 40.0f, addedObject.getY() + random.nextInt(50) + 40.0f);
            return;
        }
        addObject(addedObject.getType(), addedObject.getX() + random.nextInt(50) + 40.0f, addedObject.getY() + random.nextInt(50) + 40.0f);
    }

    public void removeObject(int id) {
        // An id with no stored object adds no history entry, but it is still hidden in boardState
        // and removed from the view.
        BoardObject modelObject = boardState.getObject(id);
        if (modelObject != null) {
            history.recordRemoveObject(id, modelObject);
        }
        boardState.hideObject(id);
        view.removeObject(id);
        refreshControls();
    }

    /**
     * Same checks and colour choice as exchangeBoardPlayers, but the view swaps substitute
     * players; the column again comes before the row.
     */
    public boolean swapBoardPlayers(PlayerOnBoard playerOnBoard1, PlayerOnBoard playerOnBoard2, int playerOnBoard1Row, int playerOnBoard1Col) {
        if (playerOnBoard1 == playerOnBoard2) {
            return false;
        }
        if (playerOnBoard1.getPlayerData().getTeam().getId() == playerOnBoard2.getPlayerData().getTeam().getId()) {
            boardState.swapPlayers(playerOnBoard1, playerOnBoard2);
            int color = playerOnBoard2.getPlayerData().getTeam().getId() == boardState.homeBoard.team.getId() ? settings.getHomeColor() : settings.getAwayColor();
            int shape = playerOnBoard2.getPlayerData().getTeam().getId() == boardState.homeBoard.team.getId() ? settings.getHomeShape() : settings.getAwayShape();
            int playerStyle = settings.getPlayerStyle();
            int playerSize = settings.getPlayerSize();
            view.swapSubstitutePlayers(playerOnBoard1, playerOnBoard2, playerOnBoard1Col, playerOnBoard1Row, shape, color, playerStyle, playerSize);
            return true;
        }
        return false;
    }

    public void moveExtraObject(float newX, float newY, float oldX, float oldY, int viewId) {
        // The new position is written to boardState and recorded in history before the view is
        // moved, with the view position truncated to int.
        boardState.setObjectPosition(newX, newY, viewId);
        history.recordMoveObject(newX, newY, oldX, oldY, viewId);
        view.moveExtraObject((int) newX, (int) newY, viewId);
        refreshControls();
    }

    public void rotateLeft(int i) {
        BoardObject modelObject = boardState.getObject(i);
        // The old rotation is read before the object is changed, so history holds both the old and
        // new values. The object is changed directly and the new value is also written through
        // boardState.
        int rotation = modelObject.getRotation();
        modelObject.setRotation(modelObject.rotate(false));
        history.recordRotateObject(i, modelObject, rotation, modelObject.getRotation());
        boardState.setObjectRotation(i, modelObject.getRotation());
        view.rotateObject(i, modelObject.getRotation());
        refreshControls();
    }

    public void rotateRight(int i) {
        BoardObject modelObject = boardState.getObject(i);
        // Mirrors rotateLeft, passing true to rotate.
        int rotation = modelObject.getRotation();
        modelObject.setRotation(modelObject.rotate(true));
        history.recordRotateObject(i, modelObject, rotation, modelObject.getRotation());
        boardState.setObjectRotation(i, modelObject.getRotation());
        view.rotateObject(i, modelObject.getRotation());
        refreshControls();
    }

    public void editPlayer(int playerId) {
        // A position change redraws both lineups using the current settings. A single player
        // change rebinds only its slot, with the shape and colour the callback supplies and the
        // current style and size.
        boardState.editPlayer(playerId, new BoardController.PlayerUpdateListener() {
            @Override
            public void onPositionChanged(int shape, int color) {
                view.updateLineups(boardState.homeBoard.lineup, boardState.awayBoard.lineup, settings.getHomeShape(), settings.getAwayShape(), settings.getHomeColor(), settings.getAwayColor(), settings.getPlayerStyle(), settings.getPlayerSize());
            }

            @Override
            public void onPlayerChanged(int slot, Player player, boolean z, int shape, int color) {
                view.bindPlayerDataAt(slot, player, shape, color, settings.getPlayerStyle(), settings.getPlayerSize());
            }
        });
    }

    public void addLine(Line line) {
        // Stores and records the line only; nothing is drawn here.
        boardState.addLine(line);
        history.recordDrawLine(line);
        refreshControls();
    }

    public void setPlayerSize(int size) {
        // The sizes in the view change only when boardState runs the callback.
        boardState.confirmAddPlayer(size, () -> applyPlayerSizeToAll(size));
    }

    public void setPlayerStyle(int style) {
        // The styles in the view change only when boardState runs the callback.
        boardState.confirmRemovePlayer(style, () -> applyPlayerStyleToAll(style));
    }

    public void setTeamColors(int teamId, int color, int secondColor) {
        // The view recolours only that team's slots once boardState runs the callback.
        boardState.confirmBoardAction(teamId, secondColor, () -> setTeamPlayerColors(teamId, color, secondColor));
    }

    public void applyBoardColor(int color) {
        // Player colours wait for boardState's callback, while text colours update at once from
        // boardState's colour index, not from the given colour.
        boardState.confirmClearBoard(color, () -> applyBoardColorToPlayers(color));
        view.updateTextColors(getColorIndex());
    }

    public void editPlayer(PlayerOnBoard boardPlayer) {
        view.openEditPlayer(boardPlayer);
    }

    public void setRecordingMode(boolean z) {
        // Non-premium users get the premium dialog. Turning recording on only resets the playback
        // view. Turning it off starts the playback view and redraws the lineups, but only when
        // both boards are loaded.
        if (!controls.isPremium()) {
            view.showPremiumDialog();
        } else if (z) {
            view.resetPlaybackView();
        } else {
            view.hidePanels();
            view.startPlaybackView();
            if (boardState.homeBoard != null && boardState.awayBoard != null) {
                view.updateLineups(boardState.homeBoard.lineup, boardState.awayBoard.lineup,
                        settings.getHomeShape(), settings.getAwayShape(), settings.getHomeColor(), settings.getAwayColor(),
                        settings.getPlayerStyle(), settings.getPlayerSize());
            }
        }
    }

    public void setSelectionMode(boolean z) {
        // Always shows the export view and the timeline, then resets the export state or shows the
        // line options.
        view.showExportView();
        view.showTimeline();
        if (z) {
            view.resetExportState();
        } else {
            view.showLineOptions();
        }
    }

    public void setToolsHidden(boolean hidden) {
        // Hiding only hides the panels; showing restarts the playback view and opens the objects
        // menu.
        if (hidden) {
            view.hidePanels();
            return;
        }
        view.resetPlaybackView();
        view.startPlaybackView();
        view.showObjectsMenu();
    }

    public void showObjectPopup(int index) {
        view.showObjectPopup(index);
    }

    public int getSportIndex() {
        return boardState.getSportIndex();
    }

    /**
     * Reads the colour from boardState, while getBoardColor reads it from settings; the two can
     * differ until boardState is updated.
     */
    public int getColorIndex() {
        return boardState.getBoardColor();
    }

    public int getModeIndex() {
        return boardState.getModeIndex();
    }

    public int getBoardColor() {
        return settings.boardColor();
    }

    public int getLayoutType() {
        return settings.getBoardMode();
    }

    public int getBoardStyle() {
        return settings.getBoardSport();
    }

    // The grid setting both shows the grid while dragging and snaps drops to it.
    public boolean isGridVisible() {
        return settings.isGridVisible();
    }

    public boolean isSnapToGrid() {
        return settings.isGridVisible();
    }

    public boolean isBallHidden() {
        return settings.isBallHidden();
    }

    public boolean isNamesVisible() {
        return settings.isPlayerNameVisible();
    }

    public boolean isNumbersVisible() {
        return settings.isGridVisible();
    }

    public boolean isTutorialShown() {
        return settings.isBallHidden();
    }

    public BoardObject getObject(int id) {
        return boardState.getObject(id);
    }

    public void setObjectScale(int objectId, int scale) {
        BoardObject object = boardState.getObject(objectId);
        // The old scale is read before the new one is set, so history can restore it. The new
        // scale then goes to boardState and the view.
        int oldScale = object.getScale();
        object.setScale(scale);
        history.recordResizeObject(objectId, object, oldScale, scale);
        boardState.setObjectScale(objectId, object.getScale());
        view.resizeObject(objectId, object.getScale());
        refreshControls();
    }

    public void moveDraggedPlayer(float x, float y, PlayerOnBoard boardPlayer) {
        // Updates boardState only, with no history entry. Moves replayed by undo and redo reach
        // the state through this method, so they don't add new history steps.
        boardState.moveBoardPlayer(x, y, boardPlayer);
    }

    public void resetSelection() {
        // Passing null and -1 leaves the view with no object being edited.
        view.onBoardObjectEdit(null, -1);
    }

    public void addObject(int type, float x, float y) {
        // The id the view returns links the new object across boardState and history, with
        // rotation 0 and scale 0.
        int addObjectView = view.addObjectView(type, x, y, 0, 0);
        boardState.addExtraObject(type, x, y, addObjectView);
        history.recordAddObject(type, x, y, addObjectView);
        refreshControls();
    }

    public void showNoteEditor(int id) {
        // An unknown id or a non-note object is ignored; only type 99 opens the note editor.
        BoardObject object = boardState.getObject(id);
        if (object != null && object.getType() == 99) {
            view.openEditNote(object, id);
        }
    }

    /**
     * With greenrobot's default thread mode, handlers run on the thread that posts the event. Both
     * the stored colour and the player colours change here.
     */
    @Subscribe
    public void onBoardColorSelected(BoardColorEvent event) {
        int color = event.getColor();
        setBoardColor(color);
        applyBoardColor(color);
    }

    @Subscribe
    public void onBoardModeSelected(BoardModeEvent event) {
        setBoardMode(event.getMode());
    }

    @Subscribe
    public void onBoardSportSelected(BoardSportEvent event) {
        // The sport is stored, then the board is recoloured with the colour carried by the event.
        setBoardSport(event.getSport());
        applyBoardColor(event.getColor());
    }

    @Subscribe
    public void onEditGameDetails(EditGameDetailsEvent event) {
        view.showSaveDialog(event.getGameId(), event.isAnimation());
    }

    @Subscribe
    public void onEditGameEvent(EditGameEvent event) {
        exportGame(event.getGameId(), event.getItems(), event.getTitle(), event.getDescription(), event.getNote(), event.getCategory(), event.isShared());
    }

    @Subscribe
    public void onLoadGameEvent(LoadGameEvent event) {
        // The silent argument is always passed as false.
        loadGame(event.getGameId(), event.isAnimation(), event.isInBackground(), false);
    }

    @Subscribe
    public void onNoteAddedEvent(NoteAddedEvent event) {
        addNote(event.getText(), event.getTextStyle(), event.getTextSize(), event.getPosition().x, event.getPosition().y);
    }

    @Subscribe
    public void onNoteEditedEvent(NoteEditedEvent event) {
        editNote(event.getObjectId(), event.getText(), event.getTextStyle(), event.getTextSize());
    }

    @Subscribe
    public void onPlayerEdited(PlayerEditedEvent event) {
        editPlayer(event.getPlayerId());
    }

    @Subscribe
    public void onPlayerSizeSelected(PlayerSizeEvent event) {
        setPlayerSize(event.getSize());
    }

    @Subscribe
    public void onPlayerStyleSelected(PlayerStyleEvent event) {
        setPlayerStyle(event.getStyle());
    }

    @Subscribe
    public void onPlayersOrderChanged(PlayersOrderChangedEvent event) {
        int teamId = event.getTeamId();
        // Events for a team that is on neither side are ignored.
        if (teamId != settings.homeTeamId() && teamId != settings.awayTeamId()) {
            return;
        }
        int homeShape = settings.getHomeShape();
        int homeColor = settings.getHomeColor();
        int awayShape = settings.getAwayShape();
        int awayColor = settings.getAwayColor();
        int playerStyle = settings.getPlayerStyle();
        int playerSize = settings.getPlayerSize();
        // The shapes, colours and side are read before the async reorder, so the callback uses the
        // settings in effect when the event arrived.
        boolean home = teamId == settings.homeTeamId();
        boardState.reorderPlayers(teamId, new BoardController.PlayersOrderCallback() {
            @Override
            public void onPlayersReordered(PlayerOnBoard[] boards) {
                for (int i = 0; i < boards.length; i++) {
                    PlayerOnBoard board = boards[i];
                    if (board == null) {
                        view.hidePlayer(home ? i : i + 11);
                    } else {
                        PlacedPlayer position;
                        if (home) {
                            position = view.createMainTeamPlayer(board, i, !board.isInvisible(), board.getX(), board.getY(), homeShape, homeColor, playerStyle, playerSize);
                        } else {
                            position = view.createSecondTeamPlayerAt(board, i, !board.isInvisible(), board.getX(), board.getY(), awayShape, awayColor, playerStyle, playerSize);
                        }
                        // As in applyTeamOnePlayers, the position the view returns is written back
                        // into the model.
                        board.setLocation(position.x, position.y);
                    }
                }
            }

            // A failed reorder leaves every slot as it was.
            @Override
            public void onFailure() {}
        });
    }

    @Subscribe
    public void onSaveGameEvent(SaveGameEvent event) {
        saveGame(event.getItems(), event.getTitle(), event.getDescription(), event.getNote(), event.getCategory(), event.isShared());
    }

    @Subscribe
    public void onTacticsApplied(TacticsAppliedEvent event) {
        applyTactic(event.getTactic());
    }

    @Subscribe
    public void onTeamChanged(ActiveTeamChangedEvent event) {
        setActiveTeam(event.isHome());
    }

    @Subscribe
    public void onTeamColorChanged(TeamColorChangedEvent event) {
        setTeamColors(event.getTeamId(), event.getShape(), event.getColor());
    }

    @Subscribe
    public void onTeamPlayersCountChanged(TeamPlayerCountEvent event) {
        // Passes the team id and the new count to updateTeamPlayerCount, which sets visibility
        // once boardState calls back.
        updateTeamPlayerCount(event.getTeamId(), event.getCount());
    }
}
