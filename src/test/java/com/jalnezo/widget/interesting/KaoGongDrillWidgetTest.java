/*
 * Tests for the arithmetic drill widgets with ids 174, 175, 176, 180 and 181, each placed on the
 * shadow home screen with its own style. The rounds helper drives five reveal-and-advance cycles
 * through the single next_tv button. It runs each test's check only while the answer is uncovered.
 * Every check rebuilds the expected answer from the question text alone, so a mismatch between a
 * generated question and its answer fails the test. The database singleton is cleared before each
 * test so it opens against the current Application.
 */
package com.jalnezo.widget.interesting;

import static com.jalnezo.comm.widget.sdk.WidgetCenterSettle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidgetx.appwidget.FrameWorkWidget;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.db.WidgetDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import unnamed.WidgetStyle;

/**
 * The KaoGong drills on the home screen: each shows a question with its answer covered; "显示答案" uncovers
 * the right answer, "下一题" makes a new question.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoGongDrillWidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager launcher = shadowOf(AppWidgetManager.getInstance(app));

    @Before
    public void newDatabase() {
        WidgetDatabase.instance = null;
    }

    /**
     * The widget id selects the drill and the style carries its options. A fresh serial id per
     * call keeps each placement's stored state apart.
     */
    private int place(int widgetId, WidgetStyle style) throws Exception {
        launcher.setRequestPinAppWidgetSupported(true);
        AppWidgetCenter.get().createWidgetToDesktop(new ComponentName(app, FrameWorkWidget.class), widgetId,
                "drill-" + System.nanoTime(), style, new Bundle());
        int appWidgetId = launcher.createWidget(FrameWorkWidget.class, R.layout.appwidget_loading);
        settle();
        return appWidgetId;
    }

    private String text(int appWidgetId, int id) {
        return ((TextView) launcher.getViewFor(appWidgetId).findViewById(id)).getText().toString();
    }

    private int visibility(int appWidgetId, int id) {
        return launcher.getViewFor(appWidgetId).findViewById(id).getVisibility();
    }

    /**
     * The same button both reveals the answer and moves to the next question, depending on its
     * current state.
     */
    private void next(int appWidgetId) throws Exception {
        launcher.getViewFor(appWidgetId).findViewById(R.id.next_tv).performClick();
        settle();
    }

    /** Shows the answer, checks it, then asks for the next question: several rounds. */
    private void rounds(int appWidgetId, Runnable check) throws Exception {
        // Each round starts covered, reveals the answer, runs the check, and then asks for a new
        // question, which must come back covered. Five rounds sample five random questions.
        for (int round = 0; round < 5; round++) {
            assertEquals("显示答案", text(appWidgetId, R.id.next_tv));
            assertEquals(View.VISIBLE, visibility(appWidgetId, R.id.answer_cover_tv));
            next(appWidgetId);
            assertEquals("下一题", text(appWidgetId, R.id.next_tv));
            assertEquals(View.GONE, visibility(appWidgetId, R.id.answer_cover_tv));
            check.run();
            next(appWidgetId);
        }
    }

    @Test
    public void divisibility() throws Exception {
        int appWidgetId = place(174, new WidgetStyle());
        rounds(appWidgetId, () -> {
            int n = Integer.parseInt(text(appWidgetId, R.id.question_tv));
            // The generated number must lie between 100 and 9099 inclusive.
            assertTrue(n >= 100 && n <= 9099);
            List<String> divisors = new ArrayList<>();
            // The answer lists, in this fixed ascending order, the divisors that divide n. For
            // example 120 gives "被2,3,4,5,6,8,10整除", and 101 matches none, which gives "不满足任何规则".
            for (int d : new int[]{2, 3, 4, 5, 6, 8, 9, 10, 11}) {
                if (n % d == 0) {
                    divisors.add(String.valueOf(d));
                }
            }
            String expected = divisors.isEmpty() ? "不满足任何规则" : "被" + String.join(",", divisors) + "整除";
            assertEquals(expected, text(appWidgetId, R.id.answer_tv));
        });
    }

    @Test
    public void mentalArithmeticOfEachType() throws Exception {
        // Each of the eight question_type values is placed as its own widget. The question has the
        // form "a op b" with single spaces, so "84 ÷ 7" must show "= 12". Any division must come
        // out exact.
        for (int type = 0; type < 8; type++) {
            int appWidgetId = place(175, new WidgetStyle().put(type, "question_type"));
            rounds(appWidgetId, () -> {
                String[] q = text(appWidgetId, R.id.question_tv).split(" ");
                int a = Integer.parseInt(q[0]);
                int b = Integer.parseInt(q[2]);
                int expected;
                switch (q[1]) {
                    case "+": expected = a + b; break;
                    case "-": expected = a - b; break;
                    case "×": expected = a * b; break;
                    case "÷": assertEquals(0, a % b); expected = a / b; break;
                    default: throw new AssertionError(q[1]);
                }
                assertEquals("= " + expected, text(appWidgetId, R.id.answer_tv));
            });
        }
    }

    @Test
    public void fractionOrder() throws Exception {
        int appWidgetId = place(176, new WidgetStyle());
        rounds(appWidgetId, () -> {
            // Cross-multiplying compares ln/ld with rn/rd without floating point, and longs keep
            // the products from overflowing an int. For example 2/3 against 3/5 gives 10 > 9, so
            // ">". Equal fractions would be expected as "<".
            long ln = Long.parseLong(text(appWidgetId, R.id.left_num_tv));
            long ld = Long.parseLong(text(appWidgetId, R.id.left_den_tv));
            long rn = Long.parseLong(text(appWidgetId, R.id.right_num_tv));
            long rd = Long.parseLong(text(appWidgetId, R.id.right_den_tv));
            assertEquals(ln * rd > rn * ld ? ">" : "<", text(appWidgetId, R.id.answer_tv));
        });
    }

    /**
     * The question is read as comma-separated numbers, with spaces around each one trimmed.
     * BigInteger holds them whatever their size.
     */
    private List<BigInteger> numbers(int appWidgetId) {
        List<BigInteger> numbers = new ArrayList<>();
        for (String n : text(appWidgetId, R.id.question_tv).split(",")) {
            numbers.add(new BigInteger(n.trim()));
        }
        return numbers;
    }

    @Test
    public void leastCommonMultipleOfTwoToFourNumbers() throws Exception {
        // At difficulty 2 the test checks two, three and four numbers. The LCM folds as lcm·n /
        // gcd(lcm, n), so 4, 6, 10 goes 1 → 4 → 12 → 60.
        for (int count = 2; count <= 4; count++) {
            int appWidgetId = place(180, new WidgetStyle().put(2, "difficulty").put(count, "number_count"));
            int expectedCount = count;
            rounds(appWidgetId, () -> {
                List<BigInteger> numbers = numbers(appWidgetId);
                assertEquals(expectedCount, numbers.size());
                BigInteger lcm = BigInteger.ONE;
                for (BigInteger n : numbers) {
                    lcm = lcm.multiply(n).divide(lcm.gcd(n));
                }
                assertEquals(lcm.toString(), text(appWidgetId, R.id.answer_tv));
            });
        }
    }

    @Test
    public void greatestCommonDivisor() throws Exception {
        for (int difficulty = 0; difficulty <= 2; difficulty++) {
            int appWidgetId = place(181, new WidgetStyle().put(difficulty, "difficulty").put(3, "number_count"));
            rounds(appWidgetId, () -> {
                List<BigInteger> numbers = numbers(appWidgetId);
                assertEquals(3, numbers.size());
                // The fold starts at zero because gcd(0, n) is n. For example 12, 18, 30 goes 0 →
                // 12 → 6 → 6.
                BigInteger gcd = BigInteger.ZERO;
                for (BigInteger n : numbers) {
                    gcd = gcd.gcd(n);
                }
                assertEquals(gcd.toString(), text(appWidgetId, R.id.answer_tv));
            });
        }
    }
}
