package cafebabe;

/**
 * 占位空实体类
 */
public class PlaceholderEntity2 {
}
