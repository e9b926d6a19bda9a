package com.sylelix.innosdk.utils.process;

import android.os.Parcel;
import android.os.Parcelable;

import com.sylelix.innosdk.utils.log.LogUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * A file under /proc read whole when constructed; an unreadable file gives empty content.
 */
public class ProcFile implements Parcelable {
    public final String content;

    protected ProcFile(String path) {
        String text = "";
        try {
            text = read(path);
        } catch (IOException e) {
            LogUtil.logException(e);
        }
        this.content = text;
    }

    protected ProcFile(Parcel in) {
        this.content = in.readString();
    }

    protected static String read(String path) throws IOException {
        StringBuilder output = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            String separator = "";
            while ((line = reader.readLine()) != null) {
                output.append(separator).append(line);
                separator = "\n";
            }
        }
        return output.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }
}
