package cafebabe;

/**
 * The error-code logger of {@link ErrorLogger}, under the name the device-add code uses.
 */
public class HiViewLogger extends ErrorLogger {
}
