package cafebabe;

/**
 * A step of the home vision add page, run by {@link HomeVisionStateMachine}: entered when it
 * becomes the current step, executed, and exited when another step replaces it.
 */
public interface HomeVisionState {
    void enter();

    void execute();

    void exit();
}
