package app.radar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Base64;
import javax.crypto.AEADBadTagException;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import org.junit.Test;

public class CipherUtilTest {
    private static SecretKey newKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        return generator.generateKey();
    }

    @Test
    public void wrappedTextRoundTripsWithItsKeyOnly() throws Exception {
        SecretKey key = newKey();
        String wrapped = CipherUtil.encrypt(key, "lugar: casa ñ");
        assertTrue(wrapped.startsWith("E1:"));
        assertNotEquals(wrapped, CipherUtil.encrypt(key, "lugar: casa ñ"));
        assertEquals("lugar: casa ñ", CipherUtil.decrypt(key, wrapped + "\n"));
        assertThrows(AEADBadTagException.class, () -> CipherUtil.decrypt(newKey(), wrapped));
    }

    @Test
    public void damagedTextFailsAndPlainTextPassesThrough() throws Exception {
        SecretKey key = newKey();
        byte[] raw = Base64.getDecoder().decode(CipherUtil.encrypt(key, "registro").substring(3));
        raw[raw.length - 1] ^= 1;
        String damaged = "E1:" + Base64.getEncoder().encodeToString(raw);
        assertThrows(AEADBadTagException.class, () -> CipherUtil.decrypt(key, damaged));
        assertEquals("sin cifrar", CipherUtil.decrypt(null, "sin cifrar"));
        assertThrows(IllegalArgumentException.class, () -> CipherUtil.decrypt(null, "E1:AAAA"));
    }
}
