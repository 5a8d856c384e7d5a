/* Stand-in for the Kotlin stdlib ArrayDeque, as the pager tracker queues page positions in it. */
package collections;

public class ArrayQueue extends java.util.ArrayDeque<Object> {
}
