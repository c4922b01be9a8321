package com.example.raccoon.dialogwidget.app.viewmodel;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.raccoon.dialogwidget.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalnezo.comm.widget.global.app.bean.RemoteConfig;
import com.tencent.mmkv.MMKV;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.AppContextProvider;
import unnamed.AppEmitter;
import unnamed.AppLog;
import unnamed.IoScheduler;
import unnamed.MainScheduler;
import unnamed.ServerScheme;
import unnamed.UiCallbackRouter;

/**
 * App-wide data of the main screen: the remote config from the app's config server
 * ({@link #remoteConfigViewModelData}, which the Home tab follows). It starts with the config of the last
 * successful load (null if none: the Home tab shows its fixed part), and {@link #loadRemoteConfig()} asks the
 * server again. The server's address ({@code host:port}) is the setting {@value #KEY_SERVER_ADDRESS}
 * ({@link #setServerAddress}; default the resource {@code config_server_address}).
 */
public class AppViewModel extends ViewModel {

    public static final String KEY_SERVER_ADDRESS = "config_server_address";
    public static final String CONFIG_PATH = "/api/remote-config";
    private static final String KEY_LAST_CONFIG = "remote_config_json";
    private static final int TIMEOUT_MS = 5000;

    public final MutableLiveData<RemoteConfig> remoteConfigViewModelData = new MutableLiveData<>();
    private Disposable disposable;

    public AppViewModel() {
        RemoteConfig last;
        try {
            // A stored config that no longer parses is ignored, as if none were stored.
            last = parse(MMKV.defaultMMKV().getString(KEY_LAST_CONFIG, null));
        } catch (JsonParseException e) {
            last = null;
        }
        // Null is published too, so LiveData holds a value and the Home tab builds its fixed part
        // at once.
        publish(last);
    }

    /** Asks the config server for the remote config; a failure leaves the config as it is. */
    public void loadRemoteConfig() {
        // A request still running is disposed, so only the latest request can publish.
        if (disposable != null) {
            disposable.dispose();
        }
        // UiCallbackRouter's default case is emitData
        disposable = AppEmitter.create(new UiCallbackRouter(0))
                .subscribeOn(IoScheduler.IO)
                .observeOn(MainScheduler.mainThread())
                .subscribe(data -> publish((RemoteConfig) data),
                        error -> AppLog.error("remote config not loaded: " + error));
    }

    @Override
    protected void onCleared() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void publish(RemoteConfig config) {
        // setValue may only be called on the main thread. From another thread the value goes
        // through postValue and arrives later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            remoteConfigViewModelData.setValue(config);
        } else {
            remoteConfigViewModelData.postValue(config);
        }
    }

    /** The config server's {@code host:port}. */
    public static String getServerAddress() {
        Context context = AppContextProvider.get();
        return MMKV.defaultMMKV().getString(KEY_SERVER_ADDRESS, context.getString(R.string.config_server_address));
    }

    /** Points the app at another config server ({@code host:port}); null goes back to the default. */
    public static void setServerAddress(String hostPort) {
        // An empty string resets to the default just as null does.
        if (TextUtils.isEmpty(hostPort)) {
            MMKV.defaultMMKV().remove(KEY_SERVER_ADDRESS);
        } else {
            MMKV.defaultMMKV().putString(KEY_SERVER_ADDRESS, hostPort);
        }
    }

    /**
     * Fetches the remote config from the config server and hands it to {@code emitter} (keeping it for the next
     * start); an unreachable server, an HTTP error or a body that is no RemoteConfig is an error.
     */
    public static void emitData(AppEmitter emitter) {
        try {
            String address = getServerAddress();
            String json = fetch(new URL(ServerScheme.of(address) + "://" + address + CONFIG_PATH));
            RemoteConfig config = parse(json);
            // An empty body, or the JSON literal null, gives no config and counts as an error.
            if (config == null) {
                throw new IOException("empty remote config");
            }
            // The body is stored only after it parsed to a config. The next start therefore never
            // reads a body that failed here.
            MMKV.defaultMMKV().putString(KEY_LAST_CONFIG, json);
            emitter.onNext(config);
            emitter.onComplete();
        } catch (IOException | JsonParseException e) {
            // On error the stored config and the published value stay as they were.
            emitter.onError(e);
        }
    }

    private static String fetch(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // Each limit is 5 s. A server that does not accept the connection fails after 5 s, and one
        // that stalls fails after 5 s with no data.
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setRequestProperty("Accept", "application/json");
        try {
            int status = connection.getResponseCode();
            // Any status but 200 is an error, including other 2xx codes.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("config server answered HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response names.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } finally {
            // The connection is released on every path, whether the request fails or succeeds.
            connection.disconnect();
        }
    }

    private static RemoteConfig parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON makes Gson throw JsonParseException. emitData reports it as an error, and
        // the constructor treats it as no config.
        return new Gson().fromJson(json, RemoteConfig.class);
    }
}
