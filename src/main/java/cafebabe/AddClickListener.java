package cafebabe;

import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * A tap on the add button of a device in a list.
 */
public interface AddClickListener {
    void onClick(AiLifeDeviceEntity device);
}
