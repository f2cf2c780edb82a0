package cafebabe;

/**
 * sql语句基类
 *
 */
public interface SqlStatement {
    /**
     * 任务创建时间
     *
     * @return 创建时间
     */
    long getStartTime();

    /**
     * 执行sql语句任务
     */
    void execute();

    /**
     *获取结果集
     *
     * @return 结果集
     */
    Object getResult();

    /**
     * 任务执行延迟，单位毫秒
     *
     * @return 任务执行延迟
     */
    long getDelay();

    /**
     * sql语句执行前回调
     */
    void prepare();

    /**
     * sql语句执行失败回调
     *
     * @param errCode 错误码
     * @param msg 失败信息
     */
    void onFailure(int errCode, String msg);

    /**
     * sql语句执行进度回调
     *
     * @param pos 当前执行个数
     * @param total 总条目个数
     */
    void onProgress(int pos, long total);

    /**
     * 执行完成后关闭
     */
    void close();
}
