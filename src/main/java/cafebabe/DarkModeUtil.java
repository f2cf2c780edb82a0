package cafebabe;

import android.webkit.WebSettings;

/**
 * Dark mode checks under the name some callers use; they are those of DarkModeUtils2.
 */
public class DarkModeUtil extends DarkModeUtils2 {
    public static boolean isDarkMode() {
        return isDarkMode2();
    }

    public static void setWebViewDarkMode(WebSettings settings, int mode) {
        setForceDark(settings, mode);
    }
}
