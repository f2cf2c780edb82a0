/*
 * Pager adapter that also implements PageIndicatorSource and shows one title per page. It reports
 * a fixed count of three pages and wraps each page position into mData, so titles repeat when
 * mData holds fewer than three entries. mData and mInflater have no constructor and must be
 * assigned before the pager asks for pages.
 */
package com.huawei.hiscenario.ui.fragment.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import cafebabe.PageIndicatorSource;

import com.huawei.hiscenario.core.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class IndicatorAdapter extends PagerAdapter implements PageIndicatorSource {
    private static final Logger LOG = LoggerFactory.getLogger(IndicatorAdapter.class);

    public List<String> mData;
    public LayoutInflater mInflater;

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // mData must be non-empty, because the modulo divides by its size.
        int realPosition = position % mData.size();
        // Turns a negative remainder into a valid index. For example, with a size of 2, position
        // -3 gives -1, which becomes 1.
        realPosition = realPosition < 0 ? realPosition + mData.size() : realPosition;
        View view = mInflater.inflate(R.layout.hiscenario_discovery_card_banner, container, false);
        ((TextView) view.findViewById(R.id.title)).setText(mData.get(realPosition));
        // The inflated view itself is returned as the page key, which isViewFromObject matches by
        // identity.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only keys that are Views, as produced by instantiateItem, are removed from the
        // container.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public int getCount() {
        // The count stays 3 whatever the size of mData. With two titles, page 2 shows mData[0]
        // again, and with five titles the last two never appear.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
