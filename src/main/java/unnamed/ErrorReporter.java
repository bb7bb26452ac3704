/*
 * Appends the looked-up text and the exception to the caller's StringBuilder, which is changed in
 * place, then logs the result under tag.
 */
package unnamed;

public final class ErrorReporter {
    public static void report(long messageId, StringBuilder message, Exception e, String tag) {
        Logger.d(tag, message.append(Strings.get(messageId)).append(e).toString());
    }
}
