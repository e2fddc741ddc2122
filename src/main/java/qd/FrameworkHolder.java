package qd;

/**
 * Holds what the host app hands to the bag-tag framework: analytics, the result callback and the
 * destination provider. One instance, reached as FrameworkHolder.get() or through EbtSdkHolder.
 */
public final class FrameworkHolder {
    private static final FrameworkHolder INSTANCE = new FrameworkHolder();
    public static final EbtSdkHolder ebtSdkHolder = new EbtSdkHolder();

    private Analytics analytics;
    private ResultCallback resultCallback;
    private DestinationProvider destinationProvider;

    public static FrameworkHolder get() {
        return INSTANCE;
    }

    public Analytics analytics() {
        return analytics;
    }

    public Analytics getAnalytics() {
        return analytics;
    }

    public void setAnalytics(Analytics analytics) {
        this.analytics = analytics;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public DestinationProvider getDestinationProvider() {
        return destinationProvider;
    }

    public void setDestinationProvider(DestinationProvider destinationProvider) {
        this.destinationProvider = destinationProvider;
    }

    public static final class EbtSdkHolder {
        public static FrameworkHolder getInstance() {
            return INSTANCE;
        }
    }
}
