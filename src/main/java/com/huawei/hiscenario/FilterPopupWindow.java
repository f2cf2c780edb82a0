/*
 * The rows are kept in step with three indexes into houses, rooms and categories. show seeds the
 * lists and indexes from the current filters. A house check rebuilds the room row, while room and
 * category checks only record their index. Confirm maps the indexes back to the original items,
 * with null for an index outside its list. Every close goes through onDismissed, so after cancel
 * or confirm the listener is also told dismiss.
 */
package com.huawei.hiscenario;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.huawei.hiscenario.core.R;
import com.huawei.wisescenario.bean.FilterItem;
import com.huawei.wisescenario.fragment.create.FilterOptionsLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Drop-down of the device select page with three rows of options: house, room (the rooms of the
 * checked house) and category. Confirm hands the checked three to the listener; cancel and any
 * other close only tell it.
 */
public class FilterPopupWindow extends PopupWindow {
    public final Context context;

    /**
     * Null until setClickListener and again after release; every callback checks it first.
     */
    public OnFilterListener clickListener;

    public final FilterOptionsLayout houseLayout;

    public final FilterOptionsLayout roomLayout;

    public final FilterOptionsLayout categoryLayout;

    public List<FilterItem> houses = Collections.emptyList();

    /**
     * Keyed by the items in houses, so roomsOf looks rooms up with the house item itself, not with
     * a numbered copy.
     */
    public Map<FilterItem, List<FilterItem>> roomMap = Collections.emptyMap();

    /**
     * Always the rooms of the house at houseIndex, or an empty list when that house has none.
     */
    public List<FilterItem> rooms = Collections.emptyList();

    public List<FilterItem> categories = Collections.emptyList();

    /**
     * Positions in their lists; they match the option ids because numbered gives each copy its
     * position as id.
     */
    public int houseIndex;

    public int roomIndex;

    public int categoryIndex;

    /**
     * The page told about the filter choice.
     */
    public interface OnFilterListener {
        void cancel();

        void dismiss();

        void onFilterSelected(FilterItem house, FilterItem room, FilterItem category);
    }

    public FilterPopupWindow(Context context) {
        super(context);
        this.context = context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = ScenarioUtils.dpToPx(16);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(context.getResources().getColor(R.color.emui_card_panel_bg));
        houseLayout = new FilterOptionsLayout(context);
        roomLayout = new FilterOptionsLayout(context);
        categoryLayout = new FilterOptionsLayout(context);
        content.addView(houseLayout);
        content.addView(roomLayout);
        content.addView(categoryLayout);
        // Only the house row has follow-up work, since its choice decides which rooms the room row
        // lists.
        houseLayout.setOnCheckedChangeListener(this::onHouseChecked);
        roomLayout.setOnCheckedChangeListener(id -> roomIndex = id);
        categoryLayout.setOnCheckedChangeListener(id -> categoryIndex = id);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancelButton = new Button(context);
        cancelButton.setText(R.string.hiscenario_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);
        Button confirmButton = new Button(context);
        confirmButton.setText(R.string.hiscenario_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touch and focus let a tap outside or the back key close the window, which still
        // reaches onDismissed.
        setOutsideTouchable(true);
        setFocusable(true);
        setOnDismissListener(this::onDismissed);
    }

    public void setClickListener(OnFilterListener listener) {
        clickListener = listener;
    }

    /**
     * Closes the window and drops the page's listener when the page goes away.
     */
    public void release() {
        // Clearing the listener before dismiss makes onDismissed find null, so the departing page
        // gets no dismiss call.
        clickListener = null;
        dismiss();
    }

    public boolean isOpened() {
        return isShowing();
    }

    /**
     * Fills the rows, checks the options named like the current filters and shows the window
     * below the anchor.
     */
    public void show(View anchor, List<FilterItem> houseItems, Map<FilterItem, List<FilterItem>> houseRooms,
        List<FilterItem> categoryItems, FilterItem house, FilterItem room, FilterItem category) {
        houses = houseItems;
        roomMap = houseRooms;
        categories = categoryItems;
        // The rooms depend on the house, so houseIndex is found first and roomIndex is then looked
        // up in that house's rooms. For example, a house matching position 1 gives rooms =
        // roomMap.get(houses.get(1)), and the room is searched only there.
        houseIndex = indexOf(houses, house);
        categoryIndex = indexOf(categories, category);
        rooms = roomsOf(houseIndex);
        roomIndex = indexOf(rooms, room);
        houseLayout.setFilterItems(context, numbered(houses, houseIndex));
        roomLayout.setFilterItems(context, numbered(rooms, roomIndex));
        categoryLayout.setFilterItems(context, numbered(categories, categoryIndex));
        showAsDropDown(anchor);
    }

    /**
     * id is the position given by numbered, so it serves directly as the index.
     */
    private void onHouseChecked(int id) {
        houseIndex = id;
        rooms = roomsOf(id);
        // The old room index belongs to another house, so the first room is checked. With no
        // rooms, index 0 is outside the empty list and confirm sends a null room.
        roomIndex = 0;
        roomLayout.setFilterItems(context, numbered(rooms, roomIndex));
    }

    private void onCancelClick(View view) {
        if (clickListener != null) {
            clickListener.cancel();
        }
        dismiss();
    }

    private void onConfirmClick(View view) {
        if (clickListener != null) {
            // itemAt turns an index outside its list into null, so any empty row reaches the
            // listener as null.
            clickListener.onFilterSelected(itemAt(houses, houseIndex), itemAt(rooms, roomIndex),
                itemAt(categories, categoryIndex));
        }
        dismiss();
    }

    private void onDismissed() {
        if (clickListener != null) {
            clickListener.dismiss();
        }
    }

    private List<FilterItem> roomsOf(int index) {
        // An empty houses list yields no house, and then an empty room list.
        FilterItem house = itemAt(houses, index);
        List<FilterItem> houseRooms = house == null ? null : roomMap.get(house);
        return houseRooms == null ? Collections.emptyList() : houseRooms;
    }

    private static FilterItem itemAt(List<FilterItem> items, int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * Matches by name through isSameName rather than by object, so a filter item that is a
     * different object with the same name still matches. Returns 0 for a null filter or no match;
     * on an empty list that 0 is out of range and later reads as null.
     */
    private static int indexOf(List<FilterItem> items, FilterItem current) {
        if (current != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSameName(current.getValue())) {
                    return i;
                }
            }
        }
        return 0;
    }

    // Copies numbered by position (the option rows tell the checked option by its id), with the
    // option at checkedIndex checked.
    private static List<FilterItem> numbered(List<FilterItem> items, int checkedIndex) {
        // Only the copies carry the checked flag. The original items are left unchanged and remain
        // what confirm hands back.
        List<FilterItem> copies = new ArrayList<>(items.size());
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            copies.add(new FilterItem.FilterItemBuilder().value(item.getValue()).type(item.getType()).id(i)
                .tag(item.getTag()).checked(i == checkedIndex).build());
        }
        return copies;
    }
}
