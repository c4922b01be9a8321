package unnamed;

public final class StringOrNullPredicate implements functions.Mapper<Object, Boolean> {

    @Override
    public final Boolean test(Object o) {
        return o instanceof String || o == null;
    }
}
