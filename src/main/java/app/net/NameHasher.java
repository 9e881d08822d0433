package app.net;

import java.security.MessageDigest;

/** A stable, file-name-safe name for a URL: the hex MD5 of its text. */
public final class NameHasher {
    public static final NameHasher DEFAULT = new NameHasher();

    public String hash(String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
