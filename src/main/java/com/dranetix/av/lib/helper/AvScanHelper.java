package com.dranetix.av.lib.helper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranetix.av.lib.bean.AvInfo;

import java.util.ArrayList;
import java.util.List;

public class AvScanHelper {

    public static ArrayList<ScanItem> toScanItems(List<AvInfo> list) {
        ArrayList<ScanItem> items = new ArrayList<>();
        if (list != null) {
            for (AvInfo info : list) {
                items.add(new ScanItem(info));
            }
        }
        return items;
    }

    /**
     * One scanned app as the notifications and the real-time protection page pass it on.
     */
    public static class ScanItem implements Parcelable {
        public String packageName;
        public String title;
        public String filePath;
        public String virusName;

        public ScanItem(AvInfo info) {
            packageName = info.packageName;
            title = info.title;
            filePath = info.filePath;
            virusName = info.virusName;
        }

        protected ScanItem(Parcel in) {
            packageName = in.readString();
            title = in.readString();
            filePath = in.readString();
            virusName = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(packageName);
            dest.writeString(title);
            dest.writeString(filePath);
            dest.writeString(virusName);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ScanItem> CREATOR = new Creator<ScanItem>() {
            @Override
            public ScanItem createFromParcel(Parcel in) {
                return new ScanItem(in);
            }

            @Override
            public ScanItem[] newArray(int size) {
                return new ScanItem[size];
            }
        };
    }
}
