/* Stand-in for DivKit's expression Token: only the comparison operator tokens are used, one class for each kind. */
package com.yandex.div.evaluable.internal;

public interface Token {
    interface Operator extends Token {
        interface Binary extends Operator {
            interface Comparison extends Binary {
                final class Less implements Comparison {
                }

                final class LessOrEqual implements Comparison {
                }

                final class Greater implements Comparison {
                }

                final class GreaterOrEqual implements Comparison {
                }
            }
        }
    }
}
