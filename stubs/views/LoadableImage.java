/* Stand-in for an image loader's target view type. */
package views;

public interface LoadableImage {
}
