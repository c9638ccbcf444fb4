package app.core.text.util;

/**
 * Builds a string from a start text and the strings and numbers appended to it.
 */
public class TextAppender {
    public final StringBuilder builder;

    public TextAppender(String start) {
        builder = new StringBuilder(start);
    }

    public static TextAppender create(String start) {
        return new TextAppender(start);
    }

    public TextAppender append(String text) {
        builder.append(text);
        return this;
    }

    public TextAppender append(int number) {
        builder.append(number);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
