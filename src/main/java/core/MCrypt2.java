/*
 * One shared instance decrypts text with AES key and IV specs built once, each from 16 ASCII
 * characters, which gives AES-128 in CBC mode.
 */
package core;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the content assets: Base64 of AES/CBC/PKCS5Padding cipher bytes.
 */
public class MCrypt2 {
    private static final String KEY = "edustuffutmekey1";
    private static final String IV = "edustuffutmeiv01";
    private static MCrypt2 instance;

    private final SecretKeySpec keySpec = new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES");
    private final IvParameterSpec ivSpec = new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII));

    public static synchronized MCrypt2 getInstance() {
        if (instance == null) {
            instance = new MCrypt2();
        }
        return instance;
    }

    public String decrypt(String text) throws Exception {
        // A new Cipher on each call means the shared instance keeps no cipher state between calls.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
        // The MIME decoder skips line breaks in the Base64 text. Bad padding or a wrong key throws
        // to the caller.
        byte[] decrypted = cipher.doFinal(Base64.getMimeDecoder().decode(text));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
