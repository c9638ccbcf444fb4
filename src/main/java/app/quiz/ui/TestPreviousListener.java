/*
 * Steps the test pager back one page, or shows a short "First Page" toast when the first question
 * is already showing.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.TestQuestionsActivity;

public class TestPreviousListener implements View.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestPreviousListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current = activity.pager.getCurrentItem();
        // Index 0 is the first page, so the pager is never asked for index -1.
        if (current == 0) {
            Toast.makeText(activity.getApplicationContext(), "First Page", Toast.LENGTH_SHORT).show();
        } else {
            activity.pager.setCurrentItem(current - 1);
        }
    }
}
