/*
 * Turns a hint key, such as policyHint's locked key, into translatable text.
 */
package com.calnotro.legacyfreecam.client;

import net.minecraft.network.chat.Component;

public final class PolicyText {
    private PolicyText() {}

    public static Component hint(String key) { return Component.translatable(key); }
}
