/*
 * Adapts Retrofit calls to the app's call types. get accepts a service method whose return type is
 * a parameterized ApiCall, RemoteCall or PendingCall, and wraps each call in an AppCall. AppCall
 * forwards every method to the Retrofit call except enqueue's callbacks. It either posts those to
 * the main thread or runs them where they arrive, and it hands the callback itself in place of the
 * Retrofit call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a Retrofit service return the app's call types {@link ApiCall}, {@link RemoteCall} and {@link PendingCall}
 * (add it with {@code Retrofit.Builder.addCallAdapterFactory(ApiCallAdapterFactory.create())}).
 */
public final class ApiCallAdapterFactory extends CallAdapter.Factory {

    /**
     * One handler on the main looper, shared by every AppCall that delivers its callbacks on the
     * main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static ApiCallAdapterFactory create() {
        return new ApiCallAdapterFactory();
    }

    /** The Retrofit call as the app's type; {@code mainThread}: callbacks on the main thread. */
    public static <T> PendingCall<T> wrap(Call<T> call, boolean mainThread) {
        return new AppCall<>(call, mainThread);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // asks the next factory.
        if (rawType != ApiCall.class && rawType != RemoteCall.class && rawType != PendingCall.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException(rawType.getSimpleName() + " return type must be parameterized as "
                    + rawType.getSimpleName() + "<Foo>");
        }
        // This is the body type the converter parses: for ApiCall<LoginResp> it is LoginResp.
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        // Only PendingCall leaves callbacks on the thread where the response arrives; ApiCall and
        // RemoteCall get theirs on the main thread.
        boolean mainThread = rawType != PendingCall.class;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                return wrap(call, mainThread);
            }
        };
    }

    private static final class AppCall<T> implements PendingCall<T> {
        private final Call<T> delegate;
        private final boolean mainThread;

        AppCall(Call<T> delegate, boolean mainThread) {
            this.delegate = delegate;
            this.mainThread = mainThread;
        }

        @Override
        public Response<T> execute() throws IOException {
            return delegate.execute();
        }

        @Override
        public void enqueue(Callback<T> callback) {
            delegate.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    // The wrapper is passed, not the Retrofit call, so a callback that cancels or
                    // clones the call keeps the app's type and thread choice.
                    deliver(() -> callback.onResponse(AppCall.this, response));
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    deliver(() -> callback.onFailure(AppCall.this, t));
                }
            });
        }

        private void deliver(Runnable runnable) {
            if (mainThread) {
                // The callback is posted even when already on the main thread, so it runs only
                // after the current message finishes.
                MAIN.post(runnable);
            } else {
                runnable.run();
            }
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }

        @Override
        public PendingCall<T> clone() {
            // A Retrofit call runs once, so the clone gets a fresh delegate and keeps the same
            // thread choice.
            return new AppCall<>(delegate.clone(), mainThread);
        }

        @Override
        public Request request() {
            return delegate.request();
        }

        @Override
        public Timeout timeout() {
            return delegate.timeout();
        }
    }
}
