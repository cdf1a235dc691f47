/*
 * Performs a blocking HTTP GET and returns the response body as one string, or an empty string on
 * any failure. The two shorter methods only fill in defaults and delegate to fetchTextWithHeaders.
 * That method builds the connection, applies the headers, reads the body line by line and releases
 * the reader and connection in its finally block.
 */
package protect.eye.filterv.http;

import base.common.util.IoUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;

public class HttpFetcher {

    /**
     * Shared by every call; the User-Agent header is sent only when this holds at least one
     * character.
     */
    private static String userAgent = "";

    public static String fetchText(String siteUrl) {
        return fetchTextFlagged(siteUrl, false);
    }

    public static String fetchTextFlagged(String siteUrl, boolean noResponseCheck) {
        return fetchTextWithHeaders(siteUrl, noResponseCheck, null);
    }

    public static String fetchTextWithHeaders(String siteUrl, boolean noResponseCheck, Map<String, String> requestHeaders) {
        HttpURLConnection conn = null;

        InputStreamReader isr = null;

        BufferedReader br = null;

        try {
            conn = (HttpURLConnection) new URL(siteUrl).openConnection();
            if (userAgent.length() > 0) {
                conn.setRequestProperty("User-Agent", userAgent);
            }
            conn.setRequestProperty("Accept-Encoding", "utf-8");
            // Caller headers are applied after the fixed ones, so a caller entry with the same
            // name replaces them.
            if (requestHeaders != null) {
                Iterator<String> iter = requestHeaders.keySet().iterator();
                while (iter.hasNext()) {
                    String curHeader = iter.next();
                    conn.setRequestProperty(curHeader, requestHeaders.get(curHeader));
                }
            }
            conn.setDoInput(true);
            conn.setDoOutput(false);
            // Connecting and each read are bounded at six seconds.
            conn.setConnectTimeout(6000);
            conn.setReadTimeout(6000);
            conn.setRequestMethod("GET");
            conn.setUseCaches(false);
            conn.connect();
            // The body is decoded with the platform default charset. An error status makes
            // getInputStream throw, which leads to the empty-string return.
            isr = new InputStreamReader(conn.getInputStream());
            br = new BufferedReader(isr);

            // Lines are concatenated without separators
            String pageText = "";
            String dataText;
            while ((dataText = br.readLine()) != null) {
                // readLine strips line terminators, so a body of "a\nb" yields "ab".
                pageText = pageText + dataText;
            }
            return pageText;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return "";
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            // This runs on success and failure alike, after the return value has been computed.
            IoUtils.closeQuietly(br);
            IoUtils.closeQuietly(isr);
            if (conn != null) {
                try {
                    conn.disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
