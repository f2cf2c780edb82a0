package cafebabe;

/**
 * Construction parameters of CompGoerApi; its singleton is built without any (null).
 */
public class GoerParams {
}
