/* Stand-in for a library's holder of one value. */
package holders;

public class ValueBox {
    public Object value;
}
