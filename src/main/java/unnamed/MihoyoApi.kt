package unnamed

import com.google.gson.GsonBuilder
import com.jalnezo.comm.widget.global.app.bean.mihoyo.BaseMihoyoResp
import com.jalnezo.comm.widget.global.app.bean.mihoyo.GameRoleList
import com.jalnezo.comm.widget.global.app.bean.mihoyo.RpgDailyNote
import com.jalnezo.comm.widget.global.app.bean.mihoyo.UnreadInfoResp
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * miHoYo's game-record services (Retrofit). Their server's address (host:port) is the setting
 * [KEY_SERVER_ADDRESS] of the default MMKV; the account's cookie, where the user has one, [KEY_COOKIE].
 */
object MihoyoApi {
    const val KEY_SERVER_ADDRESS = "mihoyo_server_address"
    /**
     * Used when the setting has never been stored.
     */
    const val DEFAULT_SERVER_ADDRESS = "127.0.0.1:18642"
    const val KEY_COOKIE = "mihoyo_cookie"

    /** Honkai: Star Rail. */
    interface RpgService {
        /** The account's unread counts (kept alive alongside the note; the path is the stand-in server's). */
        @GET("painter/api/user_instant/unread_info")
        fun unreadInfo(): ApiCall<BaseMihoyoResp<UnreadInfoResp?>>

        /** The daily note of the role [gameUid] on the server [region]. */
        @GET("game_record/app/hkrpg/api/note")
        fun dailyNote(@Query("server") region: String?, @Query("role_id") gameUid: String?): ApiCall<BaseMihoyoResp<RpgDailyNote?>>

        /** The account's roles of the game [gameBiz] ("hkrpg_cn"). */
        @GET("binding/api/getUserGameRolesByCookie")
        fun gameRoles(@Query("game_biz") gameBiz: String): ApiCall<BaseMihoyoResp<GameRoleList>>
    }

    /**
     * Keeps one service, rebuilt only when the address setting changes.
     */
    object Services {
        private var address: String? = null
        private var service: RpgService? = null

        /** The Star Rail service at the address set now. */
        @JvmStatic
        val rpg: RpgService
            /**
             * Synchronized so concurrent callers never build two services. A changed address takes
             * effect on the next access, with no restart.
             */
            @Synchronized get() {
                val current = serverAddress()
                val cached = service
                if (cached != null && current == address) {
                    return cached
                }
                return create(current).also {
                    service = it
                    address = current
                }
            }
    }

    @JvmStatic
    fun serverAddress(): String =
        MMKV.defaultMMKV().getString(KEY_SERVER_ADDRESS, DEFAULT_SERVER_ADDRESS) ?: DEFAULT_SERVER_ADDRESS

    private fun create(address: String): RpgService {
        // 10 s to connect and 10 s per read; a slow server fails the call instead of hanging it.
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("x-rpc-client_type", "5")
                    .header("Referer", "https://webstatic.mihoyo.com/")
                // The cookie is read on every request, not when the client is built, so a new
                // cookie applies without rebuilding the service. A missing or empty cookie sends
                // no Cookie header.
                val cookie = MMKV.defaultMMKV().getString(KEY_COOKIE, null)
                if (!cookie.isNullOrEmpty()) {
                    request.header("Cookie", cookie)
                }
                chain.proceed(request.build())
            }
            .build()
        // Field names map through JsonName, so beans use the server's keys here.
        val gson = GsonBuilder().setFieldNamingStrategy(JsonName.NAMING).create()
        // Retrofit needs the base URL to end with "/" to resolve the relative paths above.
        // ServerScheme picks the scheme from the address.
        return Retrofit.Builder()
            .baseUrl("${ServerScheme.of(address)}://$address/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ApiCallAdapterFactory.create())
            .build()
            .create(RpgService::class.java)
    }
}
