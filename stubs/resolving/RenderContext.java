/* Stand-in for DivKit's expression resolver: only the type is used. */
package resolving;

public class RenderContext {
}
