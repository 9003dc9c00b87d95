/*
 * Describes one sort tab, a name plus a filter string, and can be passed between screens either as
 * Serializable or as a Parcel.
 */
package com.priveria.weipa.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** A sort tab: its name and the JSON filter it adds to a list request. */
public class OrderBean implements Serializable, Parcelable {
    public String name;
    public String filter;

    public OrderBean() {
    }

    /**
     * Reads in the same order that writeToParcel writes, name then filter; changing the order on
     * only one side would swap the two values.
     */
    protected OrderBean(Parcel in) {
        name = in.readString();
        filter = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(filter);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild an OrderBean, or an array of them, from a Parcel.
     */
    public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel in) {
            return new OrderBean(in);
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }
    };
}
