package cafebabe;

/**
 * The app's fastjson helper under the name a device page calls through its instance:
 * parseObject is the platform JsonUtil's (null for empty text), which JsonUtil3 extends.
 */
public class JsonParser extends JsonUtil3 {
    public static final JsonParser INSTANCE = new JsonParser();
}
