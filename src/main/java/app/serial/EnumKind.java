package app.serial;

/**
 * Kind entries that extend the base kind directly.
 */
public final class EnumKind extends androidx.appcompat.app.a_2 {

	public static final EnumKind FIRST;

	public static final EnumKind SECOND;

	static {
		// Both entries share one value, so only reference identity separates them.
		FIRST = new EnumKind(16);
		SECOND = new EnumKind(16);
	}

	public EnumKind(int value) {
		super(value);
	}
}
