/*
 * Chainable builder for a map of named restriction values. Each setter returns this, and toHash
 * hands back the same internal map, so edits made through it change the builder.
 */
package com.cloudinary.metadata;

import java.util.HashMap;

public class Restrictions {
    private final HashMap restrictions;


    public Restrictions() {
        restrictions = new HashMap();
    }

    public Restrictions setRestriction(String restrictionType, Object restrictionValue) {

        // Setting a type that is already present replaces its earlier value.
        this.restrictions.put(restrictionType, restrictionValue);
        return this;
    }

    public Restrictions setReadOnlyUI(Boolean readOnlyUI) {
        this.setRestriction("readonly_ui", readOnlyUI);
        return this;
    }

    public Restrictions setReadOnlyUI() {
        this.setReadOnlyUI(true);
        return this;
    }

    public HashMap toHash() {

        return this.restrictions;
    }


}
