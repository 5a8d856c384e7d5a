package app.serial;

/**
 * Base class of the primitive kinds.
 */
public abstract class PrimitiveKind extends androidx.appcompat.app.a_2 {

	/**
	 * Abstract, so instances come only from subclasses such as the entry class.
	 */
	public PrimitiveKind(int value) {
		super(value);
	}
}
