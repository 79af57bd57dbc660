/*
 * Carries a new note's text, style, size and position, each set once and read through a getter.
 */
package events;

import android.graphics.Point;

/**
 * A note was written for the board.
 */
public class NoteAddedEvent {
    private final String text;
    private final int textStyle;
    private final int textSize;
    /**
     * The Point is kept and returned as given, so a change to it by sender or reader is seen by
     * both.
     */
    private final Point position;

    public NoteAddedEvent(String text, int textStyle, int textSize, Point position) {
        this.text = text;
        this.textStyle = textStyle;
        this.textSize = textSize;
        this.position = position;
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

    public Point getPosition() {
        return position;
    }
}
