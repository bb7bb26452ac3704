/*
 * Turns a Base64 X.509 key text into an RSA PublicKey and checks SHA1withRSA signatures over the
 * UTF-8 bytes of the signed data. Every failure comes back as null or false rather than as an
 * exception. A separate in-memory set lists signatures that count as revoked, and isRevoked is an
 * exact string lookup in that set, independent of verify.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashSet;
import java.util.Set;

/** Checks the store's RSA signature on purchase data. */
public final class SignatureVerifier {
    /** Signatures of purchases that were refunded or shared; a revoked one unlocks nothing. */
    public static final Set<String> revoked = new HashSet<>();

    /** The RSA public key that a Base64 X.509 text holds, or null where it holds none. */
    public static PublicKey publicKey(String base64Key) {
        // Catching Exception treats bad Base64, which makes Base64.decode throw
        // IllegalArgumentException, the same as a spec that holds no key or a missing RSA
        // provider.
        try {
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT)));
        } catch (Exception e) {
            return null;
        }
    }

    /** False on any bad input: no key, no data, a signature that is not Base64 or does not match. */
    public static boolean verify(String base64Key, String signedData, String signature) {
        // The key is rebuilt from its text on every call, so a bad key text makes every verify
        // return false.
        PublicKey key = publicKey(base64Key);
        if (key == null || signedData == null || signature == null) {
            return false;
        }
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            // The signature is Base64-decoded the same way as the key. A decoding error lands in
            // the catch, and a signature that does not match returns false from verify.
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isRevoked(String signature) {
        return revoked.contains(signature);
    }
}
