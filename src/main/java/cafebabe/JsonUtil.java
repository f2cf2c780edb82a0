package cafebabe;

/**
 * The JSON helpers of {@link JsonUtils}, under the name part of the code uses.
 */
public class JsonUtil extends JsonUtils {
}
