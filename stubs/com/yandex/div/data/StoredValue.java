/*
 * Stand-in for the layout library's StoredValue base: a named value.
 */
package com.yandex.div.data;

public abstract class StoredValue {
    public abstract String getName();
}
