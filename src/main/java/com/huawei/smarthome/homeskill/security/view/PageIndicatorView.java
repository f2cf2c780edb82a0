/*
 * Draws a centered horizontal row of dots, one for each page. The constructor converts the dot
 * size and margin from dp to pixels. The paging recycler view below creates the dot views and
 * fills the dots list, then calls setSelectedPage. setSelectedPage gives the dot at the chosen
 * index the online presence drawable and every other dot the invisible one.
 */
package com.huawei.smarthome.homeskill.security.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cafebabe.PadLayoutUtil;

import java.util.List;

/**
 * Page indicator view, one dot per page
 *
 */
public class PageIndicatorView extends LinearLayout
{
    public Context context = null;

    /**
     * This holds dp only until the constructor runs; after that it holds pixels, and callers read
     * it as pixels.
     */
    public int dotSize = 10;

    public int dotMargin = 4;

    public List<View> dots = null;

    public PageIndicatorView(Context context)
    {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        dotSize = PadLayoutUtil.dpToPx(context, dotSize);
        dotMargin = PadLayoutUtil.dpToPx(context, dotMargin);
    }

    public void setSelectedPage(int selected)
    {
        // There is nothing to mark until the dots list has been filled. An index outside the list
        // leaves every dot unselected.
        if (dots == null)
        {
            return;
        }
        for (int i = 0; i < dots.size(); i++)
        {
            if (i == selected)
                dots.get(i).setBackgroundResource(android.R.drawable.presence_online);
            else
                dots.get(i).setBackgroundResource(android.R.drawable.presence_invisible);

        }
    }
}
