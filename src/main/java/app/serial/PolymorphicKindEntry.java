/*
 * Defines two singleton polymorphic kind entries, FIRST and SECOND, both built with the same
 * value, 16.
 */
package app.serial;

/**
 * An entry of [PolymorphicKind].
 */
public final class PolymorphicKindEntry extends PolymorphicKind {

	public static final PolymorphicKindEntry FIRST;

	public static final PolymorphicKindEntry SECOND;

	static {
		FIRST = new PolymorphicKindEntry(16);
		SECOND = new PolymorphicKindEntry(16);
	}

	public PolymorphicKindEntry(int value) {
		super(value);
	}
}
