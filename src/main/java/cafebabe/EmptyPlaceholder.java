package cafebabe;

/**
 * 占位类
 *
 */
public class EmptyPlaceholder {
}
