package events;

/**
 * A sport was chosen in the settings, with the board colour that goes with it.
 */
public class BoardSportEvent {
    private final int sport;
    private final int color;

    /**
     * The sport and colour travel together so that receivers apply both at once.
     */
    public BoardSportEvent(int sport, int color) {
        this.sport = sport;
        this.color = color;
    }

    public int getSport() {
        return sport;
    }

    public int getColor() {
        return color;
    }
}
