/*
 * A Supplier that returns a new, empty ArrayDeque on every get call.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.function.Supplier;

public final class ArrayDequeSupplier implements Supplier<Object> {

  @Override
  public Object get() {
    return new ArrayDeque<>();
  }
}
