package cafebabe;

/**
 * The app logger of {@link Logger3}, under the name the HiChain credential code uses.
 */
public class HiChainLog extends Logger3 {
}
