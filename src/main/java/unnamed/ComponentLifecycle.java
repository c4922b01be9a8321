/*
 * Extends Lifecycle with six callbacks named after the Android component lifecycle stages.
 */
package unnamed;

public interface ComponentLifecycle extends Lifecycle {

    void onCreate();

    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
