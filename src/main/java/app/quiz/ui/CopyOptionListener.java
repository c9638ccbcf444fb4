package app.quiz.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

public class CopyOptionListener implements DialogInterface.OnClickListener {
    public final CopyButtonListener owner;
    public CopyOptionListener(CopyButtonListener owner){
        this.owner = owner;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AlertDialog alert = (AlertDialog) dialog;
        // get selected items
        int selectedPosition = alert.getListView().getCheckedItemPosition();

        Question question = owner.activity.questions.get(owner.activity.pager.getCurrentItem());
        String copy = question.text +
                "\n[A] " + question.optionA ;
        copy = copy + "\n[B] " + question.optionB ;
        // Empty C and D options are omitted from the copied text.
        if(!question.optionC.isEmpty()){
            copy = copy + "\n[C] " + question.optionC;
        }
        if(!question.optionD.isEmpty()){
            copy = copy + "\n[D] " + question.optionD ;
        }
        // A checked position of -1 means nothing is checked; 0 and -1 copy question and options
        // only, while 1 adds the answer and its text.
        switch (selectedPosition) {
            case 0:
            case -1:
                break;
            case 1:
                copy = copy + "\nAnswer : [" + question.answer + "] " + question.answerText;
                break;
        }
        copy = copy + "\n Get more CCC Questions" + "\n" + "http://play.google.com/store/apps/details?id=" + owner.activity.getApplication().getPackageName();
        // The finished text goes to the clipboard instead of a share intent.
        owner.activity.copyToClipboard(copy);



    }
}
