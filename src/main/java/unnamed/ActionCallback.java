package unnamed;

/**
 * A source of values run on subscription (RxJava's ObservableOnSubscribe under the app's name): it hands what
 * it finds to the {@link AppEmitter}. {@link AppEmitter#create} makes an Observable of it.
 */
public interface ActionCallback {

    void subscribe(AppEmitter appEmitter) throws Exception;
}
