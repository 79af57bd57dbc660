/*
 * Carries one Line for an undoable board step; the line stays null until setLine stores it.
 */
package actions;

import com.ralsarex.coachboardhockey.data.models.Line;

/**
 * A line drawn on the board.
 */
public class DrawLineAction extends BoardAction {
    private Line line;

    public DrawLineAction(Kind kind) {
        super(kind);
    }

    public Line getLine() {
        return line;
    }

    public void setLine(Line line) {
        this.line = line;
    }
}
