/*
 * Holds the signed-in user's token, which changes only by dispatching actions to the inner Store.
 * The init action, sent by AccountViewModel.save, reloads the token from RaccoonComm.
 */
package unnamed;

import com.jalnezo.jni.RaccoonComm;

/**
 * The app-wide state: the signed-in user's token. Changed only through {@code store.dispatch(action)}.
 */
public final class AppStore {

    private static final String ACTION_INIT = "app/init";

    public final Store store = new Store();
    private String token;

    public static Object createInitAction() {
        return ACTION_INIT;
    }

    public String getToken() {
        return token;
    }

    public final class Store {
        /**
         * Any action other than the init action is ignored.
         */
        public void dispatch(Object action) {
            if (ACTION_INIT.equals(action)) {
                token = RaccoonComm.getToken();
            }
        }
    }
}
