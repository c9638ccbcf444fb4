// Stand-in for the pie chart library, written for this build; not the real library.
package c.c.a.a.j;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** Returns the colours as a new list, in the same order. */
    public static List<Integer> a(int[] colors) {
        List<Integer> list = new ArrayList<>();
        for (int color : colors) {
            list.add(color);
        }
        return list;
    }
}
