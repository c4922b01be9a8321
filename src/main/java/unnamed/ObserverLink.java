/*
 * Declares a single method that attaches a child link to this one.
 */
package unnamed;

public interface ObserverLink {
    void link(ObserverLink childLink);
}
