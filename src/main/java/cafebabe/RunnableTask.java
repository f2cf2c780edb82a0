package cafebabe;

/**
 * A named task for the thread pools: run() logs the identify and calls doRun(), as BaseTask2.
 */
public abstract class RunnableTask extends BaseTask2 {
}
