/*
 * Defines nine singleton primitive kind entries, from BOOLEAN to STRING, each created once in the
 * static initializer. Every entry passes the same value, 16, to its parent constructor, so that
 * value cannot tell two kinds apart; the instances themselves must be compared.
 */
package app.serial;

/**
 * An entry of [PrimitiveKind].
 */
public final class PrimitiveKindEntry extends PrimitiveKind {

	public static final PrimitiveKindEntry BOOLEAN;

	public static final PrimitiveKindEntry BYTE;

	public static final PrimitiveKindEntry CHAR;

	public static final PrimitiveKindEntry SHORT;

	public static final PrimitiveKindEntry INT;

	public static final PrimitiveKindEntry LONG;

	public static final PrimitiveKindEntry FLOAT;

	public static final PrimitiveKindEntry DOUBLE;

	public static final PrimitiveKindEntry STRING;

	static {
		BOOLEAN = new PrimitiveKindEntry(16);
		BYTE = new PrimitiveKindEntry(16);
		CHAR = new PrimitiveKindEntry(16);
		SHORT = new PrimitiveKindEntry(16);
		INT = new PrimitiveKindEntry(16);
		LONG = new PrimitiveKindEntry(16);
		FLOAT = new PrimitiveKindEntry(16);
		DOUBLE = new PrimitiveKindEntry(16);
		STRING = new PrimitiveKindEntry(16);
	}

	public PrimitiveKindEntry(int value) {
		super(value);
	}
}
