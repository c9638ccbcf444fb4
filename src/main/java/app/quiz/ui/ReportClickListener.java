/*
 * Opens ReportActivity for the question on the current pager page and passes that question's id as
 * the id extra.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.ReportActivity;
import com.renlerel.ccc.StudyQuestionsActivity;

public class ReportClickListener implements View.OnClickListener {
    public final StudyQuestionsActivity activity;

    public ReportClickListener(StudyQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReportActivity.class);
        // The pager index is also the index into questions, so both must hold pages in the same
        // order.
        intent.putExtra("id", activity.questions.get(activity.pager.getCurrentItem()).id);
        activity.startActivity(intent);
    }
}
