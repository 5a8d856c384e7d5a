package app.serial;

/**
 * Base class of the polymorphic kinds.
 */
public abstract class PolymorphicKind extends androidx.appcompat.app.a_2 {

	/**
	 * Passes the value straight to the shared kind base class.
	 */
	public PolymorphicKind(int value) {
		super(value);
	}
}
