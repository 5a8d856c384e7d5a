/* Stand-in for DivKit's comparison operator token. */
package operators;

public final class LessOrEqualOperator extends ComparisonOperator {
}
