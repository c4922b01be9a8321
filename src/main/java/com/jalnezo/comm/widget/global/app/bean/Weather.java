package com.jalnezo.comm.widget.global.app.bean;

/**
 * Today's weather of a city, as the weather server's {@code version=v6} answers it (tianqiapi's shape), plus
 * when the app received it.
 */
public class Weather {
    public String cityid;
    public String city;
    public String update_time;
    /** Condition text (晴, 多云 …). */
    public String wea;
    /** Condition code: qing, yun, yin, yu, lei, xue, wu, shachen, bingbao. */
    public String wea_img;
    /** Current, highest and lowest temperature (°C). */
    public String tem;
    public String tem1;
    public String tem2;
    /** Wind direction, and its force. */
    public String win;
    public String win_speed;
    public String humidity;
    public String air;
    /** 优, 良, 轻度污染 … */
    public String air_level;
    /** {@code System.currentTimeMillis()} when the app received this. */
    public long extraUpdateTimestamp;
}
