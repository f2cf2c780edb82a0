package cafebabe;

/**
 * The app's logger under the name the SPP link code uses; see Logger3.
 */
public class SppLog extends Logger3 {
}
