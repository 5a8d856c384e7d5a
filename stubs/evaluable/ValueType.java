/* Stand-in for DivKit's types of expression values. */
package evaluable;

public enum ValueType {
    INTEGER, NUMBER, BOOLEAN, STRING, DATETIME, COLOR, URL, DICT, ARRAY
}
