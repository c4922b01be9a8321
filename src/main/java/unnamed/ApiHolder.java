/*
 * Creates the account service once, at class load, on a Retrofit set up with the app's call
 * adapter and Gson. Every request passes through an interceptor that rewrites its scheme, host and
 * port to the server address stored at that moment. A changed address therefore reaches the next
 * request without rebuilding anything. The auth header is added per request, only while someone is
 * signed in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.example.raccoon.dialogwidget.R;
import com.jalnezo.jni.RaccoonComm;
import com.tencent.mmkv.MMKV;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The sign-in server's Retrofit service. Its address ({@code host:port}) is a setting: {@link #setServerAddress},
 * else the resource {@code account_server_address}; every request goes to the address set at the time.
 */
public final class ApiHolder {

    public static final String KEY_SERVER_ADDRESS = "account_server_address";
    public static final String HEADER_AUTH = "X-Account-Auth";

    public static final AccountService api = create();

    private ApiHolder() {
    }

    /** The sign-in server's {@code host:port}. */
    public static String getServerAddress() {
        Context context = AppContextProvider.get();
        // A saved address wins; when none is saved, the resource string of the same name is used.
        return MMKV.defaultMMKV().getString(KEY_SERVER_ADDRESS, context.getString(R.string.account_server_address));
    }

    /** Points the app at another sign-in server ({@code host:port}); null goes back to the default. */
    public static void setServerAddress(String hostPort) {
        if (TextUtils.isEmpty(hostPort)) {
            // The key is removed rather than set to empty, so getServerAddress falls back to the
            // resource.
            MMKV.defaultMMKV().remove(KEY_SERVER_ADDRESS);
        } else {
            MMKV.defaultMMKV().putString(KEY_SERVER_ADDRESS, hostPort);
        }
    }

    private static AccountService create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    String address = getServerAddress();
                    // The last colon splits host from port. For example, "host:8443" gives host
                    // "host" and port 8443. Without a colon, the scheme's default port is used,
                    // such as 80 for http or 443 for https. A non-numeric port makes parseInt
                    // throw NumberFormatException.
                    int colon = address.lastIndexOf(':');
                    String scheme = ServerScheme.of(address);
                    HttpUrl url = request.url().newBuilder()
                            .scheme(scheme)
                            .host(colon < 0 ? address : address.substring(0, colon))
                            .port(colon < 0 ? HttpUrl.defaultPort(scheme) : Integer.parseInt(address.substring(colon + 1)))
                            .build();
                    Request.Builder builder = request.newBuilder().url(url);
                    if (RaccoonComm.isLogin()) {
                        // header() replaces any value with that name already on the request.
                        builder.header(HEADER_AUTH, RaccoonComm.getServerAuth());
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // The interceptor replaces the base URL's host and port but keeps its path api/, so
        // account/login is sent to /api/account/login.
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1/api/")
                .client(client)
                .addCallAdapterFactory(ApiCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AccountService.class);
    }
}
