/* Stand-in for the library's integral primitive types, with their serial names and kinds. */
package app.serial.codec;

import app.serial.PrimitiveKindEntry;

public enum ScalarType {
    INT("kotlin.Int", PrimitiveKindEntry.INT),
    LONG("kotlin.Long", PrimitiveKindEntry.LONG);

    public final String serialName;
    public final PrimitiveKindEntry kind;

    ScalarType(String serialName, PrimitiveKindEntry kind) {
        this.serialName = serialName;
        this.kind = kind;
    }
}
