package cafebabe;

import java.util.List;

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
}
