// Stand-in for Minecraft's ClientPacketListener: a connection to one ServerPlayer.
package net.minecraft.client.multiplayer;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class ClientPacketListener {
    private final ServerPlayer player;

    public ClientPacketListener(ServerPlayer player) { this.player = player; }

    /**
     * Delivers in process; Minecraft's sends over its network connection.
     */
    public void send(ServerboundCustomPayloadPacket packet) { NetworkRegistry.deliver(PacketFlow.SERVERBOUND, player, packet.payload()); }
}
