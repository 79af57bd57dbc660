/*
 * Checks a Base64 SHA1withRSA signature over purchase data against a Base64 X.509-encoded public
 * key. verifyPurchase rejects empty inputs, parses the key, then delegates to verifySignature. A
 * malformed key raises IOException, while a malformed or non-matching signature yields false.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class SignatureVerifier {

    /**
     * A missing RSA KeyFactory is rethrown unchecked as a platform failure; a bad key encoding
     * becomes IOException for the caller to treat as rejection.
     */
    public static PublicKey parsePublicKey(String encodedPublicKey) throws IOException {
        try {
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            String msg = "Invalid key specification: " + e;
            throw new IOException(msg);
        }
    }

    /**
     * A signature that is not valid Base64 returns false instead of throwing.
     */
    public static boolean verifySignature(PublicKey publicKey, String signedData, String signature) {
        byte[] signatureBytes;
        try {
            signatureBytes = Base64.decode(signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            Signature signatureAlgorithm = Signature.getInstance("SHA1withRSA");
            signatureAlgorithm.initVerify(publicKey);
            // The bytes use the platform default charset, which is UTF-8 on Android.
            signatureAlgorithm.update(signedData.getBytes());
            if (!signatureAlgorithm.verify(signatureBytes)) {
                return false;
            }
            return true;
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    /**
     * A null or empty argument returns false before any key parsing.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) throws IOException {
        if (TextUtils.isEmpty(signature) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)) {
            return false;
        }
        PublicKey key = parsePublicKey(base64PublicKey);
        return verifySignature(key, signedData, signature);
    }

}
