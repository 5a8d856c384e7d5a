/* Stand-in for DivKit's Color expression value type. */
package values;

public class ColorValue {
}
