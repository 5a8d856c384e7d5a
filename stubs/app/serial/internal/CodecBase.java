/* Stand-in for kotlinx.serialization's primitive serializer base: a Serializer of one primitive type. */
package app.serial.internal;

import app.serial.codec.Serializer;

public abstract class CodecBase implements Serializer {
}
