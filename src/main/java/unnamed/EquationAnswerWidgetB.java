/*
 * Builds the view wrappers for one widget layout and keeps each in a public field, one per view
 * id. Only the parent layout is made with new; every other view comes from a helper call that
 * receives the view created on the line before it. Because each step reads the field set just
 * above, moving a line ahead of the one it follows would hand the helper a field that is still
 * null.
 */
package unnamed;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVFrameLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVRelativeLayout;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;

import java.util.HashMap;

public final class EquationAnswerWidgetB implements ContextHolder {
    /**
     * Shared by all views built in the constructor and returned by getContext.
     */
    public final WidgetContext context;
    public RVRelativeLayout parentLayout;
    public RVRelativeLayout wgtViewLayout;
    public RVImageView squareImg;
    public RVFrameLayout bgLayout;
    public RVRelativeLayout titleLayout;
    public RVImageView titleFlagImg;
    public RVTextView titleTv;
    public RVTextView questionTv;
    public RVTextView equalTv;
    public RVTextView answerTv;
    public RVTextView answerCoverTv;
    public RVImageView nextBgImg;
    public RVTextView nextTv;
    public RVFrameLayout wgtTopLayout;

    public EquationAnswerWidgetB(WidgetContext context) {
        this.context = context;
        // Passed to each helper call; it lives only for the constructor's run.
        HashMap vhs = new HashMap<>();
        // Starting point of the chain; every later view traces back to this one.
        parentLayout = new RVRelativeLayout(context, R.id.parent_layout);
        // Arguments are the map, the previous view's id and object, the context and the id of the
        // view to create; the name reads previous type then new type, so relative layout in,
        // relative layout out.
        wgtViewLayout = ViewMapBuilder.putRelativeAsRelative(vhs, R.id.parent_layout, parentLayout, context, R.id.wgt_view_layout);
        squareImg = ViewMapBuilder.putRelativeAsImage(vhs, R.id.wgt_view_layout, wgtViewLayout, context, R.id.square); // 方块
        bgLayout = ViewMapLinker.putImageAsFrame(vhs, R.id.square, squareImg, context, R.id.bg_layout);
        titleLayout = ViewMapLinker.putFrameAsRelative(vhs, R.id.bg_layout, bgLayout, context, R.id.title_layout);
        titleFlagImg = ViewMapBuilder.putRelativeAsImage(vhs, R.id.title_layout, titleLayout, context, R.id.title_flag_img); // 标题旗帜
        titleTv = ViewMapBuilder.putImageAsText(vhs, R.id.title_flag_img, titleFlagImg, context, R.id.title_tv); // 标题
        questionTv = ViewMapLinker.putTextAsText(vhs, R.id.title_tv, titleTv, context, R.id.question_tv); // 问题
        equalTv = ViewMapLinker.putTextAsText(vhs, R.id.question_tv, questionTv, context, R.id.equal_tv); // 等号
        // The equals view must already exist, since its id and object are the inputs here.
        answerTv = ViewMapLinker.putTextAsText(vhs, R.id.equal_tv, equalTv, context, R.id.answer_tv); // 答案
        answerCoverTv = ViewMapLinker.putTextAsText(vhs, R.id.answer_tv, answerTv, context, R.id.answer_cover_tv); // 用来遮住答案
        nextBgImg = ViewMapLinker.putTextAsImage(vhs, R.id.answer_cover_tv, answerCoverTv, context, R.id.next_bg_img);
        nextTv = ViewMapBuilder.putImageAsText(vhs, R.id.next_bg_img, nextBgImg, context, R.id.next_tv); // 再来一题
        wgtTopLayout = ViewMapBuilder.putTextAsFrame(vhs, R.id.next_tv, nextTv, context, R.id.wgt_top_layout);
        // Puts the final view of the chain into the map under its own id.
        vhs.put(R.id.wgt_top_layout, wgtTopLayout);
    }

    /**
     * Returns the same context the constructor received.
     */
    @Override
    public final WidgetContext getContext() {
        return context;
    }
}
