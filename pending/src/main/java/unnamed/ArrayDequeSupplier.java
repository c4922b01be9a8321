package unnamed;

import java.util.ArrayDeque;

public final class ArrayDequeSupplier implements InstanceFactory<Object> {

  @Override
  public Object get() {
    return new ArrayDeque<>();
  }
}
