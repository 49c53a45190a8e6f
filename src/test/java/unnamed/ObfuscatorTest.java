/*
 * Checks that DecodeString throws a RuntimeException on short input, and that running it twice
 * behind the same four-character prefix returns the original text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObfuscatorTest {

    @Test(expected = RuntimeException.class)
    public void shortInputThrows() {
        Obfuscator.DecodeString("abc");
    }

    @Test
    public void theSameSeedTwiceGivesTheTextBack() {
        String once = Obfuscator.DecodeString("k9Q2falling blocks");
        assertEquals("falling blocks", Obfuscator.DecodeString("k9Q2" + once));
    }
}
