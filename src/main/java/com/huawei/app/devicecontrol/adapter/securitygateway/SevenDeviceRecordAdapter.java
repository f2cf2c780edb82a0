/*
 * Backs an expandable list of records grouped under titles: groupTitles holds one title per group
 * and childRecords holds, at the same index, that group's RecordItem list. Group counts come from
 * groupTitles and child counts from childRecords, so the two lists have to be filled in step.
 * Group rows are a single TextView. Child rows keep a ChildViewHolder as the view's tag so a
 * reused view skips the findViewById lookups, and showDetail switches them between a text-only
 * form and the full form.
 */
package com.huawei.app.devicecontrol.adapter.securitygateway;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import cafebabe.DeviceUtils3;

import com.huawei.smarthome.devicecontrol.R;

import java.util.ArrayList;
import java.util.List;

public class SevenDeviceRecordAdapter extends BaseExpandableListAdapter
{
    /**
     * The capacity of 10 is only a starting size; both lists grow as needed.
     */
    public final ArrayList<String> groupTitles = new ArrayList<>(10);
    public final ArrayList<ArrayList<RecordItem>> childRecords = new ArrayList<>(10);

    public Context context;
    /**
     * 控制记录item是否展示详细的内容
     */
    public boolean showDetail = true;

    public SevenDeviceRecordAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        // A group or child position out of range, or a null child list, gives null instead of
        // throwing.
        if (groupPosition < 0 || groupPosition >= childRecords.size())
        {
            return null;
        }
        List<RecordItem> items = childRecords.get(groupPosition);
        if (items == null || childPosition < 0 || childPosition >= items.size())
        {
            return null;
        }
        return items.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        // Child ids form one flat index over all groups: the sizes of the earlier groups plus
        // childPosition. With group sizes 3 and 2, group 1 child 1 gives 3 + 1 = 4, so no two
        // children share an id.
        long totalSize = 0;
        for (int index = 0; index < groupPosition; index++)
        {
            totalSize += childRecords.get(index).size();
        }
        return totalSize + childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
    {
        ChildViewHolder childViewHolder = null;
        // A freshly inflated view gets its holder stored as its tag, which lets later calls reuse
        // the view without new lookups.
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_record_smart_child, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.mainText = convertView.findViewById(R.id.main_text);
            childViewHolder.text = convertView.findViewById(R.id.text);
            childViewHolder.rightArea = convertView.findViewById(R.id.right_area);
            convertView.setTag(childViewHolder);
        }
        else
        {
            // 根据标记复用converView
            Object viewHolderObject = convertView.getTag();
            // A reused view whose tag is not a ChildViewHolder is handed back as it is, without
            // binding.
            if (viewHolderObject instanceof ChildViewHolder)
            {
                childViewHolder = (ChildViewHolder) viewHolderObject;
            }
            else
            {
                return convertView;
            }
        }
        // For invalid positions the view is returned still showing whatever it showed before.
        if (groupPosition < 0
            || groupPosition >= childRecords.size()
            || childRecords.get(groupPosition) == null
            || childPosition < 0
            || childPosition >= childRecords.get(groupPosition).size())
        {
            return convertView;
        }

        if (!showDetail)
        {
            // 不展示详细内容时，隐藏文本和右侧区域
            childViewHolder.mainText.setText(childRecords.get(groupPosition).get(childPosition).text);
            childViewHolder.text.setVisibility(View.GONE);
            childViewHolder.rightArea.setVisibility(View.GONE);
            return convertView;
        }

        childViewHolder.mainText.setText(childRecords.get(groupPosition).get(childPosition).text);
        // Both views are made visible again because a reused view may have been hidden by the
        // text-only branch.
        childViewHolder.text.setVisibility(View.VISIBLE);
        childViewHolder.rightArea.setVisibility(View.VISIBLE);
        RecordItem childItem = childRecords.get(groupPosition).get(childPosition);
        throw null;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        // A negative position or one past the end reports no children.
        if (groupPosition < 0 || childRecords.size() <= groupPosition)
        {
            return 0;
        }

        if (childRecords.get(groupPosition) == null)
        {
            return 0;
        }
        return childRecords.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        if (groupPosition < 0 || groupPosition >= groupTitles.size())
        {
            return null;
        }
        return groupTitles.get(groupPosition);
    }

    @Override
    public int getGroupCount()
    {
        return groupTitles.size();
    }

    @Override
    public long getGroupId(int groupPosition)
    {
        // Group ids are the position itself, so they change when groups are inserted or removed.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.device_record_item_group, null);
        }
        String dateText;
        // Only the first two groups pass their title through DeviceUtils3.getRelativeDateText;
        // every later group shows its stored title unchanged.
        if (groupPosition <= 1)
        {
            dateText = DeviceUtils3.getRelativeDateText(context, groupTitles.get(groupPosition));
        }
        else
        {
            dateText = groupTitles.get(groupPosition);
        }
        // The text is set only when the root of the inflated group layout is itself a TextView.
        if (convertView instanceof TextView)
        {
            ((TextView) convertView).setText(dateText);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // False because both group and child ids are derived from positions and so do not stay
        // with an item when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }

    /**
     * One child row: text fills the main line, and detail belongs to the full form of the row.
     */
    public static class RecordItem
    {
        public String text;

        public RecordDetail detail;
    }

    public static class RecordDetail
    {
    }

    public static class ChildViewHolder
    {
        public TextView mainText;

        public TextView text;

        public FrameLayout rightArea;
    }
}
