/* Stand-in for DivKit's comparison operator tokens; the four kinds are its subclasses. */
package operators;

public abstract class ComparisonOperator {
}
