package app.serial;

/**
 * Base class of the structure kinds.
 */
public abstract class StructureKind extends androidx.appcompat.app.a_2 {

	/**
	 * Abstract; instances exist only through subclasses such as the entry class.
	 */
	public StructureKind(int value) {
		super(value);
	}
}
