package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Names for new picture files. */
public final class FileNameGenerator {

    private FileNameGenerator() {
    }

    /** {@code IMG_yyyyMMdd_HHmmss_SSS.jpg}, from the current time. */
    public static String newFileName() {
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }
}
