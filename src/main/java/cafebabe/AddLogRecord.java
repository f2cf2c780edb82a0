/*
 * Plain data record whose fields are all public and mutable, with no checks or defaults: the
 * strings start as null and duration starts at zero.
 */
package cafebabe;

/**
 * 设备添加/升级打点记录，由AnalyticsReporter读取上报
 */
public class AddLogRecord {
    public String userId;

    public String productId;

    public String deviceModel;

    public String deviceType;

    public String devicePlace;

    public String deviceSn;

    /**
     * 结果码，"SUCCESS"为成功
     */
    public String causeCode;

    public String failDescription;

    public String addMode;

    public String discoverMode;

    public String appVersion;

    /**
     * 耗时（毫秒）
     */
    public long duration;
}
