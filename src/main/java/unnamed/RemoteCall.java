package unnamed;

/** Another name of {@link ApiCall} (a Retrofit call), used by {@link CallObservable}. */
public interface RemoteCall<T> extends ApiCall<T> {

    @Override
    RemoteCall<T> clone();
}
