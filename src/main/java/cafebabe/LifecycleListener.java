/*
 * Callback interface with three lifecycle hooks: start, stop and destroy.
 */
package cafebabe;

public interface LifecycleListener {

    void onDestroy();

    void onStart();

    void onStop();
}
