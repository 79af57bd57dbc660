/*
 * Stores the rotation before and after a turn, so the step can be read back in either direction;
 * the values are 0 until set.
 */
package actions;

/**
 * An extra object turned from one rotation to another.
 */
public class RotateExtraObjectAction extends BoardAction {
    private int id;
    private int oldRotation;
    private int newRotation;

    public RotateExtraObjectAction(Kind kind) {
        super(kind);
    }

    public int getId() {
        return id;
    }

    public int getOldRotation() {
        return oldRotation;
    }

    public int getNewRotation() {
        return newRotation;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Argument order matters: the first is the old rotation and the second the new one.
     */
    public void setRotations(int oldRotation, int newRotation) {
        this.oldRotation = oldRotation;
        this.newRotation = newRotation;
    }
}
