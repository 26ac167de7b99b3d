package com.calnotro.legacyfreecam.neoforge;

import com.calnotro.legacyfreecam.client.ClientRuntime;
import com.calnotro.legacyfreecam.client.ClientTransport;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class NeoClient implements ClientTransport {
    @Override public void initialize() {}

    public static void receive(byte[] data) { ClientRuntime.receive(data); }

    @Override public boolean available() { return Minecraft.getInstance().getConnection() != null && NetworkRegistry.hasChannel(Minecraft.getInstance().getConnection(), ControlPayload.TYPE.id()); }

    @Override public void send(byte[] data) {
        Minecraft.getInstance().getConnection().send(new ServerboundCustomPayloadPacket(new ControlPayload(data)));
    }
}
