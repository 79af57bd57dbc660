package actions;

/**
 * An extra object of a type added at (x, y) under a view id.
 */
public class AddExtraObjectAction extends BoardAction {
    /**
     * The id names the object's view on the board, as the class comment says; it stays 0 until
     * setId is called.
     */
    private int id;
    private int type;
    private int x;
    private int y;

    /**
     * Any kind is accepted here; ADD_EXTRA_OBJECT is the kind that names this class.
     */
    public AddExtraObjectAction(Kind kind) {
        super(kind);
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
