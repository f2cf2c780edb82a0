package com.huawei.hiscenario;

import android.content.Context;

import com.google.gson.JsonPrimitive;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the JSON templates of res/raw. Two kinds of placeholders are replaced, while the bubble
 * placeholders "${...}" of scene titles are left for the scene screens:
 * <ul>
 * <li>"@string/name": the app string of that name, escaped for use inside a JSON string;</li>
 * <li>"#{uuid}" (a new random id for each occurrence), "#{timestamp}" (now, in ms) and
 * "#{language}" (the language tag of the current locale).</li>
 * </ul>
 * Also holds the small reflection helpers used to read framework resource ids.
 */
public final class TemplateRenderer {
    private static final Logger LOG = LoggerFactory.getLogger(TemplateRenderer.class);

    private static final Pattern RESOURCE_PATTERN = Pattern.compile("@string/([A-Za-z0-9_]+)");

    private static final Pattern VARIABLE_PATTERN = Pattern.compile("#\\{([A-Za-z]+)\\}");

    private TemplateRenderer() {
    }

    /**
     * Both kinds of placeholders: strings first, then variables.
     */
    public static String render(String template, Context context) {
        return resolveVariables(resolveResources(template, context), context);
    }

    /**
     * A scene template: its variables and its strings (the manual event template is read through
     * here and through render alike).
     */
    public static String renderTemplate(String template, Context context) {
        return render(template, context);
    }

    /**
     * The strings of a dialog UI template.
     */
    public static String renderStrings(String template, Context context) {
        return resolveResources(template, context);
    }

    /**
     * The strings of a UI template whose variables were already filled.
     */
    public static String renderUiTemplate(String template, Context context) {
        return resolveResources(template, context);
    }

    /**
     * Replaces each "@string/name" with the string of that name; an unknown name stays as it is.
     */
    public static String resolveResources(String template, Context context) {
        if (template == null || context == null) {
            return template;
        }
        Matcher matcher = RESOURCE_PATTERN.matcher(template);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String name = matcher.group(1);
            int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            String value;
            if (resId == 0) {
                LOG.warn("template string not found: {}", name);
                value = matcher.group();
            } else {
                value = jsonEscape(context.getString(resId));
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    /**
     * Replaces "#{uuid}", "#{timestamp}" and "#{language}"; other names stay as they are.
     */
    public static String resolveVariables(String template, Context context) {
        if (template == null) {
            return null;
        }
        Matcher matcher = VARIABLE_PATTERN.matcher(template);
        StringBuffer result = new StringBuffer();
        while (matcher.find()) {
            String value;
            switch (matcher.group(1)) {
                case "uuid":
                    value = UUID.randomUUID().toString();
                    break;
                case "timestamp":
                    value = String.valueOf(System.currentTimeMillis());
                    break;
                case "language":
                    value = currentLocale(context).toLanguageTag();
                    break;
                default:
                    value = matcher.group();
                    break;
            }
            matcher.appendReplacement(result, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(result);
        return result.toString();
    }

    private static Locale currentLocale(Context context) {
        if (context == null || context.getResources().getConfiguration().getLocales().isEmpty()) {
            return Locale.getDefault();
        }
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    private static String jsonEscape(String value) {
        String quoted = new JsonPrimitive(value).toString();
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * The class of that name, trying "a.b.C.D" also as the nested class "a.b.C$D"; null if none.
     */
    public static Class<?> getClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            int dot = className.lastIndexOf('.');
            if (dot < 0) {
                return null;
            }
            try {
                return Class.forName(className.substring(0, dot) + "$" + className.substring(dot + 1));
            } catch (ClassNotFoundException ex) {
                LOG.error("class not found");
                return null;
            }
        }
    }

    public static Object newInstance(Class<?> cls) throws IllegalAccessException, InstantiationException {
        return cls == null ? null : cls.newInstance();
    }

    /**
     * Value of the named field of the object (or static field when the object is null); null when
     * the class or field is missing.
     */
    public static Object getFieldValue(Class<?> cls, String fieldName, Object obj) throws IllegalAccessException {
        if (cls == null) {
            return null;
        }
        try {
            Field field = cls.getField(fieldName);
            return field.get(obj);
        } catch (NoSuchFieldException e) {
            LOG.error("field not found");
            return null;
        }
    }
}
