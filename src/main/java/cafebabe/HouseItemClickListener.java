/*
 * Click listener bound to one house list row, holding the adapter, row position and home entity. A
 * click passes the entity, with the fragment held by the adapter's callback, to
 * HouseListFragment.jumpToHomeManagerActivity, unless the click counts as a repeat.
 */
package cafebabe;

import android.view.View;

import com.huawei.smarthome.common.entity.home.AiLifeHomeEntity;
import com.huawei.smarthome.house.adapter.HouseListAdapter;
import com.huawei.smarthome.house.fragment.HouseListFragment;

/**
 * 家庭列表Item点击监听器
 */
public class HouseItemClickListener implements View.OnClickListener {
    public final HouseListAdapter adapter;

    public final int position;

    public final AiLifeHomeEntity entity;

    public HouseItemClickListener(HouseListAdapter adapter, int position, AiLifeHomeEntity entity) {
        this.adapter = adapter;
        this.position = position;
        this.entity = entity;
    }

    @Override
    public void onClick(View view) {
        HouseListAdapter.ItemActionCallback itemActionCallback = adapter.itemActionCallback;
        // Without an item callback there is no fragment to navigate from, so the click is dropped.
        if (itemActionCallback == null) {
            return;
        }
        AiLifeHomeEntity itemData = entity;
        // The cast requires the callback to be a HouseListCallback; any other type throws
        // ClassCastException here.
        HouseListCallback houseListCallback = (HouseListCallback) itemActionCallback;
        if (NetworkStateHelper.isRepeatedClick()) {
            Logger2.warn(true, HouseListFragment.TAG, "item fast click");
            return;
        }

        HouseListFragment.jumpToHomeManagerActivity(houseListCallback.fragment, itemData);
    }
}
