package cafebabe;

/**
 * The application context helpers of AppContextHelper under the name some callers use.
 */
public class AppContextUtil extends AppContextHelper {
}
