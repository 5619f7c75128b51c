package stub;

/**
 * Stub server routes (not app code): filled by the issue that owns them.
 */
public final class GoodsRoutes {
    private GoodsRoutes() {
    }

    public static void install() {
    }
}
