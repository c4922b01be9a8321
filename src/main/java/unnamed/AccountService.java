package unnamed;

import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.global.app.bean.SendVerifyCodeResp;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The Retrofit service of the sign-in (account) server ({@link ApiHolder#api}). The calls that change an account
 * carry the signed-in user's {@code uid:token} (header {@value ApiHolder#HEADER_AUTH}).
 */
public interface AccountService {

    /** Sends a verify code by SMS to {@code phone}; {@code countryCode} without "+". */
    @FormUrlEncoded
    @POST("account/sendVerifyCode")
    ApiCall<SendVerifyCodeResp> requestVerifyCode(@Field("phone") String phone, @Field("countryCode") String countryCode,
                                                  @Field("inviteCode") String inviteCode);

    /** Logs in with the verify code sent to {@code phone} (an account is made for a new number). */
    @FormUrlEncoded
    @POST("account/login")
    PendingCall<LoginResp> login(@Field("phone") String phone, @Field("countryCode") String countryCode,
                                 @Field("code") String code, @Field("device") String device);

    @FormUrlEncoded
    @POST("account/updateNick")
    ApiCall<LoginResp> updateNick(@Field("nick") String nick);

    /** Binds {@code phone} to the account, with the verify code sent to it. */
    @FormUrlEncoded
    @POST("account/bindPhone")
    ApiCall<LoginResp> bindPhone(@Field("phone") String phone, @Field("countryCode") String countryCode,
                                 @Field("code") String code);

    @POST("account/loginLog")
    ApiCall<LoginLogResp> loginLog();

    @POST("account/delete")
    ApiCall<LoginResp> deleteAccount();
}
