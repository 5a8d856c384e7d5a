/* Stand-in for kotlinx.serialization's SerialDescriptor as the structure reader names it: the same descriptor. */
package app.serial.internal;

import app.serial.SerialDescriptor;

public interface ElementDescriptor extends SerialDescriptor {
}
