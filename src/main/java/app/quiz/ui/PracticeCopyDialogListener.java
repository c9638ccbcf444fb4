/*
 * Handles the Copy button of the copy-options dialog. It reads which choice is checked, builds
 * text for the question on the pager's current page and passes it to the activity's copyText. It
 * reaches the activity through the PracticeCopyListener that built the dialog.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.renlerel.ccc.PracticeQuestionsActivity;

public class PracticeCopyDialogListener implements DialogInterface.OnClickListener {
    public final PracticeCopyListener owner;

    public PracticeCopyDialogListener(PracticeCopyListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Position 1 adds the answer line with its text. Any other position copies only the
        // question and options.
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        PracticeQuestionsActivity activity = owner.activity;
        Question question = activity.questions.get(activity.pager.getCurrentItem());
        // Options A and B are always included, and C and D only when non-empty, so a two-option
        // question yields three lines before any answer line.
        String copyText = question.text + "\n[A] " + question.optionA + "\n[B] " + question.optionB;
        if (!question.optionC.isEmpty()) {
            copyText += "\n[C] " + question.optionC;
        }
        if (!question.optionD.isEmpty()) {
            copyText += "\n[D] " + question.optionD;
        }
        if (position == 1) {
            copyText += "\nAnswer : [" + question.answer + "] " + question.answerText;
        }
        // A promotional line and a store link built from the app's package name close the text
        // whichever choice was made.
        copyText += "\n Get more CCC Questions\n";
        copyText += "http://play.google.com/store/apps/details?id=" + owner.activity.getApplication().getPackageName();
        // The text goes to the clipboard instead of a send intent.
        owner.activity.copyText(copyText);
    }
}
