package cafebabe;

/**
 * A score task of the stored task list: its id, its type (3 is a device task) and status (0 pending,
 * 2 reported).
 */
public class ScoreTask {
    public String taskId;

    public int type;

    public int status;
}
