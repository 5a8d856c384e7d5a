/* Stand-in for DivKit's Url expression value type. */
package values;

public class UrlValue {
}
