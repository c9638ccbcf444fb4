/*
 * Advances the study pager by one page, or shows a "Last Page" toast when the pager already sits
 * on the final question.
 */
package app.quiz.ui;

import android.view.View;
import android.widget.Toast;

import com.renlerel.ccc.StudyQuestionsActivity;

public class StudyNextListener implements View.OnClickListener {
    public final StudyQuestionsActivity activity;

    public StudyNextListener(StudyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no questions, size() - 1 is -1 and never matches, so setCurrentItem(position + 1)
        // still runs.
        int position = activity.pager.getCurrentItem();
        // Position questions.size() - 1 is the last page, so a toast is shown there instead of
        // paging forward.
        if (position == activity.questions.size() - 1) {
            Toast.makeText(activity.getApplicationContext(), "Last Page", Toast.LENGTH_SHORT).show();
        } else {
            activity.pager.setCurrentItem(position + 1);
        }
    }
}
