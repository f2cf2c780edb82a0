/*
 * Lifecycle callbacks for start, stop and release, each taking no arguments.
 */
package cafebabe;

public interface StateListener {
    void onStop();

    void onStart();

    void onRelease();
}
