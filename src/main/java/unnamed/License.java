/*
 * Holds a licence record's four strings unchanged, plus a state that later steps may replace,
 * since state alone is not final. The key is decoded anew for every instance through
 * SignatureVerifier.publicKey, so each License costs one KeyFactory call.
 */
package unnamed;

import java.security.PublicKey;

/** A licence record split into its parts, with the app's public key that its signature is checked with. */
public final class License {
    public final String content;
    public final String signature;
    public final String deviceId;
    public final String extra;
    public LicenseState state;
    /** Null where the key text is no key. */
    public final PublicKey key = SignatureVerifier.publicKey(Strings.get(-43023693571697L));

    public License(String content, String signature, String deviceId, String extra, LicenseState state) {
        this.content = content;
        this.signature = signature;
        this.deviceId = deviceId;
        this.extra = extra;
        this.state = state;
    }
}
