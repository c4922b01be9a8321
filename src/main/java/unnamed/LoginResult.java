package unnamed;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The app's name for a Retrofit {@link Response}: the HTTP status, the converted body ({@link #body}, also as
 * {@link #resp}) of a successful response, the {@link #errorBody} of an unsuccessful one.
 */
public final class LoginResult<T> {

    public final Response<T> response;

    /** The converted body of a successful response; null otherwise. */
    public final T body;

    /** The same as {@link #body}. */
    public final T resp;

    /** The raw body of an unsuccessful response; null for a successful one. */
    public final ResponseBody errorBody;

    public LoginResult(Response<T> response) {
        this.response = response;
        this.body = response.body();
        this.resp = this.body;
        this.errorBody = response.errorBody();
    }

    public boolean isSuccessful() {
        return response.isSuccessful();
    }

    public int code() {
        return response.code();
    }

    public String message() {
        return response.message();
    }

    public T body() {
        return body;
    }

    public ResponseBody errorBody() {
        return errorBody;
    }

    /** The HTTP status line, for a log or an error message. */
    public String getErrorMessage() {
        return "HTTP " + response.code() + " " + response.message();
    }
}
