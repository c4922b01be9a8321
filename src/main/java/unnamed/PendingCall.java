package unnamed;

import retrofit2.Call;

/**
 * Another name of {@link ApiCall} (a Retrofit call). A service method returning it delivers its callbacks on the
 * HTTP thread, as the Rx adapter does ({@link CallObservable}); {@link ApiCall} and {@link RemoteCall} deliver on
 * the main thread.
 */
public interface PendingCall<T> extends RemoteCall<T> {

    @Override
    PendingCall<T> clone();

    /** The call as the app's type: itself when it is one already. */
    static <T> PendingCall<T> of(Call<T> call) {
        return call instanceof PendingCall ? (PendingCall<T>) call : ApiCallAdapterFactory.wrap(call, false);
    }
}
