/* Stand-in for DivKit's DateTime expression value type. */
package com.yandex.div.evaluable.types;

public class DateTime {
}
