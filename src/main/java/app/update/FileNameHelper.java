package app.update;

import android.text.TextUtils;

public class FileNameHelper {
    public static String getFileName(String url) {
        int index = url.lastIndexOf("/");
        System.out.println("index:" + index);
        if (index == -1) {
            return FileNameGenerator.generate(url);
        }
        String fileName = url.substring(index + 1);
        if (TextUtils.isEmpty(fileName)) {
            return FileNameGenerator.generate(url);
        }
        return fileName;
    }
}
