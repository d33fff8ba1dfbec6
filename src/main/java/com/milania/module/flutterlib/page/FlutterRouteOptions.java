/*
 * Carries a Flutter page name, optional arguments and a transition type, and can be parcelled so
 * that it can cross Android component boundaries. Instances are built either directly or through
 * Builder, and the fields are final after construction.
 */
package com.milania.module.flutterlib.page;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

public class FlutterRouteOptions implements Parcelable {

    /**
     * Shared default that points to route "/" with no arguments and transition type 0.
     */
    public static final FlutterRouteOptions DEFAULT = new Builder("/").build();

    @NonNull
    public final String pageName;

    @Nullable
    public final Object args;

    public final int transitionType;


    /**
     * Reads the fields in the same order as writeToParcel writes them, so the two methods must
     * change together.
     */
    protected FlutterRouteOptions(Parcel in) {
        pageName = in.readString();
        args = in.readSerializable();
        transitionType = in.readInt();
    }

    public static final Creator<FlutterRouteOptions> CREATOR = new Creator<FlutterRouteOptions>() {
        @Override
        public FlutterRouteOptions createFromParcel(Parcel in) {
            return new FlutterRouteOptions(in);
        }

        @Override
        public FlutterRouteOptions[] newArray(int size) {
            return new FlutterRouteOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pageName);
        // Arguments that are not Serializable are written as null, so they come back as null after
        // a parcel round trip.
        if (args instanceof Serializable) {
            dest.writeSerializable((Serializable) args);
        } else {
            dest.writeSerializable(null);
        }
        dest.writeInt(transitionType);
    }

    public static class Builder {

        @Nullable
        Object args;

        @NonNull
        String pageName;

        /**
         * Starts at 0, matching DEFAULT, unless setTransitionType changes it.
         */
        int transitionType = 0;

        public Builder(@NonNull String pageName) {
            this.pageName = pageName;
        }

        public Builder setArgs(@Nullable Object args) {
            this.args = args;
            return this;
        }

        @Nullable
        public Object getArgs() {
            return args;
        }

        @NonNull
        public String getPageName() {
            return pageName;
        }

        public int getTransitionType() {
            return transitionType;
        }

        public Builder setTransitionType(int transitionType) {
            this.transitionType = transitionType;
            return this;
        }

        /**
         * Each call creates a new immutable instance from the builder's current values, so the
         * builder can be reused.
         */
        public FlutterRouteOptions build() {
            return new FlutterRouteOptions(pageName, args, transitionType);
        }
    }

    public FlutterRouteOptions(@NonNull String pageName, @Nullable Object args, int transitionType) {
        this.args = args;
        this.pageName = pageName;
        this.transitionType = transitionType;
    }
}
