/*
 * Click handler for one tab that moves the strip's pager to that tab's fixed position, so tapping
 * tab index 2 shows page 2.
 */
package app.quiz.ui;

import android.view.View;

import com.renlerel.ccc.PagerSlidingTabStrip;

public class TabClickListener implements View.OnClickListener {
    public final PagerSlidingTabStrip strip;
    public final int position;

    public TabClickListener(PagerSlidingTabStrip strip, int position) {
        this.strip = strip;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        strip.pager.setCurrentItem(position);
    }
}
