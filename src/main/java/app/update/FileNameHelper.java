/*
 * Uses the text after a URL's last slash as the file name, and falls back to UrlNames.toName when
 * there is no slash or the URL ends in one.
 */
package app.update;

import android.text.TextUtils;

public class FileNameHelper {
    public static String getFileName(String url) {
        int index = url.lastIndexOf("/");
        System.out.println("index:" + index);
        if (index == -1) {
            return UrlNames.toName(url);
        }
        String fileName = url.substring(index + 1);
        if (TextUtils.isEmpty(fileName)) {
            return UrlNames.toName(url);
        }
        return fileName;
    }
}
