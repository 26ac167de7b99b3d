/*
 * Lets an option be tied to a feature and report which one.
 */
package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;

public interface PolicyOption {
    void restrict(Feature feature);

    Feature restriction();
}
