/* Stand-in for DivKit's Color expression value type. */
package com.yandex.div.evaluable.types;

public class Color {
}
