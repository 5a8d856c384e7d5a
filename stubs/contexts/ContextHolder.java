/* Stand-in for Play Core's context module: holds the app context. */
package contexts;

public class ContextHolder {
    public Object context;
}
