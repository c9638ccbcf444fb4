/*
 * Turns the question on the current pager page into plain text and passes it to the activity's
 * clipboard helper. The answer is included only when the second dialog item was checked, and a
 * store link built from the package name is always appended.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

public class CopyDialogListener implements DialogInterface.OnClickListener {
    public final CopyClickListener owner;
    public CopyDialogListener(CopyClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ListView lw = ((AlertDialog) dialog).getListView();
        int checkedItem = lw.getCheckedItemPosition();
        // The pager index is also the index into questions, so both must hold pages in the same
        // order.
        Question q = owner.activity.questions.get(owner.activity.pager.getCurrentItem());
        String copyText = q.text + "\n[A] " + q.optionA + "\n[B] " + q.optionB;
        // Options C and D are left out when empty, so a two-option question copies only the [A]
        // and [B] lines.
        if (!q.optionC.isEmpty()) copyText += "\n[C] " + q.optionC;
        if (!q.optionD.isEmpty()) copyText += "\n[D] " + q.optionD;
        if (checkedItem == 1) {
            copyText += "\nAnswer : [" + q.answer + "] " + q.answerText;
        }
        copyText += "\n Get more CCC Questions\n";
        copyText += "http://play.google.com/store/apps/details?id=" + owner.activity.getApplication().getPackageName();
        owner.activity.copyToClipboard(copyText);
    }
}
