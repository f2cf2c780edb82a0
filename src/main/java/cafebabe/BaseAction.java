package cafebabe;

/**
 * 执行动作的基类
 */
public abstract class BaseAction {
    /**
     * execute the action
     */
    public abstract void execute();
}
