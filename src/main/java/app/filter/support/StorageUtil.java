/*
 * Finds mounted storage volumes by reading /proc/mounts and creates a named directory under the
 * best one. getMountedVolumes puts the primary external storage path first, then other vold-backed
 * mounts. Only when primary storage is not mounted read-write does getDirectory fall back to that
 * list, and then to the app's files directory.
 */
package app.filter.support;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.StringTokenizer;

public class StorageUtil {

    public static class StorageVolume {
        public final String path;

        StorageVolume(String path, boolean primary, boolean removable, int number) {
            this.path = path;
        }
    }

    /**
     * Puts the primary path at index 0 whenever it is added. A failure opening or reading
     * /proc/mounts returns what was gathered so far, without the fallback entry below.
     */
    public static List<StorageVolume> getMountedVolumes() {
        List<StorageVolume> ret = new ArrayList<StorageVolume>();
        String path = Environment.getExternalStorageDirectory().getPath();
        boolean mounted = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        boolean ro = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        BufferedReader bufferedReader = null;
        try {
            HashSet<String> set = new HashSet<String>();
            bufferedReader = new BufferedReader(new FileReader("/proc/mounts"));
            String line;
            int number = 1;
            while ((line = bufferedReader.readLine()) != null) {
                // Fields are device, mount point, type and options. The line "/dev/block/vold/x
                // /mnt/ext vfat ro,noatime 0 0" gives mount "/mnt/ext" and readonly true. Because
                // its device path holds "/dev/block/vold", it is added with the next number.
                if (line.contains("vfat") || line.contains("/mnt")) {
                    StringTokenizer tokens = new StringTokenizer(line, " ");
                    String unused = tokens.nextToken();
                    String mount = tokens.nextToken();
                    // A mount point already recorded is skipped, so each path appears once.
                    if (set.contains(mount)) {
                        continue;
                    }
                    String mountType = tokens.nextToken();
                    String mountFlags = tokens.nextToken();
                    List<String> mountFlag = Arrays.asList(mountFlags.split(","));
                    boolean readonly = mountFlag.contains("ro");

                    // The primary path goes to the front however late it appears in the file.
                    if (mount.equals(path)) {
                        set.add(path);
                        ret.add(0, new StorageVolume(path, false, readonly, -1));
                    } else if (line.contains("/dev/block/vold")) {
                        if (!line.contains("/mnt/secure")
                                && !line.contains("/mnt/asec")
                                && !line.contains("/mnt/obb")
                                && !line.contains("/dev/mapper")
                                && !line.contains("tmpfs")) {
                            set.add(mount);
                            ret.add(new StorageVolume(mount, false, readonly, number++));
                        }
                    }
                }
            }
            // When /proc/mounts never listed the primary path but the system reports it mounted,
            // it is still added first, read-only per the storage state.
            if (!set.contains(path) && mounted) {
                ret.add(0, new StorageVolume(path, false, ro, -1));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }
        return ret;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getDirectory(Context context, String name) {
        String ret = null;
        if (isExternalStorageMounted()) {
            File file = Environment.getExternalStorageDirectory();
            ret = ensureSubDirectory(file, name);

        } else {
            List<StorageVolume> list = getMountedVolumes();
            // With primary storage not mounted read-write, the first listed volume is used, or
            // internal app storage when the list is empty.
            File file = list.size() > 0 ? new File(list.get(0).path) : context.getFilesDir();
            ret = ensureSubDirectory(file, name);
        }
        return ret;
    }

    private static String ensureSubDirectory(File file, String name) {
        String ret = null;
        // The name is appended without a separator, so it must begin with "/": root "/sdcard" and
        // name "/app" give "/sdcard/app", while "app" gives "/sdcardapp".
        File dir = new File(file.getAbsolutePath() + name);
        if (!dir.exists()) {
            // The result of mkdirs is only printed, so the path is returned even when creation
            // fails.
            boolean success = dir.mkdirs();
            System.out.println(success);
        }

        ret = dir.getAbsolutePath();
        return ret;
    }

}
