/*
 * Declares an abstract Flowable that is also a Processor and subscriber of the same T, with no
 * members.
 */
package unnamed;

import org.reactivestreams.Processor;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableSubscriber;

public abstract class AbstractTypedSource<T> extends Flowable<T> implements Processor<T, T>, FlowableSubscriber<T> {


}
