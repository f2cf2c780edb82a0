package cafebabe;

/**
 * The same logger as {@link Logger3}, under the name part of the code uses.
 */
public class LogHelper extends Logger3 {
}
