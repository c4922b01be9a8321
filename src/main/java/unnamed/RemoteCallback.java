package unnamed;

/** Another name of {@link ApiCallback} (a Retrofit callback), taking the call as a {@link RemoteCall}. */
public interface RemoteCallback<T> extends ApiCallback<T> {

    void onResponse(RemoteCall<T> call, LoginResult<T> response);

    void onFailure(RemoteCall<T> call, Throwable t);

    @Override
    default void onResponse(ApiCall<T> call, LoginResult<T> response) {
        onResponse(PendingCall.of(call), response);
    }

    @Override
    default void onFailure(ApiCall<T> call, Throwable t) {
        onFailure(PendingCall.of(call), t);
    }
}
