package unnamed;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Looks at each tick of a verify-code countdown; {@code kind} 1: the countdown of a {@link CountdownDialog}, which
 * stops once the dialog is closed.
 */
public final class SendIntervalConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SendIntervalConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object tick) {
        switch (kind) {
            case 1: {
                CountdownDialog dialog = (CountdownDialog) target;
                if (!dialog.isShowing() && dialog.disposable != null) {
                    dialog.disposable.dispose();
                }
                return;
            }
            default:
                return;
        }
    }
}
