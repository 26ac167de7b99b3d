// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public final class PacketDistributor {
    /**
     * Delivers in process, not over the player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { NetworkRegistry.deliver(PacketFlow.CLIENTBOUND, player, payload); }
}
