/* Stand-in for the User Messaging Platform's form error: why a consent form could not be shown. */
package com.google.android.ump;

public class FormError {
}
