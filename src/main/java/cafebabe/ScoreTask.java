package cafebabe;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A score task of the stored task list: its id, its type (0 new-user, 1 daily, 3 device task) and
 * status (0 pending, 1 done, 2 reported). The task pages also keep the row kind they show it as.
 */
public class ScoreTask {
    public String taskId;

    /**
     * The task list names it "taskType", as the task query entity reads it.
     */
    public int taskType;

    /**
     * The task list names it "status", as the task query entity reads it.
     */
    @JSONField(name = "status")
    public int taskStatus;

    /**
     * Row kind of the task list page (title, content, footer); not part of the stored list.
     */
    @JSONField(serialize = false, deserialize = false)
    public int viewType;
}
