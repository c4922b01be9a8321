/*
 * Stand-in for androidx.navigation:navigation-common, which is not on Maven Central: a node of a navigation
 * graph, as unnamed.Navigator creates and navigates to them.
 */
package androidx.navigation;

/**
 * Empty here, unlike the library class with getId and getLabel.
 */
public class NavDestination {
}
