/*
 * Starts ResultAnswersActivity from the result screen with an intent that carries no extras. The
 * result screen is not finished, so Back returns to it.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.ResultActivity;
import com.renlerel.ccc.ResultAnswersActivity;

public class ResultAnswersListener implements View.OnClickListener {
    public final ResultActivity activity;

    public ResultAnswersListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent resultIntent = new Intent(activity, ResultAnswersActivity.class);
        activity.startActivity(resultIntent);
    }
}
