/*
 * Turns an input string into a 12-character key made only of the digits 1 to 9. It normalises the
 * text, mixes each byte with its index and the byte sum into two hex digits, and takes the MD5 of
 * that hex text. It then maps letters and zeros to digits and cuts out the middle. Null or empty
 * input is returned unchanged.
 */
package core;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

/**
 * Hash generation for activation key
 *
 */
public class ActivationLogic {
    @Inject
    public ActivationLogic() {
    }

    public String hashString(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }

        // Spaces are removed and the text is upper-cased first, so "ab c" and "ABC" give the same
        // key.
        s = s.trim().replaceAll(" ", "").toUpperCase();
        byte[] argArray = s.getBytes();
        StringBuilder result = new StringBuilder();
        String mflrterstr;
        int sum = getSum(argArray);
        for (int i = 0; i < argArray.length; i++) {
            // Example for "AB": the sum is 65+66=131. At i=0, 65*31=2015=0x7df keeps "df". At i=1,
            // 66*31+131=2177=0x881 keeps "81". The hex text is "DF81".
            int coded = argArray[i] * 31 + sum * i;
            mflrterstr = Integer.toHexString(coded);

            // Only the last two hex digits of each value are kept, and a leading 0 is added to
            // single-digit values. Negative values give eight hex digits and also keep only their
            // last two.
            if (mflrterstr.length() == 1) {
                result.append(0).append(mflrterstr.charAt(mflrterstr.length() - 1));
            } else {
                result.append(mflrterstr.substring(mflrterstr.length() - 2));
            }
        }
        s = result.toString().toUpperCase();

        s = md5(s);
        // After the mapping, a to f become 3 to 8 and 0 becomes 9, so the 32-character digest
        // holds only the digits 1 to 9. Characters 10 to 21 form the key.
        s = replaceLetters(s);
        s = s.substring(10, 22);

        return s;
    }

    private int getSum(byte[] array) {
        int ret = 0;
        for (int bit : array) {
            ret += bit;
        }

        return ret;
    }

    private String md5(String input) {
        MessageDigest md5 = null;
        StringBuilder out = new StringBuilder();
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] byData = md5.digest(input.getBytes("UTF-8"));
            for (int i = 0; i < byData.length; i++) {
                // OR-ing with 0x100 forces three hex digits, so substring(1, 3) yields a
                // zero-padded byte; for example 0x0a gives "10a" and then "0a".
                out.append(Integer.toHexString((byData[i] & 0xFF) | 0x100).substring(1, 3));
            }
        } catch (NoSuchAlgorithmException e) {
            System.out.println(e.getMessage());
        } catch (UnsupportedEncodingException e) {
            System.out.println(e.getMessage());
        }

        return out.toString();
    }

    private String replaceLetters(String s) {
        s = s.toLowerCase();
        s = s.replaceAll("a", "3");
        s = s.replaceAll("b", "4");
        s = s.replaceAll("c", "5");
        s = s.replaceAll("d", "6");
        s = s.replaceAll("e", "7");
        s = s.replaceAll("f", "8");
        s = s.replaceAll("0", "9");

        return s;
    }
}
