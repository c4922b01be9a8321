/*
 * Holds one keyword string and puts it to three uses. `subscribe` builds a label for each
 * region/city time-zone id, keeps the labels containing the keyword case-insensitively, and emits
 * the matches as one list before completing. `invoke` executes the keyword as SQL on the supplied
 * database and returns null. `onEvent` hands the keyword and the profile event to
 * `CheckInBaseWidget`.
 */
package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.jalnezo.comm.widget.global.activity.TimeZoneList;
import com.jalnezo.widget.check.in.CheckInBaseWidget;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneSearchAction implements ActionCallback, EventCallback, StateCallback {
    public final String keyword;

    public TimeZoneSearchAction(String str) {
        this.keyword = str;
    }

    @Override
    public final void subscribe(AppEmitter appEmitter) {
        TimeZoneList result = new TimeZoneList();
        for (String id : TimeZone.getAvailableIDs()) {
            // only region/city style ids
            if (id.matches(".*/.*")) {
                TimeZone tz = TimeZone.getTimeZone(id);
                String displayName = tz.getDisplayName();
                // Whole hours and leftover minutes come from the raw offset in milliseconds. For
                // example, -19800000 gives 19800000/3600000 = 5 hours and abs(-330) % 60 = 30
                // minutes, with sign "-", producing "(UTC -5:30) name".
                int abs = Math.abs(tz.getRawOffset()) / 3600000;
                int abs2 = Math.abs(tz.getRawOffset() / 60000) % 60;
                String str = tz.getRawOffset() >= 0 ? "+" : "-";
                Locale locale = Locale.getDefault();
                String format = String.format(locale, "(UTC %s%d:%02d) %s", str, Integer.valueOf(abs), Integer.valueOf(abs2), displayName);
                // The match runs against the whole label, so offset text such as "UTC +5" can
                // match as well as the display name. An empty keyword matches every id.
                if (format.toUpperCase().contains(this.keyword.toUpperCase())) {
                    result.items.add(new TimeZoneList.Item(id, format));
                }
            }
        }
        // A single list is emitted after the loop, even when nothing matched.
        appEmitter.onNext(result);
        appEmitter.onComplete();
    }

    @Override
    public final Object invoke(SupportSQLiteDatabase transactionBody) {
        transactionBody.execSQL(this.keyword);
        return null;
    }

    @Override
    public final void onEvent(ProfileEvent profileEvent) {
        CheckInBaseWidget.Companion.handleEventFor(this.keyword, profileEvent);
    }
}
