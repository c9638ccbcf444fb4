/*
 * Plain data for one category row; id keys the checked set, and iconPath names a file under icons/
 * in assets.
 */
package app.quiz.ui;

public class CategoryItem {
    public int id;
    public String title;
    public String subtitle;
    public String iconPath;
}
