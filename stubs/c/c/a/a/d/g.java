// Stand-in for the pie chart library, written for this build; not the real library.
package c.c.a.a.d;

/** Pie chart data: holds the single data set. */
public class g {
    public final h set;

    public g(h dataSet) {
        this.set = dataSet;
    }
}
