package unnamed;

import retrofit2.Call;

/**
 * The app's name for a Retrofit {@link Call}: what the services of {@link ApiCallAdapterFactory} return.
 * {@link RemoteCall} and {@link PendingCall} are the same call under the other names the code uses.
 */
public interface ApiCall<T> extends Call<T> {

    @Override
    ApiCall<T> clone();
}
