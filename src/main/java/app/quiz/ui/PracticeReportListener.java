/*
 * Opens ReportActivity for the question on the pager's current page. That question's id goes in
 * the "id" extra, which ReportSubmitListener reads back when the report is sent.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.ReportActivity;

public class PracticeReportListener implements View.OnClickListener {
    public final PracticeQuestionsActivity activity;

    public PracticeReportListener(PracticeQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", activity.questions.get(activity.pager.getCurrentItem()).id);
        activity.startActivity(intent);
    }
}
