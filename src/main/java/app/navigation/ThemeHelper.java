/*
 * Keeps an activity as a context and as a weak reference, and also as the navigation listener when
 * it implements NavigationListener. Also reads color resources.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;

public class ThemeHelper {
    public interface NavigationListener {
        void onNavigate();
    }

    public Activity activity;
    public Context context;
    public WeakReference<Context> contextRef;
    public NavigationListener listener;

    public ThemeHelper(Activity activity) {
        context = activity;
        contextRef = new WeakReference<>(context);
        this.activity = activity;

        if (activity instanceof NavigationListener) {
            listener = (NavigationListener) activity;
        }
    }

    public int getColor2(int i) {
        // From API 23 the color is resolved against the context's theme. Older levels use the
        // overload that takes no theme.
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getResources().getColor(i, context.getTheme());
        }
        return context.getResources().getColor(i);
    }
}
