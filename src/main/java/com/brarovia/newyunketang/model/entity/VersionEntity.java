/*
 * Reply of checkVersion, describing the release the server offers. Gson reads VersionInfo from the
 * data object. Because VersionInfo is Parcelable, the update details can be handed to another
 * screen as one object.
 */
package com.brarovia.newyunketang.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VersionEntity extends BaseEntity {
    @SerializedName("data")
    private VersionInfo data;

    public VersionInfo getData() {
        return data;
    }

    /**
     * isForceUpdate 1 means the update cannot be skipped.
     */
    public static class VersionInfo implements Parcelable {
        @SerializedName("version")
        private String version;
        @SerializedName("content")
        private String content;
        @SerializedName("downloadUrl")
        private String downloadUrl;
        @SerializedName("isForceUpdate")
        private int isForceUpdate;

        public VersionInfo(String version, String content, String downloadUrl, int isForceUpdate) {
            this.version = version;
            this.content = content;
            this.downloadUrl = downloadUrl;
            this.isForceUpdate = isForceUpdate;
        }

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getIsForceUpdate() {
            return isForceUpdate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the four fields in constructor order. createFromParcel reads them back in that
         * same order, so a new field must take the same place in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(version);
            dest.writeString(content);
            dest.writeString(downloadUrl);
            dest.writeInt(isForceUpdate);
        }

        public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
            @Override
            public VersionInfo createFromParcel(Parcel in) {
                // Java evaluates arguments from left to right, so the three reads fill version,
                // content and downloadUrl in the order they were written.
                return new VersionInfo(in.readString(), in.readString(), in.readString(), in.readInt());
            }

            @Override
            public VersionInfo[] newArray(int size) {
                return new VersionInfo[size];
            }
        };
    }
}
