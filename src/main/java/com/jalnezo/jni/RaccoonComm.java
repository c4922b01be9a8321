/*
 * Keeps the signed-in account in a static field, backed by private SharedPreferences where it is
 * stored as the Base64 of its protobuf bytes, and adds AES string helpers, a rotation listener and
 * a bitmap grey measure. preInit or init must run before anything that touches the store. Until
 * init reads the saved account, account stays null and every login check reports logged out. The
 * static block hands the class to Loader and Hidden0 when it is first loaded.
 */
package com.jalnezo.jni;

import Protect2C.Loader;
import Protect2C.hidden.Hidden0;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Base64;
import android.view.Display;
import android.view.IRotationWatcher;
import android.view.WindowManagerGlobal;

import com.jalnezo.proto.PbData;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import billing.BillingService;

public class RaccoonComm {
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_INSTALL_KEY = "install_key";

    /**
     * Null until preInit runs; saveAccount, logout and installKey all need it set.
     */
    private static SharedPreferences store;
    /**
     * Null when logged out or when nothing valid was saved.
     */
    private static PbData.AccountInfo account;

    public static void preInit(Context instance) {
        store = instance.getSharedPreferences("raccoon_comm", Context.MODE_PRIVATE);
    }

    /** After the user's consent: the saved account is read in. */
    public static void init(Context instance) {
        // Lets init be called alone without reopening the preferences when preInit already ran.
        if (store == null) {
            preInit(instance);
        }
        account = readAccount();
    }

    /** The protector's anti-tamper hooks: nothing to install on this host. */
    public static void hook() {
    }

    public static int listenerDevicesRotation(IRotationWatcher listener) {
        try {
            // Returns whatever watchRotation gives for the default display, or -1 if the call
            // throws any exception.
            return WindowManagerGlobal.getWindowManagerService().watchRotation(listener, Display.DEFAULT_DISPLAY);
        } catch (Exception e) {
            return -1;
        }
    }

    public static String aesEncrypt(String str, String key) {
        if (str == null) {
            return null;
        }
        // A null key falls back to the per-install key; output is UTF-8 bytes, encrypted, then
        // Base64 without line breaks.
        byte[] data = aes(Cipher.ENCRYPT_MODE, key, str.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static String aesDecrypt(String str, String key) {
        if (str == null) {
            return null;
        }
        // Bad Base64, a wrong key or bad padding all end in IllegalArgumentException.
        byte[] data = aes(Cipher.DECRYPT_MODE, key, Base64.decode(str, Base64.NO_WRAP));
        return new String(data, StandardCharsets.UTF_8);
    }

    public static void saveAccount(byte[] bytes) {
        try {
            // Parsing first means invalid bytes throw before either the field or the store
            // changes.
            account = PbData.AccountInfo.parseFrom(bytes);
        } catch (Exception e) {
            throw new IllegalArgumentException("not an account", e);
        }
        // apply writes in the background; the in-memory account is already current.
        store.edit().putString(KEY_ACCOUNT, Base64.encodeToString(bytes, Base64.NO_WRAP)).apply();
    }

    /** The licence check: false, and the callback told so, unless the billing service has the user as VIP. */
    public static boolean validVip(ValidVipCallback callback) {
        boolean vip = isVip();
        // The callback is only called on failure, and a null callback is allowed.
        if (!vip && callback != null) {
            callback.callback(false);
        }
        return vip;
    }

    public static byte[] getAccount() {
        // A fresh serialization each call, or null when logged out.
        return account == null ? null : account.toByteArray();
    }

    /** The mean grey level (0..255) of the bitmap's pixels. */
    public static double getGrey(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double sum = 0;
        for (int pixel : pixels) {
            // Weights 0.299, 0.587 and 0.114 per channel, alpha ignored; a pure red pixel adds
            // 0.299 × 255 = 76.245.
            sum += 0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel);
        }
        // An empty bitmap gives 0 instead of dividing by zero.
        return pixels.length == 0 ? 0 : sum / pixels.length;
    }

    /** The GPU test of the native library: this host has no EGL. */
    public static Bitmap testEgl() {
        return null;
    }

    public static String getServerAuth() {
        // For uid "42" and token "abc" this gives "42:abc".
        return isLogin() ? getUid() + ":" + getToken() : "";
    }

    public static String getToken() {
        return account == null ? null : account.getStrToken();
    }

    public static String getUid() {
        return account == null ? null : account.getStrUid();
    }

    public static boolean isVip() {
        // isLogin is checked first, so the billing service is never asked with a null uid.
        return isLogin() && BillingService.isVip(getUid());
    }

    public static void updateNick(String nid) {
        if (account != null) {
            // Goes through saveAccount so memory and store both change; does nothing when logged
            // out.
            saveAccount(account.toBuilder().setStrUserNick(nid).build().toByteArray());
        }
    }

    public static boolean isLogin() {
        // A saved account with an empty token still counts as logged out.
        return account != null && !account.getStrToken().isEmpty();
    }

    public static void logout() {
        account = null;
        // The install key is kept, so text encrypted with a null key stays readable after logout.
        store.edit().remove(KEY_ACCOUNT).apply();
    }

    private static PbData.AccountInfo readAccount() {
        String saved = store.getString(KEY_ACCOUNT, null);
        if (saved == null) {
            return null;
        }
        try {
            return PbData.AccountInfo.parseFrom(Base64.decode(saved, Base64.NO_WRAP));
        } catch (Exception e) {
            // A corrupt entry reads as logged out and is left in the store.
            return null;
        }
    }

    private static byte[] aes(int mode, String key, byte[] data) {
        try {
            // MD5 of the key's UTF-8 bytes yields 16 bytes, so AES-128; with no IV the output
            // depends only on key and input.
            byte[] keyBytes = MessageDigest.getInstance("MD5")
                    .digest((key == null ? installKey() : key).getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(keyBytes, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalArgumentException("AES failed", e);
        }
    }

    /** The key of a null key: made at random on first use and kept in this install's private storage. */
    private static synchronized String installKey() {
        // Synchronized so two first calls cannot make two different keys.
        String key = store.getString(KEY_INSTALL_KEY, null);
        if (key == null) {
            // 32 random bytes become a 44-character Base64 string, which aes then hashes.
            byte[] random = new byte[32];
            new SecureRandom().nextBytes(random);
            key = Base64.encodeToString(random, Base64.NO_WRAP);
            // commit is synchronous, so the key is on disk before anything is encrypted with it.
            store.edit().putString(KEY_INSTALL_KEY, key).commit();
        }
        return key;
    }

    static {
        Loader.registerNativesForClass(1, RaccoonComm.class);
        Hidden0.special_clinit_1_00(RaccoonComm.class);
    }
}
