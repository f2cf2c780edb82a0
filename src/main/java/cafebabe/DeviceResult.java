/*
 * Carries a numeric code, its description and a result string. The empty constructor leaves
 * codeDes as an empty string and result as null.
 */
package cafebabe;

public class DeviceResult {
    public String codeDes = "";
    public int code;
    public String result;

    public DeviceResult() {
    }

    public DeviceResult(int code, String codeDes, String result) {
        this.code = code;
        this.codeDes = codeDes;
        this.result = result;
    }

    @Override
    public String toString() {
        return "DeviceResult{codeDes='" + this.codeDes + '\'' + ", code=" + this.code + ", result='" + this.result + '\'' + '}';
    }
}
