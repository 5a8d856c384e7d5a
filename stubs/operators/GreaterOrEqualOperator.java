/* Stand-in for DivKit's comparison operator token. */
package operators;

public final class GreaterOrEqualOperator extends ComparisonOperator {
}
