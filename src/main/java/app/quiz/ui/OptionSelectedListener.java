/*
 * Callback that receives the id of the option the user has just selected.
 */
package app.quiz.ui;

public interface OptionSelectedListener {
    void onOptionSelected(int optionId);
}
