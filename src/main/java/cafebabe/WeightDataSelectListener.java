package cafebabe;

import com.huawei.app.devicecontrol.utils.BodyWeightData;

/**
 * 体重数据选中监听
 */
public interface WeightDataSelectListener {
    /**
     * 选中一条体重数据
     *
     * @param position 位置
     * @param bodyWeightData 体重数据
     */
    void onDataSelected(int position, BodyWeightData bodyWeightData);
}
