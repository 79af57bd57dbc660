package actions;

/**
 * A note edit: holds the text, style and size to put back, swapped on each undo and redo.
 */
public class EditNoteObjectAction extends BoardAction {
    private int id;
    /**
     * These are the values to put back, not the note's current ones; each undo or redo swaps them
     * with the note's.
     */
    private String text;
    private int textStyle;
    private int textSize;

    /**
     * Any kind is accepted here; EDIT_NOTE_OBJECT names this class.
     */
    public EditNoteObjectAction(Kind kind) {
        super(kind);
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getTextStyle() {
        return textStyle;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
