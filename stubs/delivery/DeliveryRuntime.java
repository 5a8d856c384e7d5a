/* Stand-in for the transport library's runtime: there is no backend here, so an upload sends nothing. */
package delivery;

public final class DeliveryRuntime {
    private static final DeliveryRuntime INSTANCE = new DeliveryRuntime();

    public final Uploader uploader = new Uploader();

    public static DeliveryRuntime current() {
        return INSTANCE;
    }

    public static final class Uploader {
        public void upload(DeliveryContext context, int attempt) {
        }
    }
}
