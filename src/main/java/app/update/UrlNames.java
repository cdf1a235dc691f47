package app.update;

/**
 * A file name for a download address that has none of its own: the address's hash, as an apk.
 */
public class UrlNames {

    public static String toName(String url) {
        return Integer.toHexString(url.hashCode()) + ".apk";
    }
}
