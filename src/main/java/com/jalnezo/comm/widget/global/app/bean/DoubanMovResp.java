/*
 * Gson model of a response holding a code, a message and one data object about a single movie plus
 * a daily text. Gson fills the fields by their @SerializedName keys, mapping snake_case JSON keys
 * such as mov_title onto camelCase Java fields, and leaves any field null when its key is missing.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoubanMovResp {
    /**
     * Boxed Integer; null when absent, so compare with equals or check for null before unboxing.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    @SerializedName("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload with the movie fields; every value is kept as Gson reads it, without trimming or
     * checks.
     */
    public static class DataDTO {
        @SerializedName("daily_word")
        private String dailyWord;
        @SerializedName("mov_id")
        private String movId;
        /**
         * movYear is an Integer while movRating is a String, so rating text such as 8.5 needs
         * parsing for numeric use.
         */
        @SerializedName("mov_year")
        private Integer movYear;
        @SerializedName("mov_title")
        private String movTitle;
        @SerializedName("mov_rating")
        private String movRating;
        /**
         * mov_pic and mov_link are kept as raw strings; nothing here checks that they are URLs.
         */
        @SerializedName("mov_pic")
        private String movPic;
        @SerializedName("mov_link")
        private String movLink;
        @SerializedName("mov_director")
        private String movDirector;
        /**
         * A JSON array of strings; null when the key is absent, so callers iterating it must check
         * for null first.
         */
        @SerializedName("mov_type")
        private List<String> movType;
        @SerializedName("mov_area")
        private String movArea;
        @SerializedName("mov_text")
        private String movText;
        /**
         * The key gettime maps to a field of the same name; as an Integer it cannot hold a JSON
         * number beyond int range, and such a value fails the parse.
         */
        @SerializedName("gettime")
        private Integer gettime;
        /**
         * Key mov_intro, distinct from mov_text; both are free strings.
         */
        @SerializedName("mov_intro")
        private String movIntro;

        public String getDailyWord() {
            return dailyWord;
        }

        public Integer getGettime() {
            return gettime;
        }

        public String getMovArea() {
            return movArea;
        }

        public String getMovDirector() {
            return movDirector;
        }

        public String getMovId() {
            return movId;
        }

        public String getMovIntro() {
            return movIntro;
        }

        public String getMovLink() {
            return movLink;
        }

        public String getMovPic() {
            return movPic;
        }

        public String getMovRating() {
            return movRating;
        }

        public String getMovText() {
            return movText;
        }

        public String getMovTitle() {
            return movTitle;
        }

        /**
         * Returns the stored list itself, so changes made through it alter this object.
         */
        public List<String> getMovType() {
            return movType;
        }

        public Integer getMovYear() {
            return movYear;
        }

        public void setDailyWord(String dailyWord) {
            this.dailyWord = dailyWord;
        }

        public void setGettime(Integer gettime) {
            this.gettime = gettime;
        }

        public void setMovArea(String movArea) {
            this.movArea = movArea;
        }

        public void setMovDirector(String movDirector) {
            this.movDirector = movDirector;
        }

        public void setMovId(String movId) {
            this.movId = movId;
        }

        public void setMovIntro(String movIntro) {
            this.movIntro = movIntro;
        }

        public void setMovLink(String movLink) {
            this.movLink = movLink;
        }

        public void setMovPic(String movPic) {
            this.movPic = movPic;
        }

        public void setMovRating(String movRating) {
            this.movRating = movRating;
        }

        public void setMovText(String movText) {
            this.movText = movText;
        }

        public void setMovTitle(String movTitle) {
            this.movTitle = movTitle;
        }

        public void setMovType(List<String> movType) {
            this.movType = movType;
        }

        public void setMovYear(Integer movYear) {
            this.movYear = movYear;
        }
    }
}
