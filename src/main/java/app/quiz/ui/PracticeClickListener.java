/*
 * Starts StudyActivity with the type extra set to practice. StudyClickListener opens the same
 * activity and differs only in that value.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.MainActivity;
import com.renlerel.ccc.StudyActivity;

public class PracticeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public PracticeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StudyActivity.class);
        intent.putExtra("type", "practice");
        activity.startActivity(intent);
    }
}
