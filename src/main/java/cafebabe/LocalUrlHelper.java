package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * The copy of a legal page packaged in the assets, used when the online page has no address:
 * legalInformation/&lt;language[-Region]&gt;/&lt;type&gt;.html, falling back to the language alone and then to
 * English.
 */
public class LocalUrlHelper {
    private static final String TAG = "LocalUrlHelper";

    private static final String ASSET_DIR = "legalInformation/";

    private LocalUrlHelper() {
    }

    /**
     * @param type   page type, e.g. "user_agreement"
     * @param locale language of the page
     * @return the file URL of the packaged page, or "" when none is packaged
     */
    public static String getLocalUrl(String type, Locale locale) {
        if (TextUtils.isEmpty(type)) {
            return "";
        }
        Locale pageLocale = locale == null ? Locale.ENGLISH : locale;
        String language = pageLocale.getLanguage().toLowerCase(Locale.ENGLISH);
        String[] folders = {language + "-" + pageLocale.getCountry(), language, "en"};
        for (String folder : folders) {
            String path = ASSET_DIR + folder + "/" + type + ".html";
            if (isPackaged(path)) {
                return "file:///android_asset/" + path;
            }
        }
        AppLogger.warn(true, TAG, "no local page for ", type);
        return "";
    }

    private static boolean isPackaged(String path) {
        Context context = AppContextHelper.getAppContext();
        if (context == null) {
            return false;
        }
        try (InputStream stream = context.getAssets().open(path)) {
            return stream != null;
        } catch (IOException e) {
            return false;
        }
    }
}
