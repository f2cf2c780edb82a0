// Stand-in for AndroidX AppCompatDialog (not served as a jar): the platform Dialog, with a delegate
// that finds its views.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class AppCompatDialog extends Dialog {
    private final AppCompatDelegate mDelegate = new AppCompatDelegate() {
        @Override
        public <T extends View> T findViewById(int id) {
            return AppCompatDialog.this.findViewById(id);
        }
    };

    public AppCompatDialog(Context context) {
        this(context, 0);
    }

    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }

    public AppCompatDelegate getDelegate() {
        return mDelegate;
    }
}
