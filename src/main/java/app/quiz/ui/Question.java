/*
 * A plain data holder with public, directly assigned fields and no constructor or checks, so unset
 * fields stay null or zero.
 */
package app.quiz.ui;

/**
 * One row of the questions table as QuizDataSource reads it; answerText is the text of the option
 * that answer names.
 */
public class Question {
    public int id;
    public String text;
    public String optionA;
    public String optionB;
    public String optionC;
    public String optionD;
    public String answer;
    public String description;
    public String answerText;
}
