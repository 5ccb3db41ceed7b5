/*
 * Holds one tutorial page's three texts, drawable id, background colour and view type, and
 * flattens them into a Parcel so that a subclass such as PermissionStep can be passed between
 * components. The Parcel constructor reads three strings and then three ints in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field must change both places
 * together, or the restored values land in the wrong fields.
 */
package com.zalledor.tutorial.library;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One page of a tutorial: its texts, image, background colour and view type.
 */
public abstract class Step implements Parcelable {

    private String title;
    private String content;
    private String summary;
    private int drawable;
    private int backgroundColor;
    private int viewType;

    /**
     * Leaves every field at null or 0, so a subclass fills it through the setters.
     */
    protected Step() {
    }

    /**
     * Reads the fields in the order that writeToParcel writes them.
     */
    protected Step(Parcel in) {
        title = in.readString();
        content = in.readString();
        summary = in.readString();
        drawable = in.readInt();
        backgroundColor = in.readInt();
        viewType = in.readInt();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * drawable and viewType have setters but no getters here; they are read only when
     * writeToParcel sends them.
     */
    public void setDrawable(int drawable) {
        this.drawable = drawable;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null and readString gives null back, so an unset text
        // survives the round trip.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(summary);
        dest.writeInt(drawable);
        dest.writeInt(backgroundColor);
        dest.writeInt(viewType);
    }
}
