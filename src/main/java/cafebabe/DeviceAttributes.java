package cafebabe;

public class DeviceAttributes {
    public String token;

    public int code;

    public String message;

    public String payload;

    public String extra;

    /**
     * 构造函数
     *
     * @param token   Token
     * @param error   错误码
     * @param message 消息
     * @param extra   未使用
     * @param payload payload
     */
    public DeviceAttributes(String token, int error, String message, boolean extra, String payload) {
        this.token = token;
        code = error;
        this.message = message;
        this.payload = payload;
    }
}
