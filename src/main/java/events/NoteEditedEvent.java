/*
 * Carries an edited note's object id with its new text, style and size; unlike NoteAddedEvent, it
 * holds no position.
 */
package events;

/**
 * A note on the board was edited.
 */
public class NoteEditedEvent {
    private final int objectId;
    private final String text;
    private final int textStyle;
    private final int textSize;

    public NoteEditedEvent(int objectId, String text, int textStyle, int textSize) {
        this.objectId = objectId;
        this.text = text;
        this.textStyle = textStyle;
        this.textSize = textSize;
    }

    public int getObjectId() {
        return objectId;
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
}
