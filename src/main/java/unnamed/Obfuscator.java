/*
 * Rebuilds text from a string whose first four chars form a 32-bit seed. For each later char, a
 * shift register stepped 16 times yields a 16-bit mask that is XORed with it.
 */
package unnamed;

public class Obfuscator
{

    public static String DecodeString(String encodedString)
    {
        // Input shorter than four chars fails here with a negative capacity.
        StringBuffer sb = new StringBuffer(encodedString.length() - 4);
        // Only the low byte of chars 1 to 3 is used. Char 0 is shifted whole, so its high bits
        // fall off the int.
        int shift = (encodedString.charAt(0) << 24) | (encodedString.charAt(1) & 0xFF) << 16 | (encodedString.charAt(2) & 0xFF) << 8 | encodedString.charAt(3) & 0xFF;

        for(int i = 4; i < encodedString.length(); i++)
        {
            int k = 1 << 15;
            int j = 0;

            for(int l = 0; l < 16; l++)
            {
                if((shift & 1) == 1)
                {
                    shift = ((shift ^ 0x80000057) >> 1) | 0x80000000;
                    j |= k;
                }
                else
                {
                    shift >>= 1;
                }

                k >>= 1;
            }

            sb.append((char)(encodedString.charAt(i) ^ j));
        }
        return new String(sb);
    }
}
