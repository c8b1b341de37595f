/*
 * Holds one group of permissions for display: a title, a description and the permission strings
 * the group covers. It is Parcelable so that lists of these can be stored in a Bundle, which
 * PermissionRequestDialog.newInstance does. The Parcel constructor reads the fields in the same
 * order that writeToParcel writes them: title, description, then list.
 */
package com.cyrilio.rollicon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PermissionItem implements Parcelable {

    public String permissionTitle;
    public String permissionDescription;
    public List<String> permissionList;

    public PermissionItem() {
    }

    public PermissionItem(String permissionTitle, String permissionDescription, List<String> permissionList) {
        this.permissionTitle = permissionTitle;
        this.permissionDescription = permissionDescription;
        this.permissionList = permissionList;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them; changing only one of the two
     * orders would swap title and description when an item is restored.
     */
    public PermissionItem(Parcel in) {
        permissionTitle = in.readString();
        permissionDescription = in.readString();
        permissionList = in.createStringArrayList();
    }

    /**
     * The Parcel framework uses this to rebuild items, for example when getParcelableArrayList
     * reads the dialog's arguments.
     */
    public static final Creator<PermissionItem> CREATOR = new Creator<PermissionItem>() {
        @Override
        public PermissionItem createFromParcel(Parcel in) {
            return new PermissionItem(in);
        }

        @Override
        public PermissionItem[] newArray(int size) {
            return new PermissionItem[size];
        }
    };

    public String getPermissionDescription() {
        return permissionDescription;
    }

    public List<String> getPermissionList() {
        return permissionList;
    }

    public String getPermissionTitle() {
        return permissionTitle;
    }

    public void setPermissionDescription(String permissionDescription) {
        this.permissionDescription = permissionDescription;
    }

    public void setPermissionList(List<String> permissionList) {
        this.permissionList = permissionList;
    }

    public void setPermissionTitle(String permissionTitle) {
        this.permissionTitle = permissionTitle;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(permissionTitle);
        dest.writeString(permissionDescription);
        // A null list is written as a null marker, and createStringArrayList returns null for that
        // marker.
        dest.writeStringList(permissionList);
    }
}
