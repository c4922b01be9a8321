/*
 * Abstract base for navigators that create destinations of type D, navigate to them with arguments
 * and extras, and pop the back stack. Subclasses may override the state hooks, which by default
 * save nothing and ignore restored input.
 */
package unnamed;

import android.os.Bundle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public abstract class Navigator<D extends androidx.navigation.NavDestination> {

    public abstract D createDestination();

    public abstract androidx.navigation.NavDestination navigate(
            androidx.navigation.NavDestination destination,
            Bundle args,
            NavigatorExtras navigatorExtras
    );

    public abstract boolean popBackStack();

    /**
     * Returning null means there is no state to save.
     */
    public Bundle onSaveState() {
        return null;
    }

    public void onRestoreState(Bundle savedState) {
    }

    /**
     * Retained at runtime and allowed only on types, so a navigator class can carry a name that is
     * read by reflection.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface NavigatorName {
        String value();
    }
}
