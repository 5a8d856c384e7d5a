/* Stand-in for a library transition description handed to a TransitionRunner. */
package transition;

public class TransitionSpec {
}
