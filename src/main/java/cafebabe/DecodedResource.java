package cafebabe;

import androidx.annotation.NonNull;

/**
 * 解码得到的资源
 *
 * @param <T> 资源类型
 */
public interface DecodedResource<T> {
    @NonNull
    Class<T> getResourceClass();

    @NonNull
    T get();

    /**
     * 资源占用的字节数
     *
     * @return 字节数
     */
    int getSize();

    /**
     * 释放资源
     */
    void recycle();
}
