/* Stand-in for an image loader's request parameters: only the type is used. */
package imaging;

public class LoadParams {
}
