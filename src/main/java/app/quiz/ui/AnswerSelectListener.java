/*
 * Records the option picked on one pager page, then asks the owning adapter to mark that page's
 * buttons against the stored correct answer.
 */
package app.quiz.ui;

import com.renlerel.ccc.RenlerelRadioButton;
import com.renlerel.ccc.StudyQuestionsActivity;

public class AnswerSelectListener implements OptionSelectedListener {

    public final int position;
    public final StudyQuestionsActivity.QuestionPagerAdapter outer;
    public final RenlerelRadioButton[] buttons;

    public AnswerSelectListener(StudyQuestionsActivity.QuestionPagerAdapter outer, int position, RenlerelRadioButton[] buttons) {
        this.outer = outer;
        this.position = position;
        this.buttons = buttons;
    }

    @Override
    public void onOptionSelected(int id) {
        // Keyed by page position, so a second pick on the same page replaces the first one.
        outer.activity.selectedAnswers.put(position, id);
        outer.showAnswer(buttons, outer.activity.questions.get(position).answer);
    }
}
