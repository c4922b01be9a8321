package unnamed;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a service answer to a result: kind 0 = a redeem answer (empty = accepted) to whether it was accepted.
 */
public final class MapperFunction implements Function<Object, Object> {
    public final int kind;

    public MapperFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object answer) {
        return answer == null || answer.toString().isEmpty();
    }
}
