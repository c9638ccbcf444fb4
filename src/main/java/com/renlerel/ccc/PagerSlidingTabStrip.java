/*
 * Builds its tabs in setViewPager, one TextView per adapter page inside a single horizontal
 * LinearLayout, and wires each tab's click to TabClickListener. A page-change listener records the
 * selected position and calls scrollToChild, which restyles every tab and scrolls the chosen one
 * to the left edge. That position is also kept across recreation through SavedState.
 */
package com.renlerel.ccc;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.quiz.ui.LayoutListener;
import app.quiz.ui.ParcelCreator;
import app.quiz.ui.TabClickListener;

/**
 * One tab per pager page, titled by the adapter's page title. The current page's tab is marked
 * and scrolled into view as the pager moves; tapping a tab selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * The scroll view's only child; tabs are added in page order, so child index equals page
     * index.
     */
    public final LinearLayout tabsContainer;
    public ViewPager pager;
    public int currentPosition;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        // Wrap-content width lets the row grow wider than the screen and be scrolled, and
        // match-parent height makes the tabs fill the strip.
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Marks the tab at position as the current one and scrolls it to offset pixels from the left.
     */
    public static void scrollToChild(PagerSlidingTabStrip strip, int position, int offset) {
        for (int i = 0; i < strip.tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) strip.tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            // The selected tab gets the fixed fill colour and white text; every other tab is
            // transparent with dark grey text.
            tab.setBackgroundColor(i == position ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
            tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
        }
        // Restyling covers every tab, but scrolling only happens when position names an existing
        // tab, so an out-of-range position leaves every tab unselected and the scroll unchanged.
        if (position < strip.tabsContainer.getChildCount()) {
            // With offset 0, as the page listener passes it, the tab's left edge lands at the
            // strip's left edge.
            strip.scrollTo(strip.tabsContainer.getChildAt(position).getLeft() - offset, 0);
        }
    }

    /**
     * The pager must already have an adapter. Its count and titles are read once here, so pages
     * added later get no tabs until this is called again.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // This is 16 dp in pixels; at density 2.0 it gives 32 px on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                scrollToChild(PagerSlidingTabStrip.this, position, 0);
            }
        });
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentPosition = currentPosition;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new ParcelCreator();
        public int currentPosition;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            // Reads the int after the superclass state, in the same order that writeToParcel
            // writes it.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }
    }
}
