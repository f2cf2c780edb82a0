package cafebabe;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * 资源解码器：把一种数据解码为资源
 *
 * @param <T> 源数据类型
 * @param <Z> 解码结果类型
 */
public interface ResultListener<T, Z> {
    /**
     * 是否能解码该数据
     *
     * @param source 源数据
     * @param options 选项
     * @return 能解码时为 true
     * @throws IOException 读取失败
     */
    boolean handles(@NonNull T source, @NonNull EncodeOptions options) throws IOException;

    /**
     * 按目标宽高解码
     *
     * @param source 源数据
     * @param width 宽
     * @param height 高
     * @param options 选项
     * @return 解码结果，不能解码时为 null
     * @throws IOException 读取失败
     */
    DecodedResource<Z> decode(@NonNull T source, int width, int height, @NonNull EncodeOptions options) throws IOException;
}
