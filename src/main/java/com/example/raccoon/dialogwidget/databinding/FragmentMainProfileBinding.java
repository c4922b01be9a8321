/*
 * Binds the views of the fragment_main_profile layout to typed fields, so callers can reach them
 * without repeated lookups. Control runs one way: either inflate overload inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind looks up every required child
 * id in a fixed order, and only when all are found does it call the private constructor, which
 * stores each view in a public final field. A missing view stops bind at the first failed lookup
 * with a NullPointerException naming that id, so a partly filled binding is never returned. An
 * instance holds no state beyond these references and never reassigns them.
 */
package com.example.raccoon.dialogwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.R;
import com.google.android.material.card.MaterialCardView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

import unnamed.BindingHolder;
import unnamed.ViewFinder;

/**
 * Instances come only from bind, because the constructor is private. getRoot implements
 * BindingHolder and narrows the return type to RelativeLayout, so the layout's root element must
 * be a RelativeLayout for the cast in bind to succeed.
 */
public final class FragmentMainProfileBinding implements BindingHolder {
    /**
     * Holds the same view that was passed to bind, kept private and exposed through getRoot; bind
     * never looks it up by id, it only casts it.
     */
    private final RelativeLayout rootView;

    /**
     * Every public field is assigned once, from a lookup that bind has already checked against
     * null, so code holding a binding can use any of them without a null check. The declared type
     * is the class bind casts to, and a layout element of an incompatible class makes that cast
     * throw ClassCastException.
     */
    public final FrameLayout aboutLayout;

    public final LinearLayout bakWidgetLayout;

    public final ImageView bg1Img;

    /**
     * Most container fields here are LinearLayout or FrameLayout, but this one is a
     * RelativeLayout. When a container's tag changes in the layout, the field type, the
     * constructor parameter and the cast in bind must all change together.
     */
    public final RelativeLayout bootLayout;

    public final LinearLayout checkUpdateLayout;

    public final TextView clickLoginTv;

    public final LinearLayout debugLogLayout;

    /**
     * Declared as a plain View, so bind stores it with no cast and accepts an element of any class
     * under empty_layout.
     */
    public final View emptyLayout;

    public final TextView expiryTimeTailTv;

    public final TextView expiryTimeTv;

    public final FrameLayout faqLayout;

    public final LinearLayout feedbackEmailLayout;

    public final LinearLayout feedbackQqGroupLayout;

    public final LinearLayout feedbackQqLayout;

    public final LinearLayout feedbackXhsLayout;

    public final LinearLayout forceRefreshLayout;

    public final ImageView foreverBootCloseImg;

    public final TextView foreverBootEntryTv;

    public final LinearLayout foreverBootLayout;

    public final ImageView foreverVipInsigniaImg;

    public final FrameLayout foreverVipLayout;

    public final TextView foreverVipLevelTitleTv;

    /**
     * Holds a Button reference, and the cast in bind requires the element under go_to_see_see_btn
     * to be a Button or a subclass of it.
     */
    public final Button goToSeeSeeBtn;

    public final MaterialCardView headCardView;

    public final LinearLayout ignoringBatteryOptimizationsLayout;

    /**
     * Typed as the KonfettiView from the konfetti xml package, so the layout must declare that
     * view class for the cast in bind to pass.
     */
    public final KonfettiView konfettiView;

    public final LinearLayout loggedLayout;

    public final TextView memberBenefitsTv;

    public final FrameLayout monthVipLayout;

    public final LinearLayout noLoginLayout;

    public final LinearLayout profileAccountLayout;

    public final TextView profileAccountTv;

    public final ImageView profileHeadImg;

    public final TextView profileNameTv;

    public final FrameLayout purchaseLayout;

    public final FrameLayout readVipFeatDocLayout;

    /**
     * Typed as a TextView, so bind accepts a TextView or any subclass of it under renewal_btn,
     * including a Button.
     */
    public final TextView renewalBtn;

    public final ImageView settingImg;

    public final FrameLayout shareAppLayout;

    public final FrameLayout topBarLayout;

    public final LinearLayout topLayout;

    public final FrameLayout updateLogLayout;

    public final TextView versionInfoTv;

    public final FrameLayout vipCardLayout;

    public final LinearLayout wxMpLayout;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument is
     * non-null. The arguments are positional and many share a type. Adding or moving a view
     * therefore means keeping this parameter list, the field list and the call in bind in the same
     * order; otherwise views land in the wrong fields with no compile error.
     */
    private FragmentMainProfileBinding(RelativeLayout rootView,
            FrameLayout aboutLayout, LinearLayout bakWidgetLayout,
            ImageView bg1Img, RelativeLayout bootLayout,
            LinearLayout checkUpdateLayout, TextView clickLoginTv,
            LinearLayout debugLogLayout, View emptyLayout,
            TextView expiryTimeTailTv, TextView expiryTimeTv,
            FrameLayout faqLayout, LinearLayout feedbackEmailLayout,
            LinearLayout feedbackQqGroupLayout, LinearLayout feedbackQqLayout,
            LinearLayout feedbackXhsLayout, LinearLayout forceRefreshLayout,
            ImageView foreverBootCloseImg, TextView foreverBootEntryTv,
            LinearLayout foreverBootLayout, ImageView foreverVipInsigniaImg,
            FrameLayout foreverVipLayout, TextView foreverVipLevelTitleTv,
            Button goToSeeSeeBtn, MaterialCardView headCardView,
            LinearLayout ignoringBatteryOptimizationsLayout,
            KonfettiView konfettiView, LinearLayout loggedLayout,
            TextView memberBenefitsTv, FrameLayout monthVipLayout,
            LinearLayout noLoginLayout, LinearLayout profileAccountLayout,
            TextView profileAccountTv, ImageView profileHeadImg,
            TextView profileNameTv, FrameLayout purchaseLayout,
            FrameLayout readVipFeatDocLayout, TextView renewalBtn,
            ImageView settingImg, FrameLayout shareAppLayout,
            FrameLayout topBarLayout, LinearLayout topLayout,
            FrameLayout updateLogLayout, TextView versionInfoTv,
            FrameLayout vipCardLayout, LinearLayout wxMpLayout) {
        this.rootView = rootView;
        this.aboutLayout = aboutLayout;
        this.bakWidgetLayout = bakWidgetLayout;
        this.bg1Img = bg1Img;
        this.bootLayout = bootLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.clickLoginTv = clickLoginTv;
        this.debugLogLayout = debugLogLayout;
        this.emptyLayout = emptyLayout;
        this.expiryTimeTailTv = expiryTimeTailTv;
        this.expiryTimeTv = expiryTimeTv;
        this.faqLayout = faqLayout;
        this.feedbackEmailLayout = feedbackEmailLayout;
        this.feedbackQqGroupLayout = feedbackQqGroupLayout;
        this.feedbackQqLayout = feedbackQqLayout;
        this.feedbackXhsLayout = feedbackXhsLayout;
        this.forceRefreshLayout = forceRefreshLayout;
        this.foreverBootCloseImg = foreverBootCloseImg;
        this.foreverBootEntryTv = foreverBootEntryTv;
        this.foreverBootLayout = foreverBootLayout;
        this.foreverVipInsigniaImg = foreverVipInsigniaImg;
        this.foreverVipLayout = foreverVipLayout;
        this.foreverVipLevelTitleTv = foreverVipLevelTitleTv;
        this.goToSeeSeeBtn = goToSeeSeeBtn;
        this.headCardView = headCardView;
        this.ignoringBatteryOptimizationsLayout = ignoringBatteryOptimizationsLayout;
        this.konfettiView = konfettiView;
        this.loggedLayout = loggedLayout;
        this.memberBenefitsTv = memberBenefitsTv;
        this.monthVipLayout = monthVipLayout;
        this.noLoginLayout = noLoginLayout;
        this.profileAccountLayout = profileAccountLayout;
        this.profileAccountTv = profileAccountTv;
        this.profileHeadImg = profileHeadImg;
        this.profileNameTv = profileNameTv;
        this.purchaseLayout = purchaseLayout;
        this.readVipFeatDocLayout = readVipFeatDocLayout;
        this.renewalBtn = renewalBtn;
        this.settingImg = settingImg;
        this.shareAppLayout = shareAppLayout;
        this.topBarLayout = topBarLayout;
        this.topLayout = topLayout;
        this.updateLogLayout = updateLogLayout;
        this.versionInfoTv = versionInfoTv;
        this.vipCardLayout = vipCardLayout;
        this.wxMpLayout = wxMpLayout;
    }

    /**
     * Returns the object that bind received, already cast, so callers get a RelativeLayout without
     * casting it again.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. With no parent, the inflater has nothing to build
     * layout params from, so the layout_ attributes on the XML root are dropped until the caller
     * adds the view with params of its own.
     */
    public static FragmentMainProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent lets the inflater turn the root's layout_ attributes into params of the
     * parent's type, even though attachment is left to this method. When attachToParent is true,
     * parent must not be null, because the method calls parent.addView directly.
     */
    public static FragmentMainProfileBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and any attachment happens on the next line. This way
        // the inflater returns the layout root itself rather than the parent, and the root is what
        // bind needs as its argument.
        View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
        // The view is added before bind runs, so if bind throws for a missing view, the inflated
        // layout stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Succeeds only when every required id resolves to a view under rootView. The lookups run in
     * the order written, which follows the field names alphabetically, and the first one that
     * returns null decides which id is reported. For example, if about_layout is found but
     * bak_widget_layout is not, the block breaks with id equal to R.id.bak_widget_layout, the
     * exception names that id, and later ids such as bg_1_img are never looked up.
     */
    public static FragmentMainProfileBinding bind(View rootView) {
        // Holds the id currently being looked up. It is set just before each lookup, so after a
        // break it names the view that failed.
        int id;
        // The labeled block takes the place of nested ifs: a failed lookup breaks out to the throw
        // below. The only other way out of the block is the return, so the code after the block
        // runs only on failure.
        missingId: {
            id = R.id.about_layout;
            // If a view is found under this id but belongs to another class, this cast throws
            // ClassCastException. That exception leaves bind directly and never reaches the
            // missing-id message below, and the same holds for every cast in this block.
            FrameLayout aboutLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.about_layout, rootView);
            if (aboutLayout == null) {
                break missingId;
            }

            id = R.id.bak_widget_layout;
            LinearLayout bakWidgetLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.bak_widget_layout, rootView);
            if (bakWidgetLayout == null) {
                break missingId;
            }

            id = R.id.bg_1_img;
            ImageView bg1Img = (ImageView) ViewFinder.findChildViewById(R.id.bg_1_img, rootView);
            if (bg1Img == null) {
                break missingId;
            }

            id = R.id.boot_layout;
            RelativeLayout bootLayout = (RelativeLayout) ViewFinder.findChildViewById(R.id.boot_layout, rootView);
            if (bootLayout == null) {
                break missingId;
            }

            id = R.id.check_update_layout;
            LinearLayout checkUpdateLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.check_update_layout, rootView);
            if (checkUpdateLayout == null) {
                break missingId;
            }

            id = R.id.click_login_tv;
            TextView clickLoginTv = (TextView) ViewFinder.findChildViewById(R.id.click_login_tv, rootView);
            if (clickLoginTv == null) {
                break missingId;
            }

            id = R.id.debug_log_layout;
            LinearLayout debugLogLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.debug_log_layout, rootView);
            if (debugLogLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            // Left uncast because the field is a plain View.
            View emptyLayout = ViewFinder.findChildViewById(R.id.empty_layout, rootView);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.expiry_time_tail_tv;
            TextView expiryTimeTailTv = (TextView) ViewFinder.findChildViewById(R.id.expiry_time_tail_tv, rootView);
            if (expiryTimeTailTv == null) {
                break missingId;
            }

            id = R.id.expiry_time_tv;
            TextView expiryTimeTv = (TextView) ViewFinder.findChildViewById(R.id.expiry_time_tv, rootView);
            if (expiryTimeTv == null) {
                break missingId;
            }

            id = R.id.faq_layout;
            FrameLayout faqLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.faq_layout, rootView);
            if (faqLayout == null) {
                break missingId;
            }

            id = R.id.feedback_email_layout;
            LinearLayout feedbackEmailLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.feedback_email_layout, rootView);
            if (feedbackEmailLayout == null) {
                break missingId;
            }

            id = R.id.feedback_qq_group_layout;
            LinearLayout feedbackQqGroupLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.feedback_qq_group_layout, rootView);
            if (feedbackQqGroupLayout == null) {
                break missingId;
            }

            id = R.id.feedback_qq_layout;
            LinearLayout feedbackQqLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.feedback_qq_layout, rootView);
            if (feedbackQqLayout == null) {
                break missingId;
            }

            id = R.id.feedback_xhs_layout;
            LinearLayout feedbackXhsLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.feedback_xhs_layout, rootView);
            if (feedbackXhsLayout == null) {
                break missingId;
            }

            id = R.id.force_refresh_layout;
            LinearLayout forceRefreshLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.force_refresh_layout, rootView);
            if (forceRefreshLayout == null) {
                break missingId;
            }

            id = R.id.forever_boot_close_img;
            ImageView foreverBootCloseImg = (ImageView) ViewFinder.findChildViewById(R.id.forever_boot_close_img, rootView);
            if (foreverBootCloseImg == null) {
                break missingId;
            }

            id = R.id.forever_boot_entry_tv;
            TextView foreverBootEntryTv = (TextView) ViewFinder.findChildViewById(R.id.forever_boot_entry_tv, rootView);
            if (foreverBootEntryTv == null) {
                break missingId;
            }

            id = R.id.forever_boot_layout;
            LinearLayout foreverBootLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.forever_boot_layout, rootView);
            if (foreverBootLayout == null) {
                break missingId;
            }

            id = R.id.forever_vip_insignia_img;
            ImageView foreverVipInsigniaImg = (ImageView) ViewFinder.findChildViewById(R.id.forever_vip_insignia_img, rootView);
            if (foreverVipInsigniaImg == null) {
                break missingId;
            }

            id = R.id.forever_vip_layout;
            FrameLayout foreverVipLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.forever_vip_layout, rootView);
            if (foreverVipLayout == null) {
                break missingId;
            }

            id = R.id.forever_vip_level_title_tv;
            TextView foreverVipLevelTitleTv = (TextView) ViewFinder.findChildViewById(R.id.forever_vip_level_title_tv, rootView);
            if (foreverVipLevelTitleTv == null) {
                break missingId;
            }

            id = R.id.go_to_see_see_btn;
            Button goToSeeSeeBtn = (Button) ViewFinder.findChildViewById(R.id.go_to_see_see_btn, rootView);
            if (goToSeeSeeBtn == null) {
                break missingId;
            }

            id = R.id.head_card_view;
            MaterialCardView headCardView = (MaterialCardView) ViewFinder.findChildViewById(R.id.head_card_view, rootView);
            if (headCardView == null) {
                break missingId;
            }

            id = R.id.ignoring_battery_optimizations_layout;
            LinearLayout ignoringBatteryOptimizationsLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.ignoring_battery_optimizations_layout, rootView);
            if (ignoringBatteryOptimizationsLayout == null) {
                break missingId;
            }

            id = R.id.konfetti_view;
            KonfettiView konfettiView = (KonfettiView) ViewFinder.findChildViewById(R.id.konfetti_view, rootView);
            if (konfettiView == null) {
                break missingId;
            }

            id = R.id.logged_layout;
            LinearLayout loggedLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.logged_layout, rootView);
            if (loggedLayout == null) {
                break missingId;
            }

            id = R.id.member_benefits_tv;
            TextView memberBenefitsTv = (TextView) ViewFinder.findChildViewById(R.id.member_benefits_tv, rootView);
            if (memberBenefitsTv == null) {
                break missingId;
            }

            id = R.id.month_vip_layout;
            FrameLayout monthVipLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.month_vip_layout, rootView);
            if (monthVipLayout == null) {
                break missingId;
            }

            id = R.id.no_login_layout;
            LinearLayout noLoginLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.no_login_layout, rootView);
            if (noLoginLayout == null) {
                break missingId;
            }

            id = R.id.profile_account_layout;
            LinearLayout profileAccountLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.profile_account_layout, rootView);
            if (profileAccountLayout == null) {
                break missingId;
            }

            id = R.id.profile_account_tv;
            TextView profileAccountTv = (TextView) ViewFinder.findChildViewById(R.id.profile_account_tv, rootView);
            if (profileAccountTv == null) {
                break missingId;
            }

            id = R.id.profile_head_img;
            ImageView profileHeadImg = (ImageView) ViewFinder.findChildViewById(R.id.profile_head_img, rootView);
            if (profileHeadImg == null) {
                break missingId;
            }

            id = R.id.profile_name_tv;
            TextView profileNameTv = (TextView) ViewFinder.findChildViewById(R.id.profile_name_tv, rootView);
            if (profileNameTv == null) {
                break missingId;
            }

            id = R.id.purchase_layout;
            FrameLayout purchaseLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.purchase_layout, rootView);
            if (purchaseLayout == null) {
                break missingId;
            }

            id = R.id.read_vip_feat_doc_layout;
            FrameLayout readVipFeatDocLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.read_vip_feat_doc_layout, rootView);
            if (readVipFeatDocLayout == null) {
                break missingId;
            }

            id = R.id.renewal_btn;
            TextView renewalBtn = (TextView) ViewFinder.findChildViewById(R.id.renewal_btn, rootView);
            if (renewalBtn == null) {
                break missingId;
            }

            id = R.id.setting_img;
            ImageView settingImg = (ImageView) ViewFinder.findChildViewById(R.id.setting_img, rootView);
            if (settingImg == null) {
                break missingId;
            }

            id = R.id.share_app_layout;
            FrameLayout shareAppLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.share_app_layout, rootView);
            if (shareAppLayout == null) {
                break missingId;
            }

            id = R.id.top_bar_layout;
            FrameLayout topBarLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.top_bar_layout, rootView);
            if (topBarLayout == null) {
                break missingId;
            }

            id = R.id.top_layout;
            LinearLayout topLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.top_layout, rootView);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.update_log_layout;
            FrameLayout updateLogLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.update_log_layout, rootView);
            if (updateLogLayout == null) {
                break missingId;
            }

            id = R.id.version_info_tv;
            TextView versionInfoTv = (TextView) ViewFinder.findChildViewById(R.id.version_info_tv, rootView);
            if (versionInfoTv == null) {
                break missingId;
            }

            id = R.id.vip_card_layout;
            FrameLayout vipCardLayout = (FrameLayout) ViewFinder.findChildViewById(R.id.vip_card_layout, rootView);
            if (vipCardLayout == null) {
                break missingId;
            }

            id = R.id.wx_mp_layout;
            // This is the last required lookup. A new required view needs its own id assignment,
            // lookup and null check inside the block, before the return; without the null check, a
            // missing view would reach the constructor as null.
            LinearLayout wxMpLayout = (LinearLayout) ViewFinder.findChildViewById(R.id.wx_mp_layout, rootView);
            if (wxMpLayout == null) {
                break missingId;
            }

            // Reached only when every lookup has succeeded. rootView is cast to RelativeLayout
            // here, so a root of another class throws ClassCastException only after all the
            // children have been found.
            return new FragmentMainProfileBinding((RelativeLayout) rootView, aboutLayout,
                    bakWidgetLayout, bg1Img, bootLayout, checkUpdateLayout, clickLoginTv,
                    debugLogLayout, emptyLayout, expiryTimeTailTv, expiryTimeTv, faqLayout,
                    feedbackEmailLayout, feedbackQqGroupLayout, feedbackQqLayout, feedbackXhsLayout,
                    forceRefreshLayout, foreverBootCloseImg, foreverBootEntryTv, foreverBootLayout,
                    foreverVipInsigniaImg, foreverVipLayout, foreverVipLevelTitleTv, goToSeeSeeBtn,
                    headCardView, ignoringBatteryOptimizationsLayout, konfettiView, loggedLayout,
                    memberBenefitsTv, monthVipLayout, noLoginLayout, profileAccountLayout,
                    profileAccountTv, profileHeadImg, profileNameTv, purchaseLayout,
                    readVipFeatDocLayout, renewalBtn, settingImg, shareAppLayout, topBarLayout,
                    topLayout, updateLogLayout, versionInfoTv, vipCardLayout, wxMpLayout);
        }
        // Runs only after a break. It turns the numeric id into its resource name, of the form
        // package:id/entry (for example ending in id/bak_widget_layout), so the message names the
        // view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding that lacks a
        // view. concat joins the fixed prefix and the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
