package cafebabe;

import android.content.Context;

/**
 * Holds the current step of the home vision add page and the page it runs on; the page swaps the
 * steps (exit the old one, enter the new one).
 */
public class HomeVisionStateMachine {
    public HomeVisionState currentState;

    public Context context;
}
