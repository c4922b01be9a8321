/*
 * Builds the VIP shop screen. onCreate wires the two buttons, turns the billing service's product
 * list into tappable rows and keeps the account text current from the app-scope AccountViewModel's
 * LiveData. The static handlers take the activity as their first argument and share its public
 * fields. onGoodsSelected stores selectedGoods and highlights its row, and onButtonClick later
 * buys whatever is stored there. A bought product calls updateState(true) on AppScopeViewModel and
 * hands RESULT_OK to the caller before closing.
 */
package com.example.raccoon.dialogwidget.app.activity.purchase;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.example.raccoon.dialogwidget.databinding.ActivityPurchaseBinding;
import com.jalnezo.comm.widget.global.app.bean.GoodsListRespBody;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;
import com.xxxlin.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import billing.BillingService;
import unnamed.AccountViewModel;
import unnamed.AppScopeViewModel;
import unnamed.CaseDispatcher;
import unnamed.ClickDispatcher;
import unnamed.ViewClickHandler;
import unnamed.ViewClickListener;

/**
 * The VIP shop: the signed-in account and its VIP state, the VIP products of the billing service, and the
 * purchase, which the billing service answers (bought: the app-wide VIP state is checked again and the shop
 * closes with RESULT_OK; refused: its reason is shown).
 */
public class PurchaseActivity extends BaseAppActivity<ActivityPurchaseBinding> {

    /**
     * Request code for starting this screen for a result (0x7d1 is 2001). The only result set here
     * is RESULT_OK after a purchase; the back button leaves the default RESULT_CANCELED.
     */
    public static final int REQUEST_CODE = 0x7d1;

    /**
     * Filled only by loadGoods, in billing order. Each row's tag points at one of these same
     * objects, and the identity check in onGoodsSelected relies on that.
     */
    public final List<GoodsListRespBody.DataDTO> goods = new ArrayList<>();
    /**
     * Null until a product is selected. It stays null when billing lists no products, and then the
     * purchase button only shows a toast.
     */
    public GoodsListRespBody.DataDTO selectedGoods;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.backBtn.setOnClickListener(new ViewClickHandler(5, this));
        vb.purchaseBtn.setOnClickListener(new ViewClickListener(4, this));
        loadGoods();
        AccountViewModel accountViewModel = getApplicationScopeViewModel(AccountViewModel.class);
        CaseDispatcher accountListener = new CaseDispatcher(7, this);
        // The observer covers later account changes. The direct call below already fills the text
        // in onCreate, from whatever account info the view model holds now, which may be null.
        accountViewModel.accountLiveData.observe(this, accountListener::onAccountInfo);
        showAccountInfo(this, accountViewModel.getAccountInfo());
    }

    /** The products of the billing service, one row each; the first is selected. */
    private void loadGoods() {
        goods.clear();
        for (BillingService.Goods item : BillingService.listGoods()) {
            goods.add(new GoodsListRespBody.DataDTO(item.id, item.name, item.priceCents, item.originalPriceCents));
        }
        vb.goodsLayout.removeAllViews();
        // Converts dp to pixels. At density 3.0 the 16 dp padding is 48 px, a row is 168 px high
        // and the gap below it is 24 px.
        float density = getResources().getDisplayMetrics().density;
        for (GoodsListRespBody.DataDTO item : goods) {
            TextView row = new TextView(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setText(getString(R.string.main_purchase_goods_format, item.getName(), yuan(item.getPrice()),
                    yuan(item.getOriginalPrice())));
            row.setTag(item);
            row.setOnClickListener(v -> new ClickDispatcher(2, this).onAccountInfo(v.getTag()));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (56 * density));
            params.bottomMargin = (int) (8 * density);
            vb.goodsLayout.addView(row, params);
        }
        if (!goods.isEmpty()) {
            onGoodsSelected(this, goods.get(0));
        }
    }

    /**
     * Formats a cent amount as yuan with two decimals, so 1999 gives "19.99" and 500 gives "5.00".
     * Locale.ROOT keeps ASCII digits and a dot whatever the device language.
     */
    private static String yuan(int cents) {
        return String.format(Locale.ROOT, "%d.%02d", cents / 100, cents % 100);
    }

    /** The account and its VIP state ({@code info} null: nobody is signed in). */
    public static void showAccountInfo(PurchaseActivity activity, PbData.AccountInfo info) {
        StringBuilder text = new StringBuilder();
        // Being signed in needs both a non-null info and RaccoonComm.isLogin(). Account info that
        // is still held after a sign-out therefore shows the not-signed-in text.
        if (info == null || !RaccoonComm.isLogin()) {
            text.append(activity.getString(R.string.main_purchase_not_login));
        } else {
            String name = info.getStrUserNick().isEmpty() ? info.getStrUserNum() : info.getStrUserNick();
            text.append(activity.getString(R.string.main_purchase_account_format, name));
        }
        text.append('\n').append(activity.getString(RaccoonComm.isVip() ? R.string.main_purchase_vip : R.string.main_purchase_not_vip));
        activity.vb.accountTv.setText(text);
    }

    /** A product row was tapped: it becomes the one to buy. */
    public static void onGoodsSelected(PurchaseActivity activity, GoodsListRespBody.DataDTO item) {
        activity.selectedGoods = item;
        for (int i = 0; i < activity.vb.goodsLayout.getChildCount(); i++) {
            View row = activity.vb.goodsLayout.getChildAt(i);
            // Reference comparison: a row counts as selected only if its tag is the very object
            // passed in, so a null item clears every highlight.
            boolean selected = row.getTag() == item;
            row.setSelected(selected);
            row.setBackgroundColor(selected ? 0xFFE3EEFD : Color.WHITE);
        }
    }

    /** The purchase button: the billing service is asked to sell the selected product. */
    public static void onButtonClick(PurchaseActivity activity) {
        GoodsListRespBody.DataDTO item = activity.selectedGoods;
        if (item == null) {
            ToastUtils.show(R.string.main_purchase_select_goods);
            return;
        }
        // A null answer means the product was bought; any other value is the refusal text shown
        // below.
        String refusal = BillingService.purchase(RaccoonComm.getUid(), item.getId());
        if (refusal == null) {
            activity.getApplicationScopeViewModel(AppScopeViewModel.class).updateState(true);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        }
        // On refusal the screen stays open and the selection is kept, so the user can try again.
        // The message goes both to resultTv and to a toast.
        String message = activity.getString(R.string.main_purchase_refused_format, refusal);
        activity.vb.resultTv.setText(message);
        activity.vb.resultTv.setVisibility(View.VISIBLE);
        ToastUtils.show(message);
    }

    /** The back button. */
    public static void handleClick(PurchaseActivity activity) {
        activity.finish();
    }
}
