package actions;

/**
 * One undoable step on the board; the kind tells the presenter which subclass it holds.
 */
public abstract class BoardAction {
    public enum Kind {
        DRAW_LINE,
        MOVE_EXTRA_OBJECT,
        MOVE_PLAYER,
        ADD_EXTRA_OBJECT,
        REMOVE_EXTRA_OBJECT,
        ROTATE_EXTRA_OBJECT,
        RESIZE_EXTRA_OBJECT,
        EDIT_NOTE_OBJECT
    }

    /**
     * Final and set only in the constructor, so an action's kind never changes once it is created.
     */
    private final Kind kind;

    protected BoardAction(Kind kind) {
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }
}
