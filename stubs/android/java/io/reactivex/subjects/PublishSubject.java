// Stand-in for RxJava 2's io.reactivex.subjects.PublishSubject (io.reactivex.rxjava2:rxjava is not on the
// class path: only rxandroid is). It has the members GeoCoderIntentService uses (create, onNext,
// onComplete) and a plain subscribe: values reach the observers subscribed at the time they are sent.
package io.reactivex.subjects;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PublishSubject<T> {

    public interface Observer<T> {
        void onNext(T value);

        void onComplete();
    }

    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();
    private volatile boolean completed;

    private PublishSubject() {
    }

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }

    public void subscribe(Observer<T> observer) {
        if (completed) {
            observer.onComplete();
        } else {
            observers.add(observer);
        }
    }

    public void onNext(T value) {
        if (completed) {
            return;
        }
        for (Observer<T> observer : observers) {
            observer.onNext(value);
        }
    }

    public void onComplete() {
        if (completed) {
            return;
        }
        completed = true;
        for (Observer<T> observer : observers) {
            observer.onComplete();
        }
        observers.clear();
    }
}
