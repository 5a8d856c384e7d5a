/* Stand-in for DivKit's Url expression value type. */
package com.yandex.div.evaluable.types;

public class Url {
}
