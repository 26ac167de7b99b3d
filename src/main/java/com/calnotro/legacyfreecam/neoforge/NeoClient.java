/*
 * Client-side NeoForge entry point that registers itself with ClientRuntime as the transport and
 * forwards the client player's login and logout to it. Outgoing bytes are sent as ControlPayload
 * packets on the current connection. Incoming payloads reach ClientRuntime through receive, which
 * NeoNetwork's handler calls.
 */
package com.calnotro.legacyfreecam.neoforge;

import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.ClientTransport;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

@Mod(value = "legacyfreecam", dist = Dist.CLIENT) public final class NeoClient implements ClientTransport {
    public NeoClient() {
        ClientRuntime.start(this);
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingIn.class, event -> ClientRuntime.connect());
        NeoForge.EVENT_BUS.addListener(ClientPlayerNetworkEvent.LoggingOut.class, event -> ClientRuntime.disconnect());
    }

    @Override public void initialize() {}

    public static void receive(byte[] data) { ClientRuntime.receive(data); }

    /**
     * Sending is possible only with an open connection whose negotiated channels include the
     * control payload id. The channel is registered as optional, so a server without it leaves
     * this false.
     */
    @Override public boolean available() { return Minecraft.getInstance().getConnection() != null && NetworkRegistry.hasChannel(Minecraft.getInstance().getConnection(), ControlPayload.TYPE.id()); }

    @Override public void send(byte[] data) {
        Minecraft.getInstance().getConnection().send(new ServerboundCustomPayloadPacket(new ControlPayload(data)));
    }
}
