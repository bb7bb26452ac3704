/*
 * Logs at debug level the two looked-up strings with the array's length appended, never its
 * contents.
 */
package unnamed;

public final class DebugLog {
    public static void logBytes(long tagId, long messageId, byte[] bytes) {
        Logger.d(Strings.get(tagId), Strings.get(messageId) + bytes.length);
    }
}
