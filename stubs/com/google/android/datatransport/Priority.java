/* Stand-in for the transport library's event priority. */
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    HIGHEST
}
