/*
 * Gson model of a weather response: city identifiers, an update time, an air-quality block and a
 * list of dated records. Gson maps each JSON key named in @SerializedName onto its field; the keys
 * mix snake_case such as wea_img with camelCase such as uvIndex, so each annotation must match the
 * JSON spelling exactly. All values are strings except the nested objects and the list, and any
 * key missing from the JSON leaves its field null.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FutureWeather {

    @SerializedName("country")
    private String country;
    @SerializedName("cityid")
    private String cityid;
    @SerializedName("city")
    private String city;
    /**
     * Top-level update time, separate from the one inside aqi; both are raw strings, not parsed
     * times.
     */
    @SerializedName("update_time")
    private String updateTime;
    @SerializedName("leader")
    private String leader;
    /**
     * Single nested object; null when the aqi key is absent, so read its tips only after a null
     * check.
     */
    @SerializedName("aqi")
    private AqiDTO aqi;
    /**
     * Records in the order the JSON array lists them; this class neither sorts nor filters them,
     * and the list is null when the key is missing.
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public AqiDTO getAqi() {
        return aqi;
    }

    public String getCity() {
        return city;
    }

    public String getCityid() {
        return cityid;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<DataDTO> getData() {
        return data;
    }

    public String getLeader() {
        return leader;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setAqi(AqiDTO aqi) {
        this.aqi = aqi;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Air-quality block with its own update time and a tips string.
     */
    public static class AqiDTO {
        @SerializedName("update_time")
        private String updateTime;
        @SerializedName("air_tips")
        private String airTips;

        public String getAirTips() {
            return airTips;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setAirTips(String airTips) {
            this.airTips = airTips;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * One record of the data list; every field is a string, including numeric-looking values, so
     * arithmetic on any of them needs parsing first.
     */
    public static class DataDTO {
        /**
         * date is text as sent, not a parsed date; comparing records by it depends on that text's
         * format.
         */
        @SerializedName("date")
        private String date;
        @SerializedName("wea")
        private String wea;
        @SerializedName("wea_img")
        private String weaImg;
        /**
         * tem, tem1 and tem2 are three separate strings with no relation enforced between them
         * here.
         */
        @SerializedName("tem")
        private String tem;
        @SerializedName("tem2")
        private String tem2;
        /**
         * Declared after tem2; Gson maps by annotation value, so declaration order has no effect
         * on which JSON value lands here.
         */
        @SerializedName("tem1")
        private String tem1;
        /**
         * win_speed and win_meter are stored as separate strings with no unit conversion.
         */
        @SerializedName("win_speed")
        private String winSpeed;
        @SerializedName("win_meter")
        private String winMeter;
        @SerializedName("air")
        private String air;
        /**
         * air and air_level are separate keys; air_level is not derived from air here.
         */
        @SerializedName("air_level")
        private String airLevel;
        @SerializedName("humidity")
        private String humidity;
        @SerializedName("visibility")
        private String visibility;
        @SerializedName("rain")
        private String rain;
        @SerializedName("rain_pcpn")
        private String rainPcpn;
        /**
         * uvIndex and uvDescription use camelCase keys, unlike the snake_case keys above, so
         * renaming them to snake_case would stop them mapping.
         */
        @SerializedName("uvIndex")
        private String uvIndex;
        @SerializedName("uvDescription")
        private String uvDescription;
        /**
         * Sun and moon times are plain strings; nothing here parses or orders them.
         */
        @SerializedName("sunrise")
        private String sunrise;
        @SerializedName("sunset")
        private String sunset;
        @SerializedName("moonrise")
        private String moonrise;
        @SerializedName("moonset")
        private String moonset;
        /**
         * Key spelled moonPhrase; the annotation must keep that spelling to map.
         */
        @SerializedName("moonPhrase")
        private String moonPhrase;

        public String getAir() {
            return air;
        }

        public String getAirLevel() {
            return airLevel;
        }

        public String getDate() {
            return date;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getMoonPhrase() {
            return moonPhrase;
        }

        public String getMoonrise() {
            return moonrise;
        }

        public String getMoonset() {
            return moonset;
        }

        public String getRain() {
            return rain;
        }

        public String getRainPcpn() {
            return rainPcpn;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTem() {
            return tem;
        }

        public String getTem1() {
            return tem1;
        }

        public String getTem2() {
            return tem2;
        }

        public String getUvDescription() {
            return uvDescription;
        }

        public String getUvIndex() {
            return uvIndex;
        }

        public String getVisibility() {
            return visibility;
        }

        public String getWea() {
            return wea;
        }

        public String getWeaImg() {
            return weaImg;
        }

        public String getWinMeter() {
            return winMeter;
        }

        public String getWinSpeed() {
            return winSpeed;
        }

        public void setAir(String air) {
            this.air = air;
        }

        public void setAirLevel(String airLevel) {
            this.airLevel = airLevel;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setMoonPhrase(String moonPhrase) {
            this.moonPhrase = moonPhrase;
        }

        public void setMoonrise(String moonrise) {
            this.moonrise = moonrise;
        }

        public void setMoonset(String moonset) {
            this.moonset = moonset;
        }

        public void setRain(String rain) {
            this.rain = rain;
        }

        public void setRainPcpn(String rainPcpn) {
            this.rainPcpn = rainPcpn;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setTem(String tem) {
            this.tem = tem;
        }

        public void setTem1(String tem1) {
            this.tem1 = tem1;
        }

        public void setTem2(String tem2) {
            this.tem2 = tem2;
        }

        public void setUvDescription(String uvDescription) {
            this.uvDescription = uvDescription;
        }

        public void setUvIndex(String uvIndex) {
            this.uvIndex = uvIndex;
        }

        public void setVisibility(String visibility) {
            this.visibility = visibility;
        }

        public void setWea(String wea) {
            this.wea = wea;
        }

        public void setWeaImg(String weaImg) {
            this.weaImg = weaImg;
        }

        public void setWinMeter(String winMeter) {
            this.winMeter = winMeter;
        }

        public void setWinSpeed(String winSpeed) {
            this.winSpeed = winSpeed;
        }
    }
}
