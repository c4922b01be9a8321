/*
 * One callback with no arguments and no result, run when execute is called.
 */
package unnamed;

public interface VoidAction {

  void execute();

}
