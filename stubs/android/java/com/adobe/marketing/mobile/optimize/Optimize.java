// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): only the members the app calls; analytics work is done locally and nothing is sent.
package com.adobe.marketing.mobile.optimize;

import com.adobe.marketing.mobile.Extension;

public final class Optimize {
    public static final Class<? extends Extension> EXTENSION = OptimizeExtension.class;

    private Optimize() {}
}

final class OptimizeExtension extends Extension {
    @Override
    protected String getName() { return "com.adobe.optimize"; }
}
