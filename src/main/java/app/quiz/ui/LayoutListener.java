/*
 * Runs once after the tab strip's first layout, setting its current position from the pager and
 * scrolling the matching tab into view.
 */
package app.quiz.ui;

import android.annotation.SuppressLint;
import android.view.ViewTreeObserver;

import com.renlerel.ccc.PagerSlidingTabStrip;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PagerSlidingTabStrip strip;

    public LayoutListener(PagerSlidingTabStrip strip) {
        this.strip = strip;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {

        // It unregisters itself first, so later layout passes do not scroll the strip again.
        strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        strip.currentPosition = strip.pager.getCurrentItem();
        PagerSlidingTabStrip.scrollToChild(strip, strip.currentPosition, 0);
    }
}
