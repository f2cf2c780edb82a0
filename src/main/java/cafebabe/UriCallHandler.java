package cafebabe;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 实现访问接口
 */
public interface UriCallHandler {
    /**
     * 处理访问接口
     *
     * @param uri 授权对象
     * @param method 访问类型
     * @param extras 携带的数据包
     * @return Bundle 返回数据包
     */
    Bundle call(@NonNull Uri uri, @Nullable String method, @Nullable Bundle extras);
}
