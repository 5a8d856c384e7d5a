/*
 * Creates four shared codecs once, when the class initializes. Int and long wrap ScalarType, and
 * float and double wrap ContainerType. Each uses FastCodec when FeatureFlags.useFastCodec is true
 * at that moment and SlowCodec otherwise. The fields are final, so a later change to the flag does
 * not swap them.
 */
package app.serial.codec;

import app.serial.internal.AbstractCodec;
import app.serial.internal.CodecBase;
import app.serial.internal.FastCodec;
import app.serial.internal.FeatureFlags;
import app.serial.internal.SlowCodec;

/**
 * Predefined serializers for primitive types.
 */
public abstract class Serializers {

    public static final CodecBase intCodec;
    public static final CodecBase longCodec;
    public static final AbstractCodec floatCodec;
    public static final AbstractCodec doubleCodec;

    static {
        intCodec = FeatureFlags.useFastCodec
                ? new FastCodec(ScalarType.INT)
                : new SlowCodec(ScalarType.INT);
    }

    static {
        longCodec = FeatureFlags.useFastCodec
                ? new FastCodec(ScalarType.LONG)
                : new SlowCodec(ScalarType.LONG);
    }

    static {
        floatCodec = FeatureFlags.useFastCodec
                ? new FastCodec(ContainerType.FLOAT)
                : new SlowCodec(ContainerType.FLOAT);
    }

    static {
        doubleCodec = FeatureFlags.useFastCodec
                ? new FastCodec(ContainerType.DOUBLE)
                : new SlowCodec(ContainerType.DOUBLE);
    }
}
