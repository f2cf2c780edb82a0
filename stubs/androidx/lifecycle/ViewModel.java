// Stand-in for AndroidX ViewModel (not served as a jar): only what this app calls.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
