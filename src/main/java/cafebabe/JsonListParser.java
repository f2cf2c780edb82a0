package cafebabe;

/**
 * The JSON helpers of {@link JsonUtil3} under the name some entities use for list parsing.
 */
public class JsonListParser extends JsonUtil3 {
}
