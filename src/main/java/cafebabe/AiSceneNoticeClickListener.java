/*
 * Dialog button listener that stores the flag marking the AI run-response notice as acknowledged,
 * then continues the list-item click it interrupted, using the position, view and entity captured
 * at construction.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

public final class AiSceneNoticeClickListener implements DialogParams.ButtonClickListener {

    /**
     * 列表点击位置
     */
    public final int mPosition;

    /**
     * 点击的列表item
     */
    public final View mView;

    /**
     * 列表实体类
     */
    public final AiLifeDeviceEntity mEntity;

    public AiSceneNoticeClickListener(int position, View view, AiLifeDeviceEntity entity) {
        this.mPosition = position;
        this.mView = view;
        this.mEntity = entity;
    }

    @Override
    public void onButtonClick(View view) {
        // 记录标志位，用户点击过AI运行响应提示
        DataBaseApi.setInternalStorage("ai_scene_notice_flag", "true");
        // The clicked button's view is not used; the stored list-item view is passed on instead.
        DeviceItemClickHelper.handleItemClick(mPosition, mView, mEntity);
    }
}
