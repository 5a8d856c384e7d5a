/*
 * Interface describing serialized data: its name and kind, its elements by index or name, their
 * annotations, and whether it is inline or nullable.
 */
package app.serial;

import java.util.List;

/**
 * Describes serialized data: its name, kind and elements.
 */
public interface SerialDescriptor {

	String getSerialName();

	androidx.appcompat.app.a_2 getKind();

	int getElementsCount();

	SerialDescriptor getElementDescriptor(int index);

	int getElementIndex(String name);

	String getElementName(int index);

	List getElementAnnotations(int index);

	boolean isElementOptional(int index);

	List getAnnotations();

	boolean isInline();

	boolean isNullable();
}
