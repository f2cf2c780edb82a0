package cafebabe;

/**
 * The same logger as {@link AppLogger}, under the name part of the code imports.
 */
public class LogUtil extends AppLogger {
}
