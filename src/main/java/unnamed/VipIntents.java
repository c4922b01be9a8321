package unnamed;

import android.content.Context;
import android.content.Intent;

import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;

/** Where the user unlocks VIP. */
public final class VipIntents {
    private VipIntents() {
    }

    /** The VIP purchase screen; context null: the application's. */
    public static Intent newIntent(Context context) {
        Context ctx = context != null ? context : AppContextProvider.get();
        Intent intent = new Intent(ctx, PurchaseActivity.class);
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
