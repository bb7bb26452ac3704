/*
 * A process-wide static that starts null. AppHost.resetBilling sets it back to null between tests.
 */
package unnamed;

/** The device id that licence records are bound to, looked up once. */
public final class DeviceId {
    public static String value = null;
}
