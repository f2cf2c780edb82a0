package cafebabe;

/**
 * 标记接口
 *
 */
public interface EmptyMarker2 {
}
