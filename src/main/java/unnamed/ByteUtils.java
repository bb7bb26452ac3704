/*
 * Swaps bytes from both ends toward the middle, so [1, 2, 3, 4] becomes [4, 3, 2, 1]. An empty or
 * one-byte array is left unchanged.
 */
package unnamed;

public final class ByteUtils {
    /** Reverses the bytes in place: a permutation that is its own inverse. */
    public static void permute(byte[] bytes) {
        for (int i = 0, j = bytes.length - 1; i < j; i++, j--) {
            byte b = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = b;
        }
    }
}
