/*
 * A horizontally scrolling tab row for a ViewPager. setViewPager inflates one tab per adapter page
 * from the layout given to setCustomTabView, labels it with the page title and wires a tap to
 * switch pages. Both the page-change listener and the initial call go through markSelected, which
 * colours every tab from the TabColorizer and scrolls the chosen tab into view. For this reason
 * setCustomTabView and setCustomTabColorizer have to be called before setViewPager.
 */
package com.callevan.beautyphoto.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for a ViewPager: one per page, titled from the adapter, coloured by a TabColorizer; a tap
 * shows its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabStrip;

    private TabColorizer colorizer;

    private int tabViewLayoutId;

    private int tabViewTextViewId;

    private ViewPager viewPager;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // HorizontalScrollView takes a single direct child, so all tabs live in this one
        // LinearLayout.
        tabStrip = new LinearLayout(context);
        addView(tabStrip);
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        colorizer = tabColorizer;
    }

    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Clears the tabs from an earlier call, so the strip again holds exactly one tab per page.
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = inflate(getContext(), tabViewLayoutId, null);
            ((TextView) tab.findViewById(tabViewTextViewId)).setText(adapter.getPageTitle(i));
            // The index is looked up at click time; because tabs are added in page order, a tab's
            // child index equals its page position.
            tab.setOnClickListener(v -> viewPager.setCurrentItem(tabStrip.indexOfChild(v)));
            tabStrip.addView(tab);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markSelected(position);
            }
        });
        markSelected(pager.getCurrentItem());
    }

    private void markSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab gets the indicator colour and every other tab the divider colour,
            // both asked per position.
            tab.setBackgroundColor(i == position ? colorizer.getIndicatorColor(i)
                    : colorizer.getDividerColor(i));
        }
        // getChildAt gives null for a position with no tab, for example an adapter with no pages,
        // so the scroll is skipped then.
        View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            // Scrolls so that the selected tab's left edge lines up with the visible area, as far
            // as the scroll range allows.
            smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
