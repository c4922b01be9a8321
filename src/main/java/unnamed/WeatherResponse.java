package unnamed;

import java.util.List;

public final class WeatherResponse {

    @JsonField("results")
    private List<WeatherResult> results;

    public final List<WeatherResult> getResults() {
        return results;
    }

    public static final class WeatherResult {

        @JsonField("location")
        private WeatherLocation location;

        @JsonField("now")
        private CurrentWeather now;

        @JsonField("last_update")
        private String lastUpdate;

        public final WeatherLocation getLocation() {
            return location;
        }

        public final CurrentWeather getNow() {
            return now;
        }

        public static final class WeatherLocation {

            @JsonField("id")
            private String locationId;

            @JsonField("name")
            private String locationName;

            @JsonField("country")
            private String country;

            @JsonField("path")
            private String path;

            @JsonField("timezone")
            private String timezone;

            @JsonField("timezone_offset")
            private String timezoneOffset;

            public final String getLocationId() {
                return locationId;
            }

            public final String getLocationName() {
                return locationName;
            }
        }

        public static final class CurrentWeather {

            @JsonField("text")
            private String text;

            @JsonField("code")
            private String code;

            @JsonField("temperature")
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
