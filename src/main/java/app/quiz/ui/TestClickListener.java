/*
 * Opens TestCategoryActivity to choose categories and a question count for a test, passing type
 * practice as PracticeClickListener does.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;

import com.renlerel.ccc.MainActivity;
import com.renlerel.ccc.TestCategoryActivity;

public class TestClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public TestClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TestCategoryActivity.class);
        intent.putExtra("type", "practice");
        activity.startActivity(intent);
    }
}
