package unnamed

import billing.BillingService
import com.jalnezo.jni.RaccoonComm
import io.reactivex.rxjava3.core.Observable

/** The VIP service: redeeming a VIP code (the billing service answers). */
object VipApi {
    /** The billing service's answer: null when the code was taken, else why it was refused. */
    fun redeem(params: Map<String, String>): Observable<String> =
        Observable.fromCallable { BillingService.redeem(RaccoonComm.getUid(), params["code"]) ?: "" }
}
