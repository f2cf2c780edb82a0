package cafebabe;

import android.content.Context;

import java.util.List;

/**
 * 数据提供接口
 *
 */
public interface ShortcutProvider {
    /**
     * 初始化
     *
     * @param context 上下文
     */
    void init(Context context);

    /**
     * 获取数据
     *
     * @param context 上下文
     * @return 返回列表
     */
    List<RouteEntry> getItems(Context context);
}
