/*
 * Builds the typed remote-view wrappers for an almanac widget layout at construction, binding each
 * wrapper to a layout id from R.id. The constructor walks the layout in a fixed order. It passes
 * each new view and its id into the helper that makes the next view, and collects the views in an
 * id-keyed map. A second map gathers the yi and ji image and text views. Callers then reach views
 * through the public fields, and getContext returns the WidgetContext given at construction.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVLinearLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextClock;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

/**
 * Only context is final; the view fields are public and not final, so callers can read or replace
 * any of them after the constructor has filled them.
 */
public final class AlmanacWidgetHolder implements ContextHolder {

    /**
     * Set once in the constructor and passed as mContext to every view built there, so all views
     * of one holder share this context.
     */
    public final WidgetContext context;
    public AlmanacWidgetHolder(WidgetContext mContext) {
        // The map is local to the constructor, so it lives only for this call; code outside the
        // constructor reaches views only through the fields.
        HashMap map = new HashMap<>();
        this.context = mContext;
        // From here the order is fixed: each helper call reads the field assigned on the line
        // before it, so moving a line above its predecessor would pass a null view.
        this.parentLayout = new RVRelativeLayout(mContext, parentLayoutId);
        // each helper stores the previous view under its id and creates the next one
        this.wgtViewLayout = RemoteViewBuilder.putRelativeAsRelative(map, parentLayoutId, parentLayout, mContext, wgtViewLayoutId);
        // Chain from the last step: wgtViewLayout, created on the line before, is the view handed
        // in here together with its id.
        this.square = RemoteViewBuilder.putRelativeAsImage(map, wgtViewLayoutId, wgtViewLayout, mContext, squareId);
        this.bgLayout = RemoteViewFactory.putImageAsFrame(map, squareId, square, mContext, bgLayoutId);
        this.dateLayout = RemoteViewFactory.putFrameAsRelative(map, bgLayoutId, bgLayout, mContext, dateLayoutId);
        // dateLayout ends this chain and is passed to no helper, so it is put into map directly;
        // the same explicit put closes each chain in this constructor.
        map.put(dateLayoutId, dateLayout);
        // dayOfMonth is made directly and stored under its own id, outside any chain.
        this.dayOfMonth = new RVTextClock(mContext, dayOfMonthId);
        map.put(dayOfMonthId, dayOfMonth);
        // month is not put here; it goes into the next helper call as the previous view, which
        // starts the month, week and container chain.
        this.month = new RVTextView(mContext, monthId);
        this.week = RemoteViewFactory.putTextAsText(map, monthId, month, mContext, weekId);
        this.container = RemoteViewBuilder.putTextAsFrame(map, weekId, week, mContext, containerId);
        map.put(containerId, container);
        // views of the yi/ji item layout, kept in a separate map
        HashMap map2 = new HashMap();
        // map2 gets its own linear layout under parentLayoutId, a separate object from the
        // relative layout in parentLayout, so the same id maps to different views in the two maps.
        map2.put(parentLayoutId, new RVLinearLayout(mContext, parentLayoutId));

        // Each of the six yi/ji groups repeats one pattern; in the first, image yiImgId1 goes
        // straight into map2, then text view yiTvId1 is chained through yiTvId2 and yiTvId3, and
        // the view returned for yiTvId3 is put under that id.
        RVImageView core_img_yi1 = new RVImageView(mContext, yiImgId1);
        map2.put(yiImgId1, core_img_yi1);
        RVTextView core_tv_yi1 = new RVTextView(mContext, yiTvId1);

        // putTextByKey takes the key before the map, unlike the other helpers; core_tv_yi1 is
        // reassigned to each returned view, so after the second call it holds the view returned
        // for yiTvId3.
        core_tv_yi1 = RemoteViewFactory.putTextByKey(yiTvId1, map2, core_tv_yi1, mContext, yiTvId2);
        core_tv_yi1 = RemoteViewFactory.putTextByKey(yiTvId2, map2, core_tv_yi1, mContext, yiTvId3);

        map2.put(yiTvId3, core_tv_yi1);

        // Second yi group: image yiImgId2, text chain yiTvId4 to yiTvId5 to yiTvId6.
        RVImageView core_img_yi2 = new RVImageView(mContext, yiImgId2);
        map2.put(yiImgId2, core_img_yi2);
        RVTextView core_tv_yi2 = new RVTextView(mContext, yiTvId4);

        core_tv_yi2 = RemoteViewFactory.putTextByKey(yiTvId4, map2, core_tv_yi2, mContext, yiTvId5);
        core_tv_yi2 = RemoteViewFactory.putTextByKey(yiTvId5, map2, core_tv_yi2, mContext, yiTvId6);

        map2.put(yiTvId6, core_tv_yi2);

        // Third yi group: image yiImgId3, text chain yiTvId7 to yiTvId9.
        RVImageView core_img_yi3 = new RVImageView(mContext, yiImgId3);
        map2.put(yiImgId3, core_img_yi3);
        RVTextView core_tv_yi3 = new RVTextView(mContext, yiTvId7);

        core_tv_yi3 = RemoteViewFactory.putTextByKey(yiTvId7, map2, core_tv_yi3, mContext, yiTvId8);
        core_tv_yi3 = RemoteViewFactory.putTextByKey(yiTvId8, map2, core_tv_yi3, mContext, yiTvId9);

        map2.put(yiTvId9, core_tv_yi3);

        // The ji groups mirror the yi groups, with jiImgId1 to jiImgId3 and text ids jiTvId1 to
        // jiTvId9, three per image.
        RVImageView core_img_ji1 = new RVImageView(mContext, jiImgId1);
        map2.put(jiImgId1, core_img_ji1);
        RVTextView core_tv_ji1 = new RVTextView(mContext, jiTvId1);

        core_tv_ji1 = RemoteViewFactory.putTextByKey(jiTvId1, map2, core_tv_ji1, mContext, jiTvId2);
        core_tv_ji1 = RemoteViewFactory.putTextByKey(jiTvId2, map2, core_tv_ji1, mContext, jiTvId3);

        map2.put(jiTvId3, core_tv_ji1);

        RVImageView core_img_ji2 = new RVImageView(mContext, jiImgId2);
        map2.put(jiImgId2, core_img_ji2);
        RVTextView core_tv_ji2 = new RVTextView(mContext, jiTvId4);

        core_tv_ji2 = RemoteViewFactory.putTextByKey(jiTvId4, map2, core_tv_ji2, mContext, jiTvId5);
        core_tv_ji2 = RemoteViewFactory.putTextByKey(jiTvId5, map2, core_tv_ji2, mContext, jiTvId6);

        map2.put(jiTvId6, core_tv_ji2);

        RVImageView core_img_ji3 = new RVImageView(mContext, jiImgId3);
        map2.put(jiImgId3, core_img_ji3);
        RVTextView core_tv_ji3 = new RVTextView(mContext, jiTvId7);

        core_tv_ji3 = RemoteViewFactory.putTextByKey(jiTvId7, map2, core_tv_ji3, mContext, jiTvId8);
        core_tv_ji3 = RemoteViewFactory.putTextByKey(jiTvId8, map2, core_tv_ji3, mContext, jiTvId9);

        map2.put(jiTvId9, core_tv_ji3);

        RVLinearLayout item = new RVLinearLayout(mContext, itemId);
        // wgtTopLayout is made directly rather than by a helper, and goes into map, not map2.
        this.wgtTopLayout = new RVFrameLayout(mContext, wgtTopLayoutId);

        map.put(wgtTopLayoutId, wgtTopLayout);
    }
    // 主页布局
    public RVRelativeLayout parentLayout;
    /**
     * The ids are static finals set when the class is initialised, so the constructor can use them
     * even though they are declared below it.
     */
    private final static int parentLayoutId = R.id.parent_layout;


    // 插件布局
    public RVRelativeLayout wgtViewLayout;
    private final static int wgtViewLayoutId = R.id.wgt_view_layout;

    // 插件布局 正方形 图片
    public RVImageView square;
    private final static int squareId = R.id.square;

    // 插件布局 背景
    public RVFrameLayout bgLayout;
    private final static int bgLayoutId = R.id.bg_layout;

    // 插件布局 日期布局
    public RVRelativeLayout dateLayout;
    private final static int dateLayoutId = R.id.date_layout;

    // 插件布局 日期布局 时钟 一号、……31号
    public RVTextClock dayOfMonth;
    private final static int dayOfMonthId = R.id.day_of_month;

    // 插件布局 日期布局 月份
    public RVTextView month;
    private final static int monthId = R.id.month;

    // 插件布局 日期布局 星期计数；
    public RVTextView week;
    private final static int weekId = R.id.week;

    // 插件布局 容器
    public RVFrameLayout container;
    private final static int containerId = R.id.container;

    /**
     * These ids are private, so only this class reads them; the constructor uses them in groups of
     * one image id followed by three text ids.
     */
    private final static int yiImgId1 = R.id.yi_img1;
    private final static int yiTvId1 = R.id.yi_tv1;
    private final static int yiTvId2 = R.id.yi_tv2;
    private final static int yiTvId3 = R.id.yi_tv3;
    private final static int yiImgId2 = R.id.yi_img2;
    private final static int yiTvId4 = R.id.yi_tv4;
    private final static int yiTvId5 = R.id.yi_tv5;
    private final static int yiTvId6 = R.id.yi_tv6;
    private final static int yiImgId3 = R.id.yi_img3;
    private final static int yiTvId7 = R.id.yi_tv7;
    private final static int yiTvId8 = R.id.yi_tv8;
    private final static int yiTvId9 = R.id.yi_tv9;

    private final static int jiImgId1 = R.id.ji_img1;
    private final static int jiTvId1 = R.id.ji_tv1;
    private final static int jiTvId2 = R.id.ji_tv2;
    private final static int jiTvId3 = R.id.ji_tv3;
    private final static int jiImgId2 = R.id.ji_img2;
    private final static int jiTvId4 = R.id.ji_tv4;
    private final static int jiTvId5 = R.id.ji_tv5;
    private final static int jiTvId6 = R.id.ji_tv6;
    private final static int jiImgId3 = R.id.ji_img3;
    private final static int jiTvId7 = R.id.ji_tv7;
    private final static int jiTvId8 = R.id.ji_tv8;
    private final static int jiTvId9 = R.id.ji_tv9;
    private final static int itemId = R.id.item;

    // wgt_top_layout
    public RVFrameLayout wgtTopLayout;
    private final static int wgtTopLayoutId = R.id.wgt_top_layout;

    /**
     * Returns the exact context object passed to the constructor.
     */
    @Override
    public WidgetContext getContext() {
        return context;
    }
}
