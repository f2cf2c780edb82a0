package cafebabe;

import com.huawei.smarthome.hag.view.HagDragGridView;

/**
 * Keeps the owner and grid position for an item click.
 */
public class AbilityItemClickListener implements HagDragGridView.ItemClickListener {

    public final AbilityGridManager owner;
    public final int position;

    public AbilityItemClickListener(AbilityGridManager owner, int position) {
        this.owner = owner;
        this.position = position;
    }

}
