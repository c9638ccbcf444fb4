/*
 * Opens ReportActivity for the test question on the pager's current page. Its id goes in the "id"
 * extra that ReportSubmitListener reads back when the report is sent.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.ReportActivity;
import com.renlerel.ccc.TestQuestionsActivity;

public class TestReportListener implements View.OnClickListener {
    public final TestQuestionsActivity activity;

    public TestReportListener(TestQuestionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("id", activity.questions.get(activity.pager.getCurrentItem()).id);
        activity.startActivity(intent);
    }
}
