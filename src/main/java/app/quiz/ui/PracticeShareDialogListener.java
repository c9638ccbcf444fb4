/*
 * Handles the Share button of the share-options dialog. It reads the checked choice, builds text
 * for the question on the pager's current page and sends it through an ACTION_SEND intent so the
 * user can pick a target app. The activity is reached through the PracticeShareListener that built
 * the dialog.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.renlerel.ccc.PracticeQuestionsActivity;

public class PracticeShareDialogListener implements DialogInterface.OnClickListener {
    public final PracticeShareListener owner;

    public PracticeShareDialogListener(PracticeShareListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Position 1 in the choice list adds the answer line with its text. Any other position
        // shares only the question and options.
        int position = ((AlertDialog) dialog).getListView().getCheckedItemPosition();
        PracticeQuestionsActivity activity = owner.activity;
        Question question = activity.questions.get(activity.pager.getCurrentItem());
        // A and B are always listed; C and D join only when non-empty.
        String shareText = question.text + "\n[A] " + question.optionA + "\n[B] " + question.optionB;
        if (!question.optionC.isEmpty()) {
            shareText += "\n[C] " + question.optionC;
        }
        if (!question.optionD.isEmpty()) {
            shareText += "\n[D] " + question.optionD;
        }
        if (position == 1) {
            shareText += "\nAnswer : [" + question.answer + "] " + question.answerText;
        }
        shareText += "\n Get more CCC Questions\n";
        shareText += "http://play.google.com/store/apps/details?id=" + owner.activity.getApplication().getPackageName();
        // The plain-text MIME type lets any app that accepts text/plain sends show up as a target.
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, shareText);
        share.setType("text/plain");
        owner.activity.startActivity(share);
    }
}
