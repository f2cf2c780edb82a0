package cafebabe;

/**
 * 录音状态监听
 */
public interface RecordStateListener {
    /**
     * 录音已开始，录音器准备就绪
     */
    void onPrepared();

    /**
     * 录音结束
     *
     * @param curTime 录音时长（秒）
     * @param filePath 录音文件路径
     */
    void onFinished(float curTime, String filePath);
}
