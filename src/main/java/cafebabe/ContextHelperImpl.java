/*
 * Supplies the application context and wraps a base context with the app's language: the custom
 * language when custom mode is on, otherwise the default-language attachment.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hiscenario.smarthome.ContextHelper;
import com.huawei.smarthome.common.lib.base.LanguageUtil;

/**
 * 上下文帮助类的实现
 *
 */
public class ContextHelperImpl implements ContextHelper {
    @Override
    public Context getAppContext() {
        return AppContext2.getAppContext();
    }

    @Override
    public Context attachBaseContext(Context context) {
        if (LanguageUtil.isCustomLanguage()) {
            String language;
            // Custom mode with an empty stored language still attaches a concrete language, the
            // default one.
            if (TextUtils.isEmpty(LanguageUtil.customLanguage)) {
                language = LanguageUtil.getDefaultLanguage();
            } else {
                language = LanguageUtil.customLanguage;
            }
            return LanguageUtil.attachLanguage(context, language);
        } else {
            return LanguageUtil.attachDefaultLanguage(context);
        }
    }
}
