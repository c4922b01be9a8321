package unnamed;

/** Another name of {@link StreamObserver} (an RxJava observer), of any value. */
public interface RxObserver extends StreamObserver<Object> {
}
