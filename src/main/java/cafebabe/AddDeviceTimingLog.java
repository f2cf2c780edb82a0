/*
 * Records how long one device-add attempt took. The caller sets startTime, result and, if it
 * failed, failureReason on the public fields, then calls logResult. logResult computes
 * elapsedSeconds and builds a summary message, which is written to the error log only when a
 * failure reason is present.
 */
package cafebabe;

import android.text.TextUtils;

/**
 * 用于记录耗时时间信息
 *
 */
public class AddDeviceTimingLog {
    /**
     * 当前添加的方式
     */
    public String addMode;

    /**
     * 添加设备的结果
     */
    public String result;

    /**
     * 添加设备开始时间
     */
    public long startTime;

    /**
     * 添加设备的耗时，单位：s
     */
    public int elapsedSeconds;

    /**
     * 失败原因
     */
    public String failureReason;

    /**
     * An empty or null mode leaves addMode null, and append then writes the text "null" into the
     * log message.
     */
    public AddDeviceTimingLog(String mode) {
        if (!TextUtils.isEmpty(mode)) {
            this.addMode = mode;
        }
    }

    public void logResult() {
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Whole seconds rounded up by one, e.g. 2500 ms gives 2 + 1 = 3 s; startTime must be
        // set first.
        this.elapsedSeconds = (int) (((System.currentTimeMillis() - this.startTime) / 1000) + 1);
        StringBuilder message = StringUtils2.createBuilder("Add device mode ");
        message.append(this.addMode);
        message.append(" time consuming ");
        message.append(this.elapsedSeconds);
        message.append("s result ");
        message.append(this.result);
        if (!TextUtils.isEmpty(this.failureReason)) {
            message.append(" reason for failure ");
            message.append(this.failureReason);
            Logger2.error(true, "pu2", new Object[]{message.toString()});
        } else {
            String unused = message.toString();
        }
    }
}
