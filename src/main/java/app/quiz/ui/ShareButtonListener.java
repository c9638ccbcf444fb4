/*
 * Opens a single-choice dialog for the share button; ShareOptionListener reads the checked
 * position from the dialog's list when Share is pressed.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.view.View;

import com.renlerel.ccc.ResultAnswersActivity;

public class ShareButtonListener implements View.OnClickListener {
    public final ResultAnswersActivity activity;

    public ShareButtonListener(ResultAnswersActivity activity){

        this.activity = activity;

    }
    public void onClick(View view){

        final String[] options = {
                "Question and Options",
                "Questions, Options and Answer"
        };
        // Item 0 starts selected, so the checked position is 0 unless the user picks the second
        // option.
        new AlertDialog.Builder(activity)
                .setTitle("Select Share Options")
                .setSingleChoiceItems(options, 0, null)
                .setPositiveButton("Share", new ShareOptionListener(this))
                .show();
    }
}
