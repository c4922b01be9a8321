package unnamed;

public abstract class AbstractTypedSource<T> extends BaseSource<T> implements Converter<T, T>, Listener<T> {


}
