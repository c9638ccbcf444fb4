// Stand-in for the pie chart library, written for this build; not the real library.
package c.c.a.a.c;

/** Chart description; {@link #g} is the text drawn at the chart's bottom right. */
public class c_2 {
    public String g = "";
}
