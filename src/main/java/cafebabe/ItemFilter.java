package cafebabe;

/**
 * 条目过滤的接口
 *
 */
public interface ItemFilter {
    /**
     * 是否过滤处理设备
     *
     * @param device 设备对象
     */
    boolean accept(HomeDeviceCard device);
}
