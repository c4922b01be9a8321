package unnamed;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.proto.PbData;

/**
 * The signed-in account, app-wide ({@code getApplicationScopeViewModel(AccountViewModel.class)}):
 * {@link #accountLiveData} holds the saved {@code PbData.AccountInfo}, null when nobody is signed in.
 */
public class AccountViewModel extends ViewModel {

    public final MutableLiveData<PbData.AccountInfo> accountLiveData = new MutableLiveData<>();

    public AccountViewModel() {
        save(AccountHolder.getAccountInfo());
    }

    public PbData.AccountInfo getAccountInfo() {
        return accountLiveData.getValue();
    }

    /** The signed-in user's nick; "" when nobody is signed in. */
    public String getNick() {
        PbData.AccountInfo info = accountLiveData.getValue();
        return info == null ? "" : info.getStrUserNick();
    }

    /** Publishes {@code info} (null: signed out) to the observers and the app state. */
    public void save(PbData.AccountInfo info) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            accountLiveData.setValue(info);
        } else {
            accountLiveData.postValue(info);
        }
        if (BaseApp.instance != null && BaseApp.instance.appStore != null) {
            BaseApp.instance.appStore.store.dispatch(AppStore.createInitAction());
        }
    }

    /** Publishes the account as it is saved now. */
    public void refresh() {
        save(AccountHolder.getAccountInfo());
    }
}
