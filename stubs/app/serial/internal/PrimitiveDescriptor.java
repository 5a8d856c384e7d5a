/* Stand-in for kotlinx.serialization's PrimitiveSerialDescriptor: a name and a primitive kind, no elements. */
package app.serial.internal;

import app.serial.PrimitiveKindEntry;
import app.serial.SerialDescriptor;
import java.util.Collections;
import java.util.List;

/**
 * Has no equals or hashCode, so it compares by identity, unlike the library's primitive
 * descriptor, which counts two with the same serial name and kind as equal.
 */
public final class PrimitiveDescriptor implements ElementDescriptor {
    public final String serialName;
    public final PrimitiveKindEntry kind;

    public PrimitiveDescriptor(String serialName, PrimitiveKindEntry kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public androidx.appcompat.app.a_2 getKind() {
        return kind;
    }

    @Override
    public int getElementsCount() {
        return 0;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public int getElementIndex(String name) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public String getElementName(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public List getElementAnnotations(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public boolean isElementOptional(int index) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public List getAnnotations() {
        return Collections.emptyList();
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isNullable() {
        return false;
    }

    @Override
    public String toString() {
        return "PrimitiveDescriptor(" + serialName + ")";
    }
}
