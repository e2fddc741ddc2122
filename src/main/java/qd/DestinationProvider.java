package qd;

/** Host hook naming the navigation destination a flow continues to once the permissions are in place. */
public interface DestinationProvider {
    int getDestinationId();
}
