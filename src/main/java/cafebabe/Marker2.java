package cafebabe;

/**
 * 基础实例接口
 *
 */
public interface Marker2 {
}
