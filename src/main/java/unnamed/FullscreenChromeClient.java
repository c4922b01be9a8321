package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.xxxlin.core.webview.FullscreenHolder;

/**
 * Hosts page fullscreen video by putting the page's custom view above the whole window.
 */
public class FullscreenChromeClient extends WebChromeClient {

    private FrameLayout videoFullView;
    private Activity mActivity = null;

    private View mXProgressVideo;
    private WebView mWebView;
    private View mXCustomView;
    private CustomViewCallback mXCustomViewCallback;

    public FullscreenChromeClient(Activity activity, WebView webView) {
        mActivity = activity;
        mWebView = webView;
    }

    /**
     * Shows the page's fullscreen view in a holder added on top of the activity's decor view.
     */
    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        AppLog.log("");
        // The page is hidden before the duplicate check, so it stays hidden when a second request
        // is refused.
        mWebView.setVisibility(View.INVISIBLE);
        // Only one custom view at a time; a second request is declined through its own callback.
        if (mXCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // The decor view spans the whole window, so the holder covers the action bar and content.
        FrameLayout decor = (FrameLayout) mActivity.getWindow().getDecorView();
        videoFullView = new FullscreenHolder(mActivity);
        videoFullView.addView(view);
        decor.addView(videoFullView);
        // Kept so that onHideCustomView can remove the view and notify the page.
        mXCustomView = view;
        mXCustomViewCallback = callback;
        videoFullView.setVisibility(View.VISIBLE);
    }


    /**
     * This function will get called if the previous function was called and the user wishes to return to the non fullscreen mode
     * of this activity.
     */
    @Override
    public void onHideCustomView() {
        AppLog.log("");
        // Nothing to undo unless onShowCustomView stored a view.
        if (mXCustomView == null)
            return;

        mXCustomView.setVisibility(View.GONE);
        // Remove the custom view from its container.
        if (videoFullView != null)
            videoFullView.removeView(mXCustomView);

        // Cleared before the callback, so inCustomView() already reports false when the page
        // reacts.
        mXCustomView = null;
        videoFullView.setVisibility(View.GONE);
        ((ViewGroup) mActivity.getWindow().getDecorView()).removeView(videoFullView);
        // Call back the provided custom view callback, and allow the web page to render in normal mode.
        mXCustomViewCallback.onCustomViewHidden();
        // The page is shown again only after the callback lets it leave fullscreen mode.
        mWebView.setVisibility(View.VISIBLE);
    }

    /**
     * This is used to create a default image that will be shown if a video does not provide its own
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        Bitmap result = super.getDefaultVideoPoster();
        if (result == null) {
            return super.getDefaultVideoPoster();
        }
        return super.getDefaultVideoPoster();
    }

    /**
     * This is only shown while a video is buffering.
     */
    @Override
    public View getVideoLoadingProgressView() {
        return mXProgressVideo;
    }

    /**
     * True from a stored onShowCustomView until the matching onHideCustomView.
     */
    public boolean inCustomView() {
        return (mXCustomView != null);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    public void onDestroy() {
    }
}
