package transitions;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

/**
 * The transition of the board's bars and option rows when they are shown or hidden.
 */
public abstract class BoardTransitions {

    public static Transition create() {
        // A new transition per call, so one caller's changes don't reach another's.
        return new AutoTransition();
    }
}
