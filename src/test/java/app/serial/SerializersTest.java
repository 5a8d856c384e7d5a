/*
 * Plain JUnit tests for the primitive codecs in Serializers and for UnknownFieldException. Each of
 * the int, long, float and double codecs is run against a ValueWriter and an InlineReader built
 * with java.lang.reflect.Proxy. Both share one array slot, so each value written is read straight
 * back and compared with the original.
 */
package app.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.serial.codec.Serializer;
import app.serial.codec.Serializers;
import app.serial.codec.UnknownFieldException;
import app.serial.codec.ValidationException;
import app.serial.encoding.InlineReader;
import app.serial.encoding.ValueWriter;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class SerializersTest {

    @Test
    public void primitiveValuesGoBackThroughTheirOwnKind() {
        Serializer[] codecs = {Serializers.intCodec, Serializers.longCodec, Serializers.floatCodec, Serializers.doubleCodec};
        PrimitiveKindEntry[] kinds = {PrimitiveKindEntry.INT, PrimitiveKindEntry.LONG, PrimitiveKindEntry.FLOAT, PrimitiveKindEntry.DOUBLE};
        // Each value is boxed as its codec's type, because the proxy returns the stored object as
        // is, and a primitive return type must match its wrapper.
        Object[] values = {7, 5L, 1.5f, 2.25};
        Object[] stored = new Object[1];
        // The writer keeps the one value it is given; the reader hands it back, as the type its call asks for.
        ValueWriter writer = proxy(ValueWriter.class, (p, m, a) -> stored[0] = a[0]);
        InlineReader reader = proxy(InlineReader.class, (p, m, a) -> stored[0]);
        for (int i = 0; i < codecs.length; i++) {
            // Each codec's descriptor must report the very same kind constant.
            assertSame(kinds[i], codecs[i].getDescriptor().getKind());
            codecs[i].serialize(writer, values[i]);
            assertEquals(values[i], codecs[i].deserialize(reader));
        }
        // The long codec's serial name is the Kotlin type name.
        assertEquals("kotlin.Long", Serializers.longCodec.getDescriptor().getSerialName());
    }

    @Test
    public void anUnknownFieldIsAValidationErrorNamingItsIndex() {
        // The result is assigned to IllegalArgumentException, so ValidationException must be a
        // subtype of it, and UnknownFieldException must be a ValidationException.
        IllegalArgumentException error = assertThrows(ValidationException.class, () -> {
            throw new UnknownFieldException(3);
        });
        assertEquals("An unknown field for index 3", error.getMessage());
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
