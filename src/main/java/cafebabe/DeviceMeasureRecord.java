/*
 * Holds a device id and a measure time; toString builds its text through SharedHelpers, starting
 * from "na0[deviceId = " and ending with "]".
 */
package cafebabe;

public class DeviceMeasureRecord {
    public String deviceId;
    public String measureTime;

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("na0");
        sb.append("[");
        sb.append("deviceId = ");
        SharedHelpers.appendThreeStrings(sb, this.deviceId, ", ", "measureTime = ");
        return SharedHelpers.appendTwoStrings(sb, this.measureTime, "]");
    }
}
