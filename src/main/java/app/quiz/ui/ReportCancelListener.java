/*
 * Closes the report screen by finishing ReportActivity, without saving the typed fields or sending
 * anything.
 */
package app.quiz.ui;

import android.view.View;

import com.renlerel.ccc.ReportActivity;

public class ReportCancelListener implements View.OnClickListener {
    public final ReportActivity activity;

    public ReportCancelListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
