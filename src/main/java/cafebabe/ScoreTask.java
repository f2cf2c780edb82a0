package cafebabe;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A score task of the stored task list: its id, its type (3 is a device task) and status (0 pending,
 * 2 reported).
 */
public class ScoreTask {
    public String taskId;

    /**
     * The task list names it "taskType", as the task query entity reads it.
     */
    @JSONField(name = "taskType")
    public int type;

    public int status;
}
