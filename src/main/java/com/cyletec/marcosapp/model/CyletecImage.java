package com.cyletec.marcosapp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image by its URL: a frame or an emoji from the API, or the user's photo as a content URI.
 */
public class CyletecImage implements Parcelable {

    private String url;

    public CyletecImage(String url) {
        this.url = url;
    }

    protected CyletecImage(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CyletecImage> CREATOR = new Creator<CyletecImage>() {
        @Override
        public CyletecImage createFromParcel(Parcel in) {
            return new CyletecImage(in);
        }

        @Override
        public CyletecImage[] newArray(int size) {
            return new CyletecImage[size];
        }
    };
}
