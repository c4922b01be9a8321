/*
 * Gson model of a weather reply: a list of results, each with a location, current conditions and a
 * last-update string. The private fields are filled through their SerializedName keys, and only
 * some of them have getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class WeatherResponse {

    @SerializedName("results")
    private List<WeatherResult> results;

    /**
     * Returns null when the JSON has no results key, because Gson leaves missing fields unset.
     */
    public final List<WeatherResult> getResults() {
        return results;
    }

    public static final class WeatherResult {

        @SerializedName("location")
        private WeatherLocation location;

        @SerializedName("now")
        private CurrentWeather now;

        /**
         * Kept as the raw JSON string; no date parsing happens here, and no getter exposes it.
         */
        @SerializedName("last_update")
        private String lastUpdate;

        public final WeatherLocation getLocation() {
            return location;
        }

        public final CurrentWeather getNow() {
            return now;
        }

        public static final class WeatherLocation {

            @SerializedName("id")
            private String locationId;

            @SerializedName("name")
            private String locationName;

            @SerializedName("country")
            private String country;

            @SerializedName("path")
            private String path;

            @SerializedName("timezone")
            private String timezone;

            @SerializedName("timezone_offset")
            private String timezoneOffset;

            public final String getLocationId() {
                return locationId;
            }

            public final String getLocationName() {
                return locationName;
            }
        }

        public static final class CurrentWeather {

            @SerializedName("text")
            private String text;

            @SerializedName("code")
            private String code;

            /**
             * Temperature and code stay strings, so callers must parse them before doing any
             * arithmetic.
             */
            @SerializedName("temperature")
            private String temperature;

            public final String getCode() {
                return code;
            }

            public final String getTemperature() {
                return temperature;
            }

            public final String getText() {
                return text;
            }
        }
    }
}
