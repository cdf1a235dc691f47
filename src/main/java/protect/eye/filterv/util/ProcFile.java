/*
 * A File whose path and text contents travel together through a Parcel; CREATOR rebuilds it by
 * reading the path and then the contents, the same order that writeToParcel writes them.
 */
package protect.eye.filterv.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class ProcFile extends File implements Parcelable {

    public static final Creator<ProcFile> CREATOR = new Creator<ProcFile>() {
        @Override
        public ProcFile createFromParcel(Parcel in) {
            return new ProcFile(in);
        }

        @Override
        public ProcFile[] newArray(int size) {
            return new ProcFile[size];
        }
    };

    public final String contents;

    protected ProcFile(Parcel in) {
        super(in.readString());
        contents = in.readString();
    }

    @Override
    public long length() {
        // Reports the character count of the stored contents instead of a size on disk.
        return contents.length();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getAbsolutePath());
        dest.writeString(contents);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
