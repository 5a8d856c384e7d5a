/* Stand-in for the components library's Provider: hands out one value. */
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
