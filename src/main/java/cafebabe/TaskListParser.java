package cafebabe;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * Reads the stored score task list.
 */
public final class TaskListParser {
    private TaskListParser() {
    }

    /**
     * The tasks of a JSON array, or null when the text is empty or not such an array.
     */
    public static List<ScoreTask> parse(String json) {
        return JsonUtil3.parseList(json, ScoreTask.class);
    }

    /**
     * The award detail explanation for the language: the stored rule file is an object of texts
     * by language tag ("zh-CN", "en-US", ...). The exact tag is taken first, then the first tag of
     * the same language, then English; "" when none is there or the text is not such an object.
     */
    public static String parseAwardExplain(String json, String languageTag) {
        JSONObject texts = JsonUtil3.parseJsonObject(json);
        if (texts == null || texts.isEmpty()) {
            return "";
        }
        String tag = languageTag == null ? "" : languageTag;
        String text = texts.getString(tag);
        if (text != null) {
            return text;
        }
        String language = tag.split("-")[0].toLowerCase(Locale.ENGLISH);
        String english = null;
        for (String key : texts.keySet()) {
            String keyLanguage = key.split("-")[0].toLowerCase(Locale.ENGLISH);
            if (!language.isEmpty() && keyLanguage.equals(language)) {
                return texts.getString(key);
            }
            if (english == null && "en".equals(keyLanguage)) {
                english = texts.getString(key);
            }
        }
        return english == null ? "" : english;
    }
}
