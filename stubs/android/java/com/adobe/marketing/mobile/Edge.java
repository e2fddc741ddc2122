// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

public final class Edge {
    public static final Class<? extends Extension> EXTENSION = EdgeExtension.class;

    private static final java.util.List<ExperienceEvent> sentEvents = new java.util.ArrayList<>();

    private Edge() {}

    /** Keeps the event (nothing is sent) and answers the callback with no handles. */
    public static void sendEvent(ExperienceEvent experienceEvent, EdgeCallback callback) {
        synchronized (sentEvents) {
            sentEvents.add(experienceEvent);
        }
        if (callback != null) callback.onComplete(java.util.Collections.emptyList());
    }

    /** The events handed to sendEvent so far, oldest first. */
    public static java.util.List<ExperienceEvent> getSentEvents() {
        synchronized (sentEvents) {
            return new java.util.ArrayList<>(sentEvents);
        }
    }
}

final class EdgeExtension extends Extension {
    @Override
    protected String getName() { return "com.adobe.Edge"; }
}
