/*
 * Stand-in for android.arch.lifecycle:livedata-core's Observer, which Maven Central does not
 * serve: the callback a LiveData hands each new value to.
 */
package android.arch.lifecycle;

public interface Observer<T> {

    void onChanged(T t);
}
