// Stand-in for the Adobe Experience Platform Mobile SDK (not served by the registry): the Edge event the app builds (XDM map); only the members the app calls.
package com.adobe.marketing.mobile;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema;

    private ExperienceEvent(Map<String, Object> xdmSchema) {
        this.xdmSchema = xdmSchema;
    }

    public Map<String, Object> getXdmSchema() {
        return xdmSchema;
    }

    public static final class Builder {
        private Map<String, Object> xdmSchema = Collections.emptyMap();

        public Builder setXdmSchema(Map<String, Object> xdm) {
            this.xdmSchema = xdm == null ? Collections.<String, Object>emptyMap() : new HashMap<>(xdm);
            return this;
        }

        public ExperienceEvent build() {
            return new ExperienceEvent(xdmSchema);
        }
    }
}
