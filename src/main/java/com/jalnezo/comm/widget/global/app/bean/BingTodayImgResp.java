package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BingTodayImgResp {

    /**
     * Null when the JSON lacks an images key; callers picking the first record must check for null
     * and for an empty list.
     */
    @SerializedName("images")
    private List<ImagesDTO> images;
    /**
     * Single object, not a list; null when the tooltips key is missing.
     */
    @SerializedName("tooltips")
    private TooltipsDTO tooltips;

    public List<ImagesDTO> getImages() {
        return images;
    }

    public TooltipsDTO getTooltips() {
        return tooltips;
    }

    /**
     * Replaces the list reference; the list passed in is held, not copied.
     */
    public void setImages(List<ImagesDTO> images) {
        this.images = images;
    }

    public void setTooltips(TooltipsDTO tooltips) {
        this.tooltips = tooltips;
    }

    /**
     * One image record; the date fields are strings, not parsed dates, so comparing them relies on
     * their text form.
     */
    public static class ImagesDTO {
        @SerializedName("startdate")
        private String startdate;
        @SerializedName("fullstartdate")
        private String fullstartdate;
        @SerializedName("enddate")
        private String enddate;
        /**
         * url and urlbase are separate fields, each kept as given; nothing here joins them into a
         * full address.
         */
        @SerializedName("url")
        private String url;
        @SerializedName("urlbase")
        private String urlbase;
        @SerializedName("copyright")
        private String copyright;
        @SerializedName("copyrightlink")
        private String copyrightlink;
        @SerializedName("title")
        private String title;
        @SerializedName("quiz")
        private String quiz;
        /**
         * Boxed Boolean with three states: true, false, or null when the key is absent, so
         * unboxing needs a null check.
         */
        @SerializedName("wp")
        private Boolean wp;
        @SerializedName("hsh")
        private String hsh;
        /**
         * drk, top and bot are boxed Integers; a missing key yields null, and a non-integer JSON
         * number fails the parse.
         */
        @SerializedName("drk")
        private Integer drk;
        @SerializedName("top")
        private Integer top;
        @SerializedName("bot")
        private Integer bot;
        /**
         * Element type is unspecified, so Gson fills this with untyped objects such as maps,
         * lists, strings or numbers, and callers must check types before casting.
         */
        @SerializedName("hs")
        private List<?> hs;

        public Integer getBot() {
            return bot;
        }

        public String getCopyright() {
            return copyright;
        }

        public String getCopyrightlink() {
            return copyrightlink;
        }

        public Integer getDrk() {
            return drk;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getFullstartdate() {
            return fullstartdate;
        }

        /**
         * Returns the wildcard list as stored; elements read as Object, and the compiler blocks
         * adding anything but null through it.
         */
        public List<?> getHs() {
            return hs;
        }

        public String getHsh() {
            return hsh;
        }

        public String getQuiz() {
            return quiz;
        }

        public String getStartdate() {
            return startdate;
        }

        public String getTitle() {
            return title;
        }

        public Integer getTop() {
            return top;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlbase() {
            return urlbase;
        }

        public Boolean getWp() {
            return wp;
        }

        public void setBot(Integer bot) {
            this.bot = bot;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public void setCopyrightlink(String copyrightlink) {
            this.copyrightlink = copyrightlink;
        }

        public void setDrk(Integer drk) {
            this.drk = drk;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setFullstartdate(String fullstartdate) {
            this.fullstartdate = fullstartdate;
        }

        public void setHs(List<?> hs) {
            this.hs = hs;
        }

        public void setHsh(String hsh) {
            this.hsh = hsh;
        }

        public void setQuiz(String quiz) {
            this.quiz = quiz;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlbase(String urlbase) {
            this.urlbase = urlbase;
        }

        public void setWp(Boolean wp) {
            this.wp = wp;
        }
    }

    /**
     * Five tooltip strings under fixed keys, each null when its key is absent.
     */
    public static class TooltipsDTO {
        @SerializedName("previous")
        private String previous;
        @SerializedName("next")
        private String next;
        @SerializedName("walle")
        private String walle;
        @SerializedName("walls")
        private String walls;
        @SerializedName("loading")
        private String loading;

        public String getLoading() {
            return loading;
        }

        public String getNext() {
            return next;
        }

        public String getPrevious() {
            return previous;
        }

        public String getWalle() {
            return walle;
        }

        public String getWalls() {
            return walls;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public void setWalle(String walle) {
            this.walle = walle;
        }

        public void setWalls(String walls) {
            this.walls = walls;
        }
    }
}
