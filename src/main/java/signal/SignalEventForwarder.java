/*
 * Event listener that forwards each heard Event, together with its SignalExtension, to one of two
 * static SignalExtension methods chosen once at construction by kind.
 */
package signal;

import com.adobe.marketing.mobile.Event;
import com.adobe.marketing.mobile.ExtensionEventListener;
import com.adobe.marketing.mobile.signal.internal.SignalExtension;

public final class SignalEventForwarder implements ExtensionEventListener {
    public final SignalExtension extension;
    public final int kind;

    public SignalEventForwarder(SignalExtension signalExtension, int i) {
        this.kind = i;
        this.extension = signalExtension;
    }

    @Override
    public final void hear(Event event) {
        // Kind 0 routes to a; any other value routes to b.
        switch (this.kind) {
            case 0:
                SignalExtension.a(this.extension, event);
                return;
            default:
                SignalExtension.b(this.extension, event);
                return;
        }
    }
}
