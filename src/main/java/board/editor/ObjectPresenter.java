/*
 * Posts note add and edit events through EventBus and forwards note display to the attached view;
 * it never registers for events itself.
 */
package board.editor;

import app.data.ops.BoardStorageUseCase;
import app.data.ops.TeamTaskBase;
import events.NoteEditedEvent;
import events.NoteAddedEvent;

import android.graphics.Point;

import com.ralsarex.coachboardhockey.data.models.BoardObject;

import org.greenrobot.eventbus.EventBus;

public class ObjectPresenter {
    BoardObjectListener listener;
    private final TeamTaskBase repo;
    private final BoardStorageUseCase store;

    public ObjectPresenter(TeamTaskBase repository, BoardStorageUseCase dataStoreService) {
        this.repo = repository;
        this.store = dataStoreService;
    }

    public void addNote(String text, int textStyle, int textSize, Point position) {
        // The position is an android.graphics.Point, carried inside the event.
        EventBus.getDefault().post(new NoteAddedEvent(text, textStyle, textSize, position));
    }

    public void attachView(BoardObjectListener listener) {
        this.listener = listener;
    }

    public void detachView() {
        this.listener = null;
    }

    public void updateNote(int objectId, String text, int textStyle, int textSize) {
        // The edited note is identified by its object id only.
        EventBus.getDefault().post(new NoteEditedEvent(objectId, text, textStyle, textSize));
    }

    public void loadNote(BoardObject object) {
        // Needs attachView first, because unlike the other calls it goes straight to the view.
        this.listener.showNote(object);
    }
}
