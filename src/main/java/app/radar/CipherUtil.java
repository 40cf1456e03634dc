package app.radar;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Cifrado AES-GCM de textos. Formato envuelto: `E1:` + Base64(nonce‖cifrado).
 * Sin dependencias externas (java.security/crypto de la plataforma).
 */
public abstract class CipherUtil {
    public static final SecureRandom random = new SecureRandom();

    /** "E1:…" se descifra con la clave; cualquier otro texto se devuelve tal cual. */
    public static String decrypt(SecretKey secretKey, String text) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Unprefixed text passes through unchanged, so unencrypted values stay readable. The key
        // is only checked for prefixed text.
        if (!text.startsWith("E1:")) {
            return text;
        }
        if (secretKey == null) {
            throw new IllegalArgumentException("sin clave".toString());
        }
        Base64.Decoder decoder = Base64.getDecoder();
        // Only the ends are trimmed; the basic decoder rejects whitespace or line breaks inside
        // the text.
        byte[] payload = decoder.decode(stripWhitespace(text.substring(3)).toString());
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The first 12 bytes are the nonce; the rest is ciphertext
        // plus the 128-bit tag. A wrong key or altered data fails with AEADBadTagException.
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new GCMParameterSpec(128, payload, 0, 12));
        byte[] plain = cipher.doFinal(payload, 12, payload.length - 12);
        return new String(plain, StandardCharsets.UTF_8);
    }

    public static String encrypt(SecretKey secretKey, String text) {
        try {
            byte[] nonce = new byte[12];
            // A fresh random nonce on every call, since GCM must never reuse a nonce with the same
            // key.
            random.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, nonce));
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = cipher.doFinal(bytes);
            Base64.Encoder encoder = Base64.getEncoder();
            // Layout is nonce then ciphertext, the same split decrypt expects.
            byte[] combined = Arrays.copyOf(nonce, encrypted.length + 12);
            System.arraycopy(encrypted, 0, combined, 12, encrypted.length);
            return "E1:" + encoder.encodeToString(combined);
        } catch (Throwable th) {
            // Checked exceptions escape undeclared. The RuntimeException return type only lets the
            // call be written after throw; it never returns.
            throw sneakyThrow(th);
        }
    }

    /** Quita los espacios en blanco (también los Unicode) de ambos extremos. */
    private static String stripWhitespace(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && isBlankChar(s.charAt(start))) {
            start++;
        }
        while (end > start && isBlankChar(s.charAt(end - 1))) {
            end--;
        }
        return s.substring(start, end);
    }

    private static boolean isBlankChar(char ch) {
        // isSpaceChar adds Unicode space separators, such as U+00A0, that isWhitespace excludes.
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /** Relanza cualquier excepción sin declararla. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
