/* Stand-in for RecyclerView.State under its shrunk name: the list's state handed to a layout manager (type only here). */
package androidx.recyclerview.widget;

public class w0_2 {
}
