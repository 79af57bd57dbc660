package events;

import com.ralsarex.coachboardhockey.ui.tactics.model.Tactic;

/**
 * A preset tactic was chosen to be placed on the board.
 */
public class TacticsAppliedEvent {
    private final Tactic tactic;

    /**
     * The tactic is stored as given. SettingsDialogFragment closes when it receives this event.
     */
    public TacticsAppliedEvent(Tactic tactic) {
        this.tactic = tactic;
    }

    public Tactic getTactic() {
        return tactic;
    }
}
