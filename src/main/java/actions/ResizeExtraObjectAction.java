/*
 * Stores the scale steps before and after a resize, so the step can be read back in either
 * direction.
 */
package actions;

/**
 * An extra object resized from one scale step to another.
 */
public class ResizeExtraObjectAction extends BoardAction {
    private int id;
    private int oldScale;
    private int newScale;

    public ResizeExtraObjectAction(Kind kind) {
        super(kind);
    }

    public int getId() {
        return id;
    }

    public int getOldScale() {
        return oldScale;
    }

    public int getNewScale() {
        return newScale;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Argument order matters: the first is the old scale and the second the new one.
     */
    public void setScales(int oldScale, int newScale) {
        this.oldScale = oldScale;
        this.newScale = newScale;
    }
}
