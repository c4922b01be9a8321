package unnamed;

/** Another name of {@link LogoutCancelListener}: "cancel" closes the dialog. */
public final class CancelButtonListener extends LogoutCancelListener {
}
