package cafebabe;

/**
 * 录音状态监听
 */
public interface RecordStateListener {
    /**
     * 录音已开始，录音器准备就绪
     */
    void onPrepared();
}
