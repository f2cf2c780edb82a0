package cafebabe;

/**
 * The same logger as {@link Logger3}, under the name part of the code imports.
 */
public class LogUtil extends Logger3 {
}
