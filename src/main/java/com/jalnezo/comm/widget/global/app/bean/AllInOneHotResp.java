/*
 * Gson model of a response carrying a code, a message and a data object that groups trending
 * entries into five lists, one per source key. Gson fills the private fields through the
 * @SerializedName keys, so each annotation value must match its JSON key exactly, while the Java
 * names can change freely. Every nested type is a plain holder with getters and setters, and a key
 * absent from the JSON leaves its field null.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AllInOneHotResp {
    /**
     * Boxed Integer, so an absent or null code stays null instead of reading as zero; unboxing it
     * without a null check throws.
     */
    @SerializedName("code")
    private Integer code;
    @SerializedName("msg")
    private String msg;
    /**
     * Null when the JSON has no data key, so callers reach the lists through getData only after
     * checking it.
     */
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
     * Payload of the response; each list is filled from the JSON array under the same key, and a
     * list is null, not empty, when its key is missing.
     */
    public static class DataDTO {
        @SerializedName("zhihu")
        private List<ZhihuDTO> zhihu;
        @SerializedName("weibo")
        private List<WeiboDTO> weibo;
        @SerializedName("bili")
        private List<BiliDTO> bili;
        @SerializedName("douyin")
        private List<DouyinDTO> douyin;
        @SerializedName("baidu")
        private List<BaiduDTO> baidu;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show in this
         * object.
         */
        public List<BaiduDTO> getBaidu() {
            return baidu;
        }

        public List<BiliDTO> getBili() {
            return bili;
        }

        public List<DouyinDTO> getDouyin() {
            return douyin;
        }

        public List<WeiboDTO> getWeibo() {
            return weibo;
        }

        public List<ZhihuDTO> getZhihu() {
            return zhihu;
        }

        public void setBaidu(List<BaiduDTO> baidu) {
            this.baidu = baidu;
        }

        public void setBili(List<BiliDTO> bili) {
            this.bili = bili;
        }

        public void setDouyin(List<DouyinDTO> douyin) {
            this.douyin = douyin;
        }

        public void setWeibo(List<WeiboDTO> weibo) {
            this.weibo = weibo;
        }

        /**
         * Setters replace the list reference wholesale; passing null clears the list.
         */
        public void setZhihu(List<ZhihuDTO> zhihu) {
            this.zhihu = zhihu;
        }

        /**
         * One entry of the baidu list; all four values, index and trend included, are kept as
         * strings exactly as the JSON gives them, so numeric use needs parsing.
         */
        public static class BaiduDTO {
            @SerializedName("index")
            private String index;
            @SerializedName("keyword")
            private String keyword;
            @SerializedName("brief")
            private String brief;
            @SerializedName("trend")
            private String trend;

            public String getBrief() {
                return brief;
            }

            public String getIndex() {
                return index;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getTrend() {
                return trend;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setTrend(String trend) {
                this.trend = trend;
            }
        }

        /**
         * One entry of the douyin list; hotindex and label are boxed Integers that stay null when
         * missing, while hothum and word are strings.
         */
        public static class DouyinDTO {
            /**
             * A JSON number beyond int range, or a fractional one such as 1.5, makes Gson fail the
             * whole parse rather than truncate it.
             */
            @SerializedName("hotindex")
            private Integer hotindex;
            @SerializedName("label")
            private Integer label;
            @SerializedName("hothum")
            private String hothum;
            @SerializedName("word")
            private String word;

            public String getHothum() {
                return hothum;
            }

            public Integer getHotindex() {
                return hotindex;
            }

            public Integer getLabel() {
                return label;
            }

            public String getWord() {
                return word;
            }

            public void setHothum(String hothum) {
                this.hothum = hothum;
            }

            public void setHotindex(Integer hotindex) {
                this.hotindex = hotindex;
            }

            public void setLabel(Integer label) {
                this.label = label;
            }

            public void setWord(String word) {
                this.word = word;
            }
        }

        /**
         * One entry of the bili list: a name, a display name and a URL, all plain strings.
         */
        public static class BiliDTO {
            @SerializedName("name")
            private String name;
            @SerializedName("showname")
            private String showname;
            @SerializedName("url")
            private String url;

            public String getName() {
                return name;
            }

            public String getShowname() {
                return showname;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowname(String showname) {
                this.showname = showname;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One entry of the weibo list; hotwordnum is a string, so sorting or comparing by it needs
         * parsing first.
         */
        public static class WeiboDTO {
            @SerializedName("hotword")
            private String hotword;
            @SerializedName("hottag")
            private String hottag;
            @SerializedName("hotwordnum")
            private String hotwordnum;

            public String getHottag() {
                return hottag;
            }

            public String getHotword() {
                return hotword;
            }

            public String getHotwordnum() {
                return hotwordnum;
            }

            public void setHottag(String hottag) {
                this.hottag = hottag;
            }

            public void setHotword(String hotword) {
                this.hotword = hotword;
            }

            public void setHotwordnum(String hotwordnum) {
                this.hotwordnum = hotwordnum;
            }
        }

        /**
         * One entry of the zhihu list; hot is held as a string, so numeric use needs parsing by
         * the caller.
         */
        public static class ZhihuDTO {
            @SerializedName("name")
            private String name;
            @SerializedName("url")
            private String url;
            @SerializedName("hot")
            private String hot;

            public String getHot() {
                return hot;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
