/* Stand-in for DivKit's EvaluableType: the types of expression values. */
package com.yandex.div.evaluable;

public enum EvaluableType {
    INTEGER, NUMBER, BOOLEAN, STRING, DATETIME, COLOR, URL, DICT, ARRAY
}
