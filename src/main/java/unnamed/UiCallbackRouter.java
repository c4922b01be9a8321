/*
 * Dispatches callbacks according to the integer kind fixed at construction. `onEvicted` ignores
 * kind and passes evicted cache entries to `AppWidgetCenter`. In `subscribe`, kind 4 reads version
 * metadata from a DNS TXT record, parses and decodes it, and emits it. Every other kind delegates
 * to `AppViewModel.emitData`. `onClick` routes alert-dialog button clicks: several kinds just
 * dismiss the dialog, and unlisted kinds fall through to `HotWordManageFragment`.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.raccoon.dialogwidget.app.activity.main.discover.DiscoverFragment;
import com.example.raccoon.dialogwidget.app.activity.main.favorite.MainFavoriteFragment;
import com.example.raccoon.dialogwidget.app.activity.main.home.HomeFragment;
import com.example.raccoon.dialogwidget.app.activity.search.SearchActivity;
import com.example.raccoon.dialogwidget.app.viewmodel.AppViewModel;
import com.jalnezo.comm.widget.global.app.bean.VersionMeta;
import com.jalnezo.comm.widget.global.dialog.AddWgtStepVivoDialog;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.AbsCommLaunchFeature;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.comm.widget.sdk.SDKWidget;
import com.jalnezo.widget.interesting.feature.KaoGongTip10Feature;
import com.jalnezo.widget.interesting.feature.ZiTie1NumFeature;
import com.jalnezo.widget.interesting.fragment.HotWordManageFragment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import org.minidns.MiniDnsException;
import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsmessage.Question;
import org.minidns.dnsname.DnsName;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.record.Record;
import org.minidns.record.TXT;

public final class UiCallbackRouter implements ActionCallback, KeyedWidgetCache.Listener, CommAlertDialog.AlertButtonListener {
    public final int kind;

    public UiCallbackRouter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvicted(Object key, Object value) {
        // The key must be a `Class` and the value an `SDKWidget`; otherwise these casts throw
        // ClassCastException.
        AppWidgetCenter.onPreviewWidgetEvicted((Class) key, (SDKWidget) value);
    }

    @Override
    public final void subscribe(AppEmitter appEmitter) throws IOException {
        switch (this.kind) {
            case 4: {
                // looks up the latest version info published as a DNS TXT record
                DnsMessage.RESPONSE_CODE responseCode;
                Set<TXT> answers;
                try {
                    DnsResolver resolver = DnsResolver.INSTANCE;
                    DnsName name = DnsName.from("update-info.service.example");
                    Record.TYPE type = Record.TYPE.getType(TXT.class);
                    Question question = new Question(name, type);
                    DnsMessage.Builder query = DnsMessage.builder();
                    // A fresh list is set before adding, so the query carries exactly this one
                    // question.
                    query.setQuestions(new ArrayList<>(1));
                    query.addQuestion(question);
                    // Masking keeps the id inside the 16-bit DNS header range 0 to 65535. For
                    // example, a random -1 becomes 65535.
                    query.setId(resolver.random.nextInt() & 0xffff);
                    DnsQueryResult result = resolver.client.query(query);
                    // A null result becomes a `NullResultException` carrying an equivalent query.
                    // That exception is caught below like any other failure.
                    if (result == null) {
                        DnsMessage.Builder failedQuery = DnsMessage.builder();
                        failedQuery.setQuestions(new ArrayList<>(1));
                        failedQuery.addQuestion(question);
                        throw new MiniDnsException.NullResultException(failedQuery.build());
                    }
                    DnsMessage response = result.response;
                    responseCode = response.responseCode;
                    Set<TXT> found = response.getAnswersFor(question);
                    if (found == null) {
                        answers = Collections.emptySet();
                    } else {
                        answers = Collections.unmodifiableSet(found);
                    }
                } catch (Throwable e) {
                    // Any failure up to this point is reported and the emitter completes with no
                    // `onNext` and no `onError`. Subscribers therefore see an empty, silent
                    // completion rather than an error.
                    e.printStackTrace();
                    MessageReporter.report(e.getMessage());
                    appEmitter.onComplete();
                    return;
                }
                // A non-success response code and an empty answer set each produce their own
                // error.
                if (responseCode != DnsMessage.RESPONSE_CODE.NO_ERROR) {
                    appEmitter.onError(new Exception("\u68c0\u67e5\u65b0\u7248\u672c\u5931\u8d25\uff0c\u670d\u52a1\u5f02\u5e38"));
                } else if (answers.isEmpty()) {
                    appEmitter.onError(new Exception("\u65e0\u6cd5\u83b7\u53d6\u65b0\u7248\u672c\u4fe1\u606f"));
                } else {
                    // Only one TXT answer is used. When several exist, the set's iteration order
                    // decides which one is taken.
                    String json = answers.iterator().next().getText();
                    Object parsed;
                    try {
                        // The parser is configured to be lenient and to ignore unknown fields. Any
                        // parse exception turns into null, which is reported as an error below.
                        JsonConfig config = new JsonConfig();
                        config.lenient = true;
                        config.ignoreUnknownFields = true;
                        config.strict = false;
                        parsed = config.build().parse(VersionMeta.class, json);
                    } catch (Exception e) {
                        e.printStackTrace();
                        parsed = null;
                    }
                    VersionMeta meta = (VersionMeta) parsed;
                    if (meta == null) {
                        appEmitter.onError(new Exception("\u65b0\u7248\u672c\u6570\u636e\u89e3\u6790\u5f02\u5e38"));
                    } else {
                        try {
                            // If decoding the detail fails, the failure is only reported. The
                            // undecoded detail stays in place, and the metadata is still emitted.
                            byte[] bytes = TextCodec.decode(meta.getDetail());
                            meta.setDetail(new String(bytes, StandardCharsets.UTF_8));
                        } catch (Exception e) {
                            MessageReporter.report(e.getMessage());
                        }
                        appEmitter.onNext(meta);
                    }
                }
                // Completion follows both the error paths and the success path here; only the
                // catch above returns early.
                appEmitter.onComplete();
                return;
            }
            default:
                AppViewModel.emitData(appEmitter);
                return;
        }
    }

    @Override
    public final void onClick(CommAlertDialog commAlertDialog, View view) {
        // Every delegated kind casts `view` to `TextView`, so those kinds need the clicked view to
        // be a `TextView`.
        switch (kind) {
            case 1:
                DiscoverFragment.onAlertButtonClick(commAlertDialog, (TextView) view);
                return;
            case 2:
                MainFavoriteFragment.onAlertButtonClick(commAlertDialog, (TextView) view);
                return;
            case 3:
                HomeFragment.onCloseTipClick(commAlertDialog, (TextView) view);
                return;
            case 6:
                SearchActivity.onAlertButtonClick(commAlertDialog, (TextView) view);
                return;
            case 7:
                // Kinds 7, 8, 12, 14, 16 and 17 all do nothing but dismiss the dialog.
                commAlertDialog.dismiss();
                return;
            case 8:
                commAlertDialog.dismiss();
                return;
            case 9:
                AddWgtStepVivoDialog.onAlertButtonClick(commAlertDialog, (TextView) view);
                return;
            case 11:
                AbsCommLaunchFeature.onAlertButtonClick(commAlertDialog, (TextView) view);
                return;
            case 12:
                commAlertDialog.dismiss();
                return;
            case 14:
                commAlertDialog.dismiss();
                return;
            case 16:
                commAlertDialog.dismiss();
                return;
            case 17:
                commAlertDialog.dismiss();
                return;
            case 26:
                KaoGongTip10Feature.dismissDialog(commAlertDialog, (TextView) view);
                return;
            case 28:
                ZiTie1NumFeature.onAlertButtonClick(commAlertDialog, (TextView) view);
                return;
            // Any kind not listed, including 4, reaches this handler and also casts the view to
            // `TextView`.
            default:
                HotWordManageFragment.dismissHideAllDialog(commAlertDialog, (TextView) view);
                return;
        }
    }
}
