/*
 * Pairs a title with an integer position so both travel as one value.
 */
package app.quiz.ui;

public class IndexedTitle{
    public int position;
    public String title;

    public IndexedTitle(int position, String title) {
        this.position = position;
        this.title = title;
    }
}
