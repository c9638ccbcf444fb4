/*
 * Records a practice answer and reveals the correct one. Each selection stores the chosen option
 * id under this page's position in the activity's selectedAnswers. It then asks the adapter to
 * highlight the question's answer among this page's buttons.
 */
package app.quiz.ui;

import com.renlerel.ccc.RenlerelRadioButton;
import com.renlerel.ccc.PracticeQuestionsActivity;

public class PracticeOptionCheckListener implements OptionSelectedListener {
    public final PracticeQuestionsActivity.QuestionPagerAdapter adapter;
    public final int position;
    public final RenlerelRadioButton[] buttons;

    public PracticeOptionCheckListener(PracticeQuestionsActivity.QuestionPagerAdapter adapter, int position, RenlerelRadioButton[] buttons) {
        this.adapter = adapter;
        this.position = position;
        this.buttons = buttons;
    }

    @Override
    public void onOptionSelected(int optionId) {
        adapter.activity.selectedAnswers.put(position, optionId);
        adapter.highlightAnswer(buttons, adapter.activity.questions.get(position).answer);
    }
}
