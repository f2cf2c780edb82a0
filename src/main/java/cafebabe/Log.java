package cafebabe;

/**
 * The same logger as {@link AppLogger}, under the short name part of the code uses.
 */
public class Log extends AppLogger {
}
