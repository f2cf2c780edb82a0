package cafebabe;

/**
 * A score task of the stored task list: its type (3 is a device task) and status (0 pending,
 * 2 reported).
 */
public class ScoreTask {
    public int type;

    public int status;
}
