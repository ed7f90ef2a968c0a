/*
 * Holds one gallery entry and flattens it into a Parcel so it can cross a Bundle and come back as
 * an equal object. The Parcel constructor and writeToParcel must handle the fields in the same
 * order: id, date, path, width, height, resId, selected. The public constructor leaves resId at 0
 * and selected false until a caller sets them.
 */
package com.TelvaNix.CutPaste.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A saved image in the gallery list. Parcelable so the list can go into a Bundle.
 */
public class MediaItem implements Parcelable {

    private int id;
    private long dateModified;
    private String path;
    public int width;
    public int height;
    public int resId;
    public boolean selected;

    public MediaItem(int id, long date, String path, int width, int height) {
        this.id = id;
        this.dateModified = date;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads must mirror writeToParcel exactly; one field out of order shifts every later value.
     */
    protected MediaItem(Parcel in) {
        id = in.readInt();
        dateModified = in.readLong();
        path = in.readString();
        width = in.readInt();
        height = in.readInt();
        resId = in.readInt();
        // The boolean travels as one byte, 1 for true and 0 for false, so any nonzero byte reads
        // back as true.
        selected = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    public long getDateModified() {
        return dateModified;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(dateModified);
        dest.writeString(path);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(resId);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    /**
     * Android uses CREATOR to rebuild single items and arrays of them when the Bundle is unpacked.
     */
    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
