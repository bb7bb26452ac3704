/*
 * The check is a plain string hash. With content "a", signature "b" and device id "c",
 * "abc".hashCode() is 96354, so extra must be "17862". A negative hash gives eight hex digits, and
 * a null part is concatenated as "null".
 */
package unnamed;

public final class LicenseValidator {
    /** The record's own check: extra is the hex hashCode of content + signature + device id. */
    public static boolean validate(String content, String signature, String deviceId, String extra) {
        return Integer.toHexString((content + signature + deviceId).hashCode()).equals(extra);
    }
}
