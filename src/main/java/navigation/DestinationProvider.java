package navigation;

/** Host hook naming the navigation destination a flow continues to once Bluetooth is on. */
public interface DestinationProvider {
    int getDestinationId();
}
