/*
 * Starts StudyActivity with the type extra set to study. PracticeClickListener opens the same
 * activity with practice instead.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.MainActivity;
import com.renlerel.ccc.StudyActivity;

public class StudyClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public StudyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StudyActivity.class);
        intent.putExtra("type", "study");
        activity.startActivity(intent);
    }
}
