/*
 * Builds share text for the question on the pager's current page and sends it through a plain-text
 * ACTION_SEND intent. The text lists the question and options A and B, adds C and D only when they
 * are not empty, and adds the answer when the second dialog item is checked. It ends with a store
 * link built from the app's package name.
 */
package app.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

public class ShareOptionListener implements DialogInterface.OnClickListener {
    public final ShareButtonListener owner;
    public ShareOptionListener(ShareButtonListener owner){
        this.owner = owner;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The cast gives access to the list view, whose checked row holds the option the user
        // picked.
        AlertDialog alert = (AlertDialog) dialog;
        // get selected items
        int selectedPosition = alert.getListView().getCheckedItemPosition();
        Question question = owner.activity.questions.get(owner.activity.pager.getCurrentItem());
        String share = question.text +
                "\n[A] " + question.optionA ;
        share = share + "\n[B] " + question.optionB ;
        // A two-option question leaves C and D empty, so its text has only the [A] and [B] lines.
        if(!question.optionC.isEmpty()){
            share = share + "\n[C] " + question.optionC;
        }
        if(!question.optionD.isEmpty()){
            share = share + "\n[D] " + question.optionD ;
        }
        // A checked position of -1 means nothing is checked; 0 and -1 share question and options
        // only, while 1 also appends the answer and its text.
        switch (selectedPosition) {
            case 0:
            case -1:
                break;
            case 1:
                share = share + "\nAnswer : [" + question.answer + "] " + question.answerText;
                break;
        }
        share = share + "\n Get more CCC Questions" + "\n" + "http://play.google.com/store/apps/details?id=" + owner.activity.getApplication().getPackageName();
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, share);
        shareIntent.setType("text/plain");
        owner.activity.startActivity(shareIntent);


    }
}
