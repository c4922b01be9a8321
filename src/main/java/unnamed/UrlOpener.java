package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.xxxlin.core.utils.ToastUtils;

/** Opens a web page in the phone's browser. */
public final class UrlOpener {
    private UrlOpener() {
    }

    /**
     * @param context null: the application's
     * @param title   the title of the browser chooser, or null for the default browser
     */
    public static void open(Context context, String url, Object title) {
        Context ctx = context != null ? context : AppContextProvider.get();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (title != null) {
            intent = Intent.createChooser(intent, title.toString());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            ctx.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(url);
        }
    }
}
