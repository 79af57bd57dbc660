package actions;

import com.ralsarex.coachboardhockey.data.models.BoardObject;

/**
 * An extra object removed from the board, kept so undo can restore it.
 */
public class RemoveExtraObjectAction extends BoardAction {
    private int id;
    /**
     * Holds the removed object so undo can restore it; it is null until setObject is called.
     */
    private BoardObject object;

    public RemoveExtraObjectAction(Kind kind) {
        super(kind);
    }

    public int getId() {
        return id;
    }

    public BoardObject getObject() {
        return object;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setObject(BoardObject object) {
        this.object = object;
    }
}
