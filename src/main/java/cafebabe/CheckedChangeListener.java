package cafebabe;

import android.widget.CompoundButton;

import com.huawei.smarthome.family.adapter.ChoiceSharedMemberAdapter;

/**
 * The check box of a row of the share member list: checking selects the row, unchecking drops it
 * from the selection; the adapter's listener hears the new selection either way. A change to the
 * state the row already has (as when a recycled row is bound) changes nothing.
 */
public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final ChoiceSharedMemberAdapter adapter;

    private final int position;

    public CheckedChangeListener(ChoiceSharedMemberAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (adapter.checkedStates.get(position) == isChecked) {
            return;
        }
        if (isChecked) {
            adapter.selectItem(position);
            return;
        }
        adapter.checkedStates.put(position, false);
        adapter.checkedCount = Math.max(0, adapter.checkedCount - 1);
        adapter.selectedIds.remove(String.valueOf(position));
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(adapter.checkedCount, adapter.selectedIds);
        }
    }
}
