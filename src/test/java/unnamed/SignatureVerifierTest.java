/*
 * Signs a product JSON with a fresh 2048-bit RSA key using SHA1withRSA, then checks
 * SignatureVerifier.verify on Base64 strings of the X.509-encoded public key and of the signature.
 * Only the exact signed data under the matching key verifies. Altered data, a key string that is
 * not key material, a signature that is not Base64 and null data all give false rather than an
 * exception, since any throw would fail the test.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SignatureVerifierTest {
    @Test
    public void onlyTheSignedDataUnderItsKeyVerifies() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update("{\"productId\":\"pro_unlock\"}".getBytes(StandardCharsets.UTF_8));
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);

        assertTrue(SignatureVerifier.verify(key, "{\"productId\":\"pro_unlock\"}", signature));
        assertFalse(SignatureVerifier.verify(key, "{\"productId\":\"other\"}", signature));
        assertFalse(SignatureVerifier.verify("not a key", "{\"productId\":\"pro_unlock\"}", signature));
        assertFalse(SignatureVerifier.verify(key, "{\"productId\":\"pro_unlock\"}", "%%%"));
        assertFalse(SignatureVerifier.verify(key, null, signature));
    }
}
