/*
 * Opens a single-choice dialog for the copy button; CopyOptionListener reads the checked position
 * from the dialog's list when Copy is pressed.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.view.View;

import com.renlerel.ccc.ResultAnswersActivity;

public class CopyButtonListener implements View.OnClickListener {
    public final ResultAnswersActivity activity;

    public CopyButtonListener(ResultAnswersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String[] options = {
                "Question and Options",
                "Questions, Options and Answer"
        };
        // Item 0 starts selected, so the checked position is 0 unless the user picks the second
        // option.
        new AlertDialog.Builder(activity)
                .setTitle("Select Copy Options")
                .setSingleChoiceItems(options, 0, null)
                .setPositiveButton("Copy", new CopyOptionListener(this))
                .show();


    }
}
