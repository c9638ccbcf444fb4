/*
 * Moves the practice pager one page forward, or shows a short "Last Page" toast when the final
 * question is already showing.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.PracticeQuestionsActivity;

public class PracticeNextListener implements View.OnClickListener {
    public final PracticeQuestionsActivity activity;

    public PracticeNextListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int current = activity.pager.getCurrentItem();
        // The last index is size minus one: with 10 questions, page 9 shows the toast instead of
        // moving.
        if (current == activity.questions.size() - 1) {
            Toast.makeText(activity.getApplicationContext(), "Last Page", Toast.LENGTH_SHORT).show();
        } else {
            activity.pager.setCurrentItem(current + 1);
        }
    }
}
