/*
 * Moves the practice pager back one page, or shows a short "First Page" toast when page 0 is
 * already showing.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.PracticeQuestionsActivity;

public class PracticePreviousListener implements View.OnClickListener {
    public final PracticeQuestionsActivity activity;

    public PracticePreviousListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current = activity.pager.getCurrentItem();
        if (current == 0) {
            Toast.makeText(activity.getApplicationContext(), "First Page", Toast.LENGTH_SHORT).show();
        } else {
            // This branch runs only when current is above 0, so the new index never goes below 0.
            activity.pager.setCurrentItem(current - 1);
        }
    }
}
