/*
 * Geo.Position is a plain Gson data holder for a location's coordinates and its province, city and
 * district names. Every field carries @Expose with an explicit JSON key, so it is still serialized
 * by a Gson that excludes fields without @Expose.
 */
package com.cyvofen.client.business.util;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Geo {
    public static final String TAG = Geo.class.getSimpleName();

    public static class Position {
        @Expose
        @SerializedName("longitude")
        public double longitude;

        @Expose
        @SerializedName("latitude")
        public double latitude;

        @Expose
        @SerializedName("altitude")
        public double altitude;

        @Expose
        @SerializedName("province")
        public String province;

        @Expose
        @SerializedName("city")
        public String city;

        @Expose
        @SerializedName("district")
        public String district;

        /**
         * altitude is left out of this text form.
         */
        @Override
        public String toString() {
            return "Position [longitude=" + longitude + ", latitude=" + latitude + ", province=" + province
                    + ", city=" + city + ", district=" + district + "]";
        }
    }

}
