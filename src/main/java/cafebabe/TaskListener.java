package cafebabe;

/**
 * 任务监听器
 */
public interface TaskListener {
}
