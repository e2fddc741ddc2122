// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile;

public final class Assurance {
    public static final Class<? extends Extension> EXTENSION = AssuranceExtension.class;

    private Assurance() {}
}

final class AssuranceExtension extends Extension {
    @Override
    protected String getName() { return "com.adobe.Assurance"; }
}
