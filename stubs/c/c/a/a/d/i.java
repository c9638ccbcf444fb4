// Stand-in for the pie chart library, written for this build; not the real library.
package c.c.a.a.d;

/** One pie entry: a value and its label. */
public class i {
    public final float value;
    public final String label;

    public i(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
