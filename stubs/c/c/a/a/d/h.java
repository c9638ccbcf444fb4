// Stand-in for the pie chart library, written for this build; not the real library.
package c.c.a.a.d;

import java.util.List;

/** A pie data set: its entries, a label and the slice colours ({@link #a}, by position). */
public class h {
    public final List<i> entries;
    public final String label;
    /** Slice colours as ARGB ints, applied by entry position and cycled; may be set later. */
    public List<Integer> a;

    public h(List<i> entries, String label) {
        this.entries = entries;
        this.label = label;
    }
}
