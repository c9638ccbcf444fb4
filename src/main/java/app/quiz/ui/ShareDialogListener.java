/*
 * Builds the same text as the copy dialog for the current pager question and sends it through a
 * plain-text ACTION_SEND intent. The answer line is added only when the second item is checked.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

public class ShareDialogListener implements DialogInterface.OnClickListener {
    public final ShareClickListener owner;
    public ShareDialogListener(ShareClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ListView lw = ((AlertDialog) dialog).getListView();
        int checkedItem = lw.getCheckedItemPosition();
        Question q = owner.activity.questions.get(owner.activity.pager.getCurrentItem());
        String shareText = q.text + "\n[A] " + q.optionA + "\n[B] " + q.optionB;
        // Options C and D are left out when empty, so a two-option question shares only [A] and
        // [B].
        if (!q.optionC.isEmpty()) shareText += "\n[C] " + q.optionC;
        if (!q.optionD.isEmpty()) shareText += "\n[D] " + q.optionD;
        if (checkedItem == 1) {
            // The answer letter comes straight from the question row; for example, letter c with
            // text Paris adds Answer : [c] Paris.
            shareText += "\nAnswer : [" + q.answer + "] " + q.answerText;
        }
        shareText += "\n Get more CCC Questions\n";
        shareText += "http://play.google.com/store/apps/details?id=" + owner.activity.getApplication().getPackageName();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");

        // The intent is started directly rather than wrapped in a chooser, so the system decides
        // how the receiving app is picked.
        owner.activity.startActivity(sendIntent);
    }
}
