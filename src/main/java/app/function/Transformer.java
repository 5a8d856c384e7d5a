/*
 * Single-method interface that maps one Object to another, defined by the caller.
 */
package app.function;

public interface Transformer {

	public abstract Object apply(Object input);
}
