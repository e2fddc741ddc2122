// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

public final class Edge {
    public static final Class<? extends Extension> EXTENSION = EdgeExtension.class;

    private Edge() {}
}

final class EdgeExtension extends Extension {
    @Override
    protected String getName() { return "com.adobe.Edge"; }
}
