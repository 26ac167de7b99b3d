/*
 * Keeps the client's set of server-locked features, filled from POLICY packets and emptied on
 * connect, on disconnect and before each new policy. canEdit and policyHint read it, and
 * VoicePrivacy reads it through them. start must run before connect, which uses the transport.
 */
package com.calnotro.legacyfreecam.client;

import com.calnotro.legacyfreecam.api.Feature;
import com.calnotro.legacyfreecam.server.ModServer;

import java.util.EnumSet;
import java.util.Set;

public final class ClientRuntime {
    private static final Set<Feature> locked = EnumSet.noneOf(Feature.class);
    private static ClientTransport transport;

    private ClientRuntime() {}

    public static void start(ClientTransport clientTransport) {
        transport = clientTransport;
        transport.initialize();
    }

    public static void connect() {
        locked.clear();
        if (transport.available()) transport.send(new byte[] {ModServer.HELLO, ModServer.PROTOCOL});
    }

    public static void disconnect() { locked.clear(); }

    public static void receive(byte[] data) {
        if (data[0] != ModServer.POLICY) return;
        locked.clear();
        // Byte ordinal + 1 is a feature's flag, and only the value 1 locks, so {1, 1} locks
        // CAMERA_VOICE and {1, 0} frees it.
        for (Feature feature : Feature.values()) if (data[feature.ordinal() + 1] == 1) locked.add(feature);
    }

    public static boolean canEdit(Feature feature) { return !locked.contains(feature); }

    public static String policyHint(Feature feature) { return canEdit(feature) ? null : "legacyfreecam.policy.locked"; }
}
