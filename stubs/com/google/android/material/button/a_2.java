/* Stand-in for a Material button listener interface that the shrunk code implements; no member of it is called. */
package com.google.android.material.button;

public interface a_2 {
}
