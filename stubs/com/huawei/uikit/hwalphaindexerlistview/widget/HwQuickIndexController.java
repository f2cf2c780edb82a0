// Stand-in for the uikit HwQuickIndexController (not served as a jar): only what this app calls.
package com.huawei.uikit.hwalphaindexerlistview.widget;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * Scrolls a list to the first row of the letter touched on its indexer.
 */
public class HwQuickIndexController {
    private final ListView mListView;

    private final HwAlphaIndexerListView mIndexerView;

    public HwQuickIndexController(ListView listView, HwAlphaIndexerListView indexerView) {
        mListView = listView;
        mIndexerView = indexerView;
    }

    public void setOnListen() {
        mIndexerView.setOnItemClickListener((letter, index) -> {
            ListAdapter adapter = mListView.getAdapter();
            if (!(adapter instanceof SectionIndexer)) {
                return;
            }
            SectionIndexer indexer = (SectionIndexer) adapter;
            Object[] sections = indexer.getSections();
            for (int i = 0; i < sections.length; i++) {
                if (letter.equals(sections[i])) {
                    mListView.setSelection(indexer.getPositionForSection(i));
                    return;
                }
            }
        });
    }
}
