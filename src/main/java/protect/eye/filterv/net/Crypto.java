package protect.eye.filterv.net;

import protect.eye.filterv.http.HttpFetcher;

/**
 * Loads the remote config's body from its address; "" when it can't be had.
 */
public class Crypto {

    public static String decrypt(String url) {
        return HttpFetcher.fetchText(url);
    }
}
