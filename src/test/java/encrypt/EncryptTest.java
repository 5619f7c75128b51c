/*
 * Checks that Encrypt round trips text: the output changes with the time value passed in, yet
 * decryptContent needs only the encrypted string, so what the time adds must travel inside it.
 */
package encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class EncryptTest {

    @Test
    public void roundTripsFromTheStringAloneAndDiffersByTime() {
        // The content mixes non-ASCII characters and is longer than 32 bytes.
        String content = "{\"protocol\":\"user.echo\",\"text\":\"你好, socket content over 32 bytes\"}";
        String first = Encrypt.encryptContent(content, 1700000000000L);
        String second = Encrypt.encryptContent(content, 1700000000001L);

        assertFalse(first.contains("socket"));
        // Past the first 16 characters, the outputs for times 1 ms apart differ.
        assertNotEquals(first.substring(16), second.substring(16));
        assertEquals(content, Encrypt.decryptContent(first));
        assertEquals(content, Encrypt.decryptContent(second));
        // Empty content encrypts and decrypts back to the empty string.
        assertEquals("", Encrypt.decryptContent(Encrypt.encryptContent("", 5)));
    }
}
