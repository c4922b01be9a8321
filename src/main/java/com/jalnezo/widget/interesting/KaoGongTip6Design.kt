/*
 * Builds the settings editor for the divisibility-check widget as five pages: a help tip,
 * background, style, shape and tap action. Each page is opened with addPage and filled inside run,
 * either with feature instances built here or with feature classes. Several defaults chosen here,
 * such as font size 34 and square on, match the fallbacks KaoGongTip6Widget passes when it reads
 * the saved style, so the editor and the drawn widget start from the same values.
 */
package com.jalnezo.widget.interesting

import com.example.raccoon.dialogwidget.R
import com.jalnezo.comm.widget.global.feature.CommAndroidSquareGravityFeature
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature
import com.jalnezo.comm.widget.global.feature.CommLaunchFeature
import com.jalnezo.comm.widget.global.feature.CommPaperBgFeature
import com.jalnezo.comm.widget.global.feature.CommSquareFeature
import com.jalnezo.comm.widget.global.feature.CommTemplateColor0Feature
import com.jalnezo.comm.widget.global.feature.CommWgtPaddingFeature
import com.jalnezo.comm.widget.global.feature.CommWidgetTipFeature
import unnamed.DesignFragment
import unnamed.RemoteViewBuilder

class KaoGongTip6Design : DesignFragment() {
    override fun onCreateFragment() {
        // ---- 设置 ----
        addPage(R.drawable.ic_tab_setting, getString(R.string.design_setting)).run {
            // The help text is marked up with HTML tags: <br> breaks lines, <b> bolds each rule
            // name, and each <font color> group shades one family of tests (last digit for 2, 5,
            // 10; digit sum for 3, 9; trailing digits for 4 and 8, with 6 as 2 and 3 together;
            // alternating digit sums for 11). These are the same nine divisors
            // checkDivisibilityRules tests in the widget, so the text and the check should change
            // together.
            val str = "整除判断小组件会随机生成一个2-4位数，答案显示该数字满足哪些整除规则。<br><br>\n\n" +
                "<b>整除判断规则详解：</b><br><br>\n\n" +
                "<b>被<font color=\"#FF6B35\">2</font>整除：</b>末位是偶数（<font color=\"#FF6B35\">0,2,4,6,8</font>）<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#FF6B35\">124</font> → 末位<font color=\"#FF6B35\">4</font>是偶数<br><br>\n\n" +
                "<b>被<font color=\"#FF6B35\">5</font>整除：</b>末位是<font color=\"#FF6B35\">0</font>或<font color=\"#FF6B35\">5</font><br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#FF6B35\">125</font> → 末位<font color=\"#FF6B35\">5</font>，<font color=\"#FF6B35\">230</font> → 末位<font color=\"#FF6B35\">0</font><br><br>\n\n" +
                "<b>被<font color=\"#FF6B35\">10</font>整除：</b>末位是<font color=\"#FF6B35\">0</font><br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#FF6B35\">120</font> → 末位<font color=\"#FF6B35\">0</font>\n\n" +
                "━━━━━━━━━━━" + "━━━━━━━━━━━" + "\n\n" +
                "<b>被<font color=\"#4CAF50\">3</font>整除：</b>各位数字之和能被<font color=\"#4CAF50\">3</font>整除<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#4CAF50\">123</font> → <font color=\"#4CAF50\">1+2+3=6</font>，<font color=\"#4CAF50\">6÷3=2</font><br><br>\n\n" +
                "<b>被<font color=\"#4CAF50\">9</font>整除：</b>各位数字之和能被<font color=\"#4CAF50\">9</font>整除<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#4CAF50\">234</font> → <font color=\"#4CAF50\">2+3+4=9</font>，<font color=\"#4CAF50\">9÷9=1</font>\n\n" +
                "━━━━━━━━━━━" + "━━━━━━━━━━━" + "\n\n" +
                "<b>被<font color=\"#2196F3\">4</font>整除：</b>末两位数能被<font color=\"#2196F3\">4</font>整除<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#2196F3\">1324</font> → <font color=\"#2196F3\">24÷4=6</font><br><br>\n\n" +
                "<b>被<font color=\"#2196F3\">6</font>整除：</b>同时被<font color=\"#2196F3\">2</font>和<font color=\"#2196F3\">3</font>整除<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#2196F3\">126</font> → 被<font color=\"#2196F3\">2</font>整除且被<font color=\"#2196F3\">3</font>整除<br><br>\n\n" +
                "<b>被<font color=\"#2196F3\">8</font>整除：</b>末三位数能被<font color=\"#2196F3\">8</font>整除<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#2196F3\">1248</font> → <font color=\"#2196F3\">248÷8=31</font>\n\n" +
                "━━━━━━━━━━━" + "━━━━━━━━━━━" + "\n\n" +
                "<b>被<font color=\"#9C27B0\">11</font>整除：</b>奇数位数字和与偶数位数字和的差能被<font color=\"#9C27B0\">11</font>整除<br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#9C27B0\">121</font> → <font color=\"#9C27B0\">(1+1)-(2)=0</font>，<font color=\"#9C27B0\">0÷11=0</font><br>\n" +
                "<b>示&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;例：</b><font color=\"#9C27B0\">1331</font> → <font color=\"#9C27B0\">(1+3)-(3+1)=0</font>，<font color=\"#9C27B0\">0÷11=0</font>"
            addFeature(CommWidgetTipFeature(str))
            build()
        }

        // ---- 背景 ----
        addPage(R.drawable.ic_tab_background, getString(R.string.design_bg_title)).run {
            // Background features are added by class rather than as instances built here, so no
            // constructor arguments are given for them.
            addFeatureClass(CommPaperBgFeature::class.java)
            addFeatureClass(CommBgColorFeature::class.java)
            addFeatureClass(CommBgPictureFeature::class.java)
            addFeatureClass(CommBgAlphaFeature::class.java)
            addFeatureClass(CommBgRadiusFeature::class.java)
            build()
        }
        // ---- 样式 ----
        addPage(R.drawable.ic_tab_style, getString(R.string.design_style)).run {
            // The accent color set here is read back by the widget through readTemplateColor and
            // tints titleFlagImg and nextBgImg; with nothing saved the widget falls back to
            // brown_400.
            addFeature(CommTemplateColor0Feature(getString(R.string.accent_color), false))
            addFeatureClass(CommFontColorFeature::class.java)
            // Font size defaults to 34 within 24 to 54. The widget derives every text size from
            // this one value: at 34 the question is 34dp, the answer and button 14dp, and the
            // title 12dp.
            RemoteViewBuilder.addFontSizeFeature(false, fontSize = 34, minFontSize = 24, maxFontSize = 54, this)
        }
        // ---- 形状 ----
        addPage(R.drawable.ic_tab_shape, getString(R.string.design_square_title)).run {
            // Square defaults to true, matching readSquare(style, true) in the widget. The gravity
            // chosen here is applied to wgtViewLayout, which falls back to left and top.
            addFeature(CommSquareFeature(true))
            addFeature(CommAndroidSquareGravityFeature())
            addFeatureClass(CommWgtPaddingFeature::class.java)
            build()
        }
        // ---- 事件 ----
        addPage(R.drawable.ic_tab_touch_app, getString(R.string.design_touch_event)).run {
            // The launch action saved here is read by handleParentLayoutClick when parent_layout
            // is tapped; with no action saved, the tap does nothing.
            addFeature(CommLaunchFeature(getString(R.string.execute_action)))
            build()
        }
    }
}
