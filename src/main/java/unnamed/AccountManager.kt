package unnamed

import com.jalnezo.comm.widget.global.app.bean.LoginLogResp
import com.jalnezo.comm.widget.global.app.bean.LoginResp

/** The account requests of the settings screen, to the sign-in server ([ApiHolder.api]). */
object AccountManager {
    val dataSource: AccountDataSource by lazy { AccountDataSource(ApiHolder.api) }
}

class AccountDataSource(private val api: AccountService) {

    /** Loads the login log. */
    fun execute(callback: ApiCallback<LoginLogResp>) {
        api.loginLog().enqueue(callback)
    }

    fun updateNick(nick: String, callback: ApiCallback<LoginResp>) {
        api.updateNick(nick).enqueue(callback)
    }

    /** [countryCode] without "+". */
    fun bindPhone(phone: String, countryCode: String, code: String, callback: ApiCallback<LoginResp>) {
        api.bindPhone(phone, countryCode, code).enqueue(callback)
    }

    fun deleteAccount(callback: ApiCallback<LoginResp>) {
        api.deleteAccount().enqueue(callback)
    }
}
