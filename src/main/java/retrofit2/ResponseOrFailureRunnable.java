/*
 * Runnable that hands one finished call result to a Callback, choosing by kind whether the stored
 * value is a Response or a Throwable.
 */
package retrofit2;

public final class ResponseOrFailureRunnable implements Runnable {
    public final Callback callback;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 callbackCall;
    public final Object value;
    public final int kind;

    public ResponseOrFailureRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallback, Callback callback, Object obj, int i) {
        this.kind = i;
        this.callbackCall = executorCallback;
        this.callback = callback;
        this.value = obj;
    }

    @Override
    public final void run() {
        // Kind 0 casts value to Response and passes it to b; any other kind casts it to Throwable
        // for a, so a value that does not match its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.callbackCall, this.callback, (Response) this.value);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.callbackCall, this.callback, (Throwable) this.value);
                return;
        }
    }
}
