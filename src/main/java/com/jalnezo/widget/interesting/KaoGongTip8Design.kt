/*
 * Builds the design screen for a fraction-comparison practice widget as a series of tabbed pages:
 * a tip explaining comparison techniques, background options, accent colour, font colour and font
 * size, padding, and a tap action. Each page is added with addPage and filled with features inside
 * an apply block, in the order the tabs appear.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature

import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class KaoGongTip8Design : DesignFragment() {
    override fun onCreateFragment() {
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).apply {
            // The tip body is HTML-style text: <b> and <br> format it, and comparison signs are
            // written as &lt; and &gt; so they show as characters rather than tags. Plain \n
            // breaks sit beside the <br> tags.
            addFeature(CommWidgetTipFeature("分数比大小练习小组件会随机生成两个分数，帮助练习分数大小比较的速算技巧。\n\n<b>常用比较技巧：</b><br><br>\n\n<b>1. 交叉相乘法：</b><br>\n比较 a/b 和 c/d，计算 a×d 和 b×c<br>\n如果 a×d > b×c，则 a/b > c/d<br>\n<b>示例：</b>比较 3/7 和 5/11<br>\n3×11=33，7×5=35，因为33&lt;35，所以 3/7 &lt; 5/11<br><br>\n\n<b>2. 化同分母法：</b><br>\n将分数化为相同分母，比较分子大小<br>\n<b>示例：</b>比较 3/8 和 5/12<br>\n通分：9/24 和 10/24，因为9&lt;10，所以 3/8 &lt; 5/12<br><br>\n\n<b>3. 化同分子法：</b><br>\n将分数化为相同分子，分母越大分数越小<br>\n<b>示例：</b>比较 2/5 和 2/7<br>\n分子相同，因为7&gt;5，所以 2/7 &lt; 2/5<br><br>\n\n<b>4. 差值比较法：</b><br>\n计算每个分数与1的差值进行比较<br>\n<b>示例：</b>比较 7/8 和 9/10<br>\n7/8 = 1-1/8，9/10 = 1-1/10<br>\n因为1/10&lt;1/8，所以 9/10 &gt; 7/8"))
        }.commit()
        // The background page groups paper style, colour, picture, transparency and corner radius
        // settings.
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).apply {
            addFeature(CommPaperBgFeature::class.java)
            addFeature(CommBgColorFeature::class.java)
            addFeature(CommBgPictureFeature::class.java)
            addFeature(CommBgAlphaFeature::class.java)
            addFeature(CommBgRadiusFeature::class.java)
        }.commit()
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).apply {
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeature(CommFontColorFeature::class.java)
            RemoteViewBuilder.addFontSizeFeature(false, 30, 24, 40, this)
        }
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).apply {
            addFeature(CommWgtPaddingFeature::class.java)
        }.commit()
        // The touch page holds the launch action. Its value is what a widget reads with
        // CommLaunchFeature.get to decide what to start on a tap.
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).apply {
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
        }.commit()
    }
}
