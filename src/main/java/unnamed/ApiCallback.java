package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The app's name for a Retrofit {@link Callback}, told the call and the response under the app's names. */
public interface ApiCallback<T> extends Callback<T> {

    void onResponse(ApiCall<T> call, LoginResult<T> response);

    void onFailure(ApiCall<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        onResponse(PendingCall.of(call), new LoginResult<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        onFailure(PendingCall.of(call), t);
    }
}
