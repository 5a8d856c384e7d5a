/* Stand-in for DivKit's DateTime expression value type. */
package values;

public class DateTimeValue {
}
