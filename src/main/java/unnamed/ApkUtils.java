/*
 * Finds native libraries packed inside the app's APKs: the base APK plus any split APKs.
 * findLibraryAbis scans every entry of each APK for lib/<abi>/<libName> and collects the ABI
 * directory names. findLibraryEntry tries the given ABIs in order and returns the first matching
 * entry together with its still-open ZipFile. APKs that fail to open are skipped rather than
 * reported.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ApkUtils implements LibraryInstaller {
    
    private static final String LIB_DIR = "lib";

    /**
     * How many times findLibraryEntry tries to open each APK.
     */
    private static final int MAX_TRIALS = 5;

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                
            }
        }
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo ai = context.getApplicationInfo();
        String[] splitSourceDirs = ai.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            // The base APK is always first, so its entries are searched before those of any split.
            return new String[] {ai.sourceDir};
        }
        String[] result = new String[splitSourceDirs.length + 1];
        result[0] = ai.sourceDir;
        System.arraycopy(splitSourceDirs, 0, result, 1, splitSourceDirs.length);
        return result;
    }

    public static String[] findLibraryAbis(Context context, final String libName) {
        // Matches a whole entry name such as lib/arm64-v8a/libfoo.so and captures the middle
        // segment, which can't itself contain a separator.
        final Pattern pattern = Pattern.compile(LIB_DIR + File.separatorChar + "([^\\" + File.separatorChar + "]*)" + File.separatorChar + libName);
        // A set, so an ABI found in several APKs is reported once; the order of the returned array
        // is not defined.
        final HashSet<String> abis = new HashSet<>();

        final String[] apkPaths = getApkPaths(context);
        for (int i = 0; i < apkPaths.length; i++) {
            final String apk = apkPaths[i];
            final ZipFile zipFile;
            try {
                zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
            } catch (IOException e) {
                
                continue;
            }
            final Enumeration<? extends ZipEntry> zipFileEntries = zipFile.entries();
            while (zipFileEntries.hasMoreElements()) {
                final ZipEntry zipEntry = zipFileEntries.nextElement();
                final Matcher matcher = pattern.matcher(zipEntry.getName());
                if (matcher.matches()) {
                    abis.add(matcher.group(1));
                }
            }
            closeQuietly(zipFile);
        }
        // Empty array when no APK holds the library.
        return abis.toArray(new String[abis.size()]);
    }

    public static ApkLibraryEntry findLibraryEntry(Context context, String[] supportedABIs, String libName, LoaderLogger logger) {
        final String[] apkPaths = getApkPaths(context);
        for (String apk : apkPaths) {
            ZipFile zipFile = null;
            // Stops at the first successful open; after MAX_TRIALS failures this APK is skipped.
            for (int i = 0; i < MAX_TRIALS && zipFile == null; i++) {
                try {
                    zipFile = new ZipFile(new File(apk), ZipFile.OPEN_READ);
                } catch (IOException e) {
                    
                }
            }
            if (zipFile == null) {
                continue;
            }

            for (int i = 0; i < MAX_TRIALS; i++) {
                // The order of supportedABIs sets the preference. Within an APK the first ABI with
                // an entry wins, and earlier APKs win over later ones.
                for (String abi : supportedABIs) {
                    String entryName = LIB_DIR + File.separatorChar + abi + File.separatorChar + libName;
                    logger.getClass();
                    LoaderLogger.log("Looking for %s in APK %s...", entryName, apk);
                    ZipEntry zipEntry = zipFile.getEntry(entryName);
                    if (zipEntry != null) {
                        // The ZipFile is left open so the entry can still be read; closing it
                        // falls to whoever receives ApkLibraryEntry.
                        return new ApkLibraryEntry(zipFile, zipEntry);
                    }
                }
            }
            // Reached only when this APK had no match.
            closeQuietly(zipFile);
        }
        // null when no APK contains the library under any listed ABI.
        return null;
    }

    /**
     * Pairs a found entry with the open archive it has to be read from.
     */
    public static final class ApkLibraryEntry {
        public final ZipFile zipFile;
        public final ZipEntry zipEntry;
        public ApkLibraryEntry(ZipFile zipFile, ZipEntry zipEntry) {
            this.zipFile = zipFile;
            this.zipEntry = zipEntry;
        }
    }
}
