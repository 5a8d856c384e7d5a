/*
 * Defines four singleton structure kind entries, LIST, MAP, CLASS and OBJECT, all created in the
 * static initializer with the same value, 16.
 */
package app.serial;

/**
 * An entry of [StructureKind].
 */
public final class StructureKindEntry extends StructureKind {

	public static final StructureKindEntry LIST;

	public static final StructureKindEntry MAP;

	public static final StructureKindEntry CLASS;

	public static final StructureKindEntry OBJECT;

	static {
		LIST = new StructureKindEntry(16);
		MAP = new StructureKindEntry(16);
		CLASS = new StructureKindEntry(16);
		OBJECT = new StructureKindEntry(16);
	}

	public StructureKindEntry(int value) {
		super(value);
	}
}
