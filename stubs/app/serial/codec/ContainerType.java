/* Stand-in for the library's floating-point primitive types, with their serial names and kinds. */
package app.serial.codec;

import app.serial.PrimitiveKindEntry;

public enum ContainerType {
    FLOAT("kotlin.Float", PrimitiveKindEntry.FLOAT),
    DOUBLE("kotlin.Double", PrimitiveKindEntry.DOUBLE);

    public final String serialName;
    public final PrimitiveKindEntry kind;

    ContainerType(String serialName, PrimitiveKindEntry kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
