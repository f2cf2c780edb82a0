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
     * An empty mode leaves the field null, which is logged as "null".
     */
    public AddDeviceTimingLog(String str) {
        if (!TextUtils.isEmpty(str)) {
            this.addMode = str;
        }
    }

    public void logResult() {
        System.currentTimeMillis();
        System.currentTimeMillis();
        // Whole seconds rounded up by one, e.g. 2500 ms gives 2 + 1 = 3 s; startTime must be
        // set first.
        this.elapsedSeconds = (int) (((System.currentTimeMillis() - this.startTime) / 1000) + 1);
        StringBuilder str = StringUtils2.createBuilder("Add device mode ");
        str.append(this.addMode);
        str.append(" time consuming ");
        str.append(this.elapsedSeconds);
        str.append("s result ");
        str.append(this.result);
        // Only failures with a reason are logged; a successful run builds the message and drops
        // it.
        if (!TextUtils.isEmpty(this.failureReason)) {
            str.append(" reason for failure ");
            str.append(this.failureReason);
            Logger2.error(true, "pu2", new Object[]{str.toString()});
        } else {
            String unused = str.toString();
        }
    }
}
