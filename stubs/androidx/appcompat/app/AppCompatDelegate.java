// Stand-in for AndroidX AppCompatDelegate (not served as a jar): only the view lookup this app calls.
package androidx.appcompat.app;

import android.view.View;

public abstract class AppCompatDelegate {
    public abstract <T extends View> T findViewById(int id);
}
