package cafebabe;

/**
 * The same logger as {@link Logger3}, under the short name part of the code uses.
 */
public class Log extends Logger3 {
}
