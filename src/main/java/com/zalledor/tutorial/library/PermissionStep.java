/*
 * A tutorial step that carries an array of permission names on top of the fields it inherits from
 * Step; it requires API level 23 (M). Builder fills in a single instance through chained setters
 * and returns that instance. For Parcelable, writeToParcel writes the superclass fields and then
 * the array. The Parcel constructor reads them back in that same order, and CREATOR uses it to
 * rebuild steps.
 */
package com.zalledor.tutorial.library;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.M)
public class PermissionStep extends Step implements Parcelable {

    private String permissions[];


    public String[] getPermissions() {
        return permissions;
    }

    public static class Builder {

        /**
         * build returns this same object on every call, so setters called after build still change
         * steps already handed out.
         */
        private PermissionStep step;

        public Builder() {
            step = new PermissionStep();
        }

        public PermissionStep build() {
            return step;
        }

        public PermissionStep.Builder setTitle(String title) {
            step.setTitle(title);
            return this;
        }

        public PermissionStep.Builder setContent(String content) {
            step.setContent(content);
            return this;
        }

        public PermissionStep.Builder setSummary(String summary) {
            step.setSummary(summary);
            return this;
        }

        public PermissionStep.Builder setDrawable(int drawable) {
            step.setDrawable(drawable);
            return this;
        }

        public PermissionStep.Builder setBackgroundColor(int backgroundColor) {
            step.setBackgroundColor(backgroundColor);
            return this;
        }

        public PermissionStep.Builder setPermissions(String[] permissions) {
            // The caller's array is stored by reference, so later edits to it show through.
            step.permissions = permissions;
            return this;
        }

        public PermissionStep.Builder setView(int view) {
            step.setViewType(view);
            return this;
        }
    }

    /**
     * Leaves permissions null until setPermissions is called.
     */
    public PermissionStep() {

    }

    /**
     * The reads must mirror writeToParcel's order (superclass fields first, then the array);
     * otherwise the fields are misread.
     */
    protected PermissionStep(Parcel in) {
        super(in);
        permissions = in.createStringArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(permissions);
    }

    public static final Creator<PermissionStep> CREATOR = new Creator<PermissionStep>() {
        @Override
        public PermissionStep createFromParcel(Parcel in) {
            return new PermissionStep(in);
        }

        @Override
        public PermissionStep[] newArray(int size) {
            return new PermissionStep[size];
        }
    };

}
