// Stand-in for Google Play services tasks, which no registry here serves (see README).
package h.c.b.b.l;

import android.app.Activity;

/** A finished task: a result or an error; listeners run at once. */
public class g_2<T> {
    public interface OnComplete<T> {
        void complete(g_2<T> task);
    }

    public interface OnSuccess<T> {
        void success(T result);
    }

    public final T result;
    public final Exception error;

    public g_2(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public static <T> g_2<T> success(T result) {
        return new g_2<>(result, null);
    }

    public static <T> g_2<T> failure(Exception error) {
        return new g_2<>(null, error);
    }

    public boolean q() {
        return error == null;
    }

    /** The result, or the error thrown as the given type. */
    public <X extends Throwable> T n(Class<X> type) throws X {
        if (error == null) return result;
        if (type.isInstance(error)) throw type.cast(error);
        throw new IllegalStateException(error);
    }

    public g_2<T> b(Activity activity, OnComplete<T> listener) {
        listener.complete(this);
        return this;
    }

    public g_2<T> f(OnSuccess<T> listener) {
        if (q()) listener.success(result);
        return this;
    }
}
