/*
 * A lazily created singleton that forces left-to-right text or layout on views when the app
 * language is Arabic and the default locale lays out right to left. TextViews get left gravity and
 * LTR text direction; other views get LTR layout direction. The three adapt and apply wrappers all
 * delegate to applyLayoutDirection.
 */
package cafebabe;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.huawei.smarthome.common.lib.base.LanguageUtil;
import com.huawei.smarthome.cust.CustCommUtil;

import java.util.Locale;

/**
 * 语言阿语的时候的UI适配。
 *
 */
public class RtlLayoutHelper {

    public static final Object LOCK = new Object();
    /**
     * volatile, together with the double-checked lock in getInstance, so no thread sees a partly
     * built instance.
     */
    public static volatile RtlLayoutHelper instance;

    public static RtlLayoutHelper getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RtlLayoutHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 如果是阿拉伯语，应用ui布局，文字设置为左对齐
     * @param view ui上面需要设置文字的控件。
     */
    public void applyLayoutDirection(View view) {
        if (view == null) {
            return;
        }
        // In the global region an Arabic language leaves the view untouched, so the change applies
        // only outside it.
        if (CustCommUtil.isGlobalRegion() && isArabicLanguage()) {
            return;
        }
        // LanguageUtil's locale decides the language and Locale.getDefault() decides the
        // direction; both checks must pass, and the two locales can differ.
        if (isArabicLanguage() && isRtlLayout()) {
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setGravity(Gravity.LEFT);
                textView.setTextDirection(View.TEXT_DIRECTION_LTR);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        }
    }

    /**
     * 默认语言是否从右到左布局
     * @return 布尔值
     */
    public boolean isRtlLayout() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * 是否阿拉伯语言
     * @return 布尔值
     */
    public boolean isArabicLanguage() {
        Locale locale = LanguageUtil.getLocale();
        // No locale counts as not Arabic.
        if (locale == null) {
            return false;
        }
        // Only the language code is compared, so any Arabic regional variant matches.
        return locale.getLanguage().equalsIgnoreCase("ar");
    }

    public void adaptTextView(View view) {
        applyLayoutDirection(view);
    }

    public void adaptTextDirection(View view) {
        applyLayoutDirection(view);
    }

    public void applyTextDirection(View view) {
        applyLayoutDirection(view);
    }
}
