/*
 * Sets the locale of the app's resources from the saved "save_language" preference. `getInstance`
 * hands out one shared manager holding the first context passed to it, and `applyLocale` writes
 * the locale chosen by `getLocale` into that context's resources configuration.
 */
package com.huawei.perrier.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import cafebabe.AppUtils;

import java.util.Locale;

/**
 * 切换应用语言
 */
public class LanguageManager {
    public static LanguageManager instance;
    public Context context;

    public LanguageManager(Context context){
        this.context = context;
    }

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static LanguageManager getInstance(Context context){
        if (instance == null){
            instance = new LanguageManager(context);
        }
        return instance;
    }

    public void applyLocale(){
        Locale locale = getLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
    }

    public final Locale getLocale(){
        int language = AppUtils.getPreference("save_language", 0);
        switch (language){
            case 0:
                // Value 0 follows the system: the first entry of the default `LocaleList` on API
                // 24 and above, otherwise `Locale.getDefault()`.
                if (Build.VERSION.SDK_INT >= 24){
                    return LocaleList.getDefault().get(0);
                }else {
                    return Locale.getDefault();
                }
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            // Any unrecognized value, as well as 2, selects Simplified Chinese.
            default:
                return Locale.SIMPLIFIED_CHINESE;
        }
    }
}
