/*
 * Holds a single constant, mode.
 */
package unnamed;

public final class SignatureSettings {
    public static final int mode = 0;
}
