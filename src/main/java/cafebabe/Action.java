package cafebabe;

/**
 * 任务接口
 *
 */
public interface Action {
    /**
     * 执行任务
     */
    void run();
}
