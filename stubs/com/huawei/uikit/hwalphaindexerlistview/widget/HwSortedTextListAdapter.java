// Stand-in for the uikit HwSortedTextListAdapter (not served as a jar): only what this app calls.
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;

import com.huawei.uikit.hwalphaindexerlistview.utils.HwTextPinyinUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A list of rows (maps) sorted by the text under the key field, with one section per first
 * letter (Chinese by its pinyin, anything else under "#").
 */
public class HwSortedTextListAdapter extends ArrayAdapter<Map<String, String>> implements SectionIndexer {
    private static final String OTHER_SECTION = "#";

    private final List<Map<String, String>> mData;

    private final String mKeyField;

    private final boolean mIsSelectSupported;

    public HwSortedTextListAdapter(Context context, int resource, int textViewResourceId,
            List<Map<String, String>> data, String keyField, boolean isSelectSupported) {
        super(context, resource, textViewResourceId, data);
        mData = data;
        mKeyField = keyField;
        mIsSelectSupported = isSelectSupported;
    }

    /**
     * The section letter of a row.
     */
    public String getSectionOf(Map<String, String> row) {
        String text = row == null ? null : row.get(mKeyField);
        if (text == null || text.isEmpty()) {
            return OTHER_SECTION;
        }
        String latin = HwTextPinyinUtil.getInstance().getPinyin(text.substring(0, 1));
        char first = latin.isEmpty() ? ' ' : Character.toUpperCase(latin.charAt(0));
        return first >= 'A' && first <= 'Z' ? String.valueOf(first).toUpperCase(Locale.ROOT) : OTHER_SECTION;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>();
        for (Map<String, String> row : mData) {
            String section = getSectionOf(row);
            if (!sections.contains(section)) {
                sections.add(section);
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        Object[] sections = getSections();
        if (sectionIndex < 0 || sectionIndex >= sections.length) {
            return 0;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (sections[sectionIndex].equals(getSectionOf(mData.get(i)))) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mData.size()) {
            return 0;
        }
        String section = getSectionOf(mData.get(position));
        Object[] sections = getSections();
        for (int i = 0; i < sections.length; i++) {
            if (sections[i].equals(section)) {
                return i;
            }
        }
        return 0;
    }
}
