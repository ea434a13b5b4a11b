/*
 * Static helpers that read a whole asset as UTF-8 text and trim whitespace from any CharSequence
 * without turning it into a String.
 */
package core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class K {

    public static String readFile(Context context, String filename) {
        try (InputStream in = context.getAssets().open(filename)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset gives null, so callers must check for it.
            return null;
        }
    }

    public static CharSequence trim(CharSequence text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        // All-whitespace input leaves start equal to end, which gives an empty sequence; a
        // no-break space is not whitespace to Character.isWhitespace, so it is kept.
        return text.subSequence(start, end);
    }
}
