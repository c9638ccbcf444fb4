/*
 * Opens the question screen for the tapped category. The activity's type chooses
 * StudyQuestionsActivity or PracticeQuestionsActivity, and the category title is passed as header
 * and its id as category.
 */
package app.quiz.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renlerel.ccc.PracticeQuestionsActivity;
import com.renlerel.ccc.StudyActivity;
import com.renlerel.ccc.StudyQuestionsActivity;

public class StudyItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final StudyActivity activity;

    public StudyItemClickListener(StudyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any type other than study or practice makes a tap do nothing; position indexes
        // categories directly, so the list must show them in the same order.
        if(activity.type.equals("study")){
            Intent intent = new Intent(activity,StudyQuestionsActivity.class);
            intent.putExtra("header",activity.categories.get(position).title);
            intent.putExtra("category",activity.categories.get(position).id);
            activity.startActivity(intent);
        }
        else if(activity.type.equals("practice")){
            Intent intent = new Intent(activity,PracticeQuestionsActivity.class);
            intent.putExtra("header",activity.categories.get(position).title);
            intent.putExtra("category",activity.categories.get(position).id);
            activity.startActivity(intent);
        }
    }
}
