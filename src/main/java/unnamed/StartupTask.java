package unnamed;

/** An app-wide startup step that can be switched off (one per app, {@code App.getManager(StartupTask.class)}). */
public class StartupTask {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
