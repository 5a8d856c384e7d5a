package app.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.serial.codec.Serializers;
import app.serial.codec.UnknownFieldException;
import app.serial2.InlineReader;
import app.serial2.ValueWriter;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class SerializersTest {

    @Test
    public void primitiveSerializersWriteAndReadTheirOwnKind() {
        assertSame(PrimitiveKindEntry.INT, Serializers.intCodec.getDescriptor().getKind());
        assertSame(PrimitiveKindEntry.DOUBLE, Serializers.doubleCodec.getDescriptor().getKind());
        assertNotSame(PrimitiveKindEntry.LONG, Serializers.floatCodec.getDescriptor().getKind());

        List<String> written = new ArrayList<>();
        ValueWriter writer = (ValueWriter) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ValueWriter.class}, (p, m, a) -> written.add(m.getName() + "=" + a[0]));
        Serializers.longCodec.serialize(writer, 5);
        Serializers.floatCodec.serialize(writer, 1.5);
        assertEquals(List.of("encodeLong=5", "encodeFloat=1.5"), written);

        InlineReader reader = (InlineReader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {InlineReader.class}, (p, m, a) -> m.getName().equals("asInt") ? (Object) 42 : 2.5);
        assertEquals(42, Serializers.intCodec.deserialize(reader));
        assertEquals(2.5, Serializers.doubleCodec.deserialize(reader));
    }

    @Test
    public void unknownFieldMessageNamesTheIndex() {
        assertEquals("An unknown field for index 3", new UnknownFieldException(3).getMessage());
    }
}
