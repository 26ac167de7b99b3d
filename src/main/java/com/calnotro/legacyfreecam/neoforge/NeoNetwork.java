/*
 * Common NeoForge entry point that registers the bidirectional control channel and ties server
 * lifecycle and player events to ModServer. Packets on the channel are routed by direction:
 * serverbound bytes go to ModServer with the sending player, and clientbound bytes go to
 * NeoClient. ModServer is started once the server has started and is given a callback that wraps
 * bytes in a ControlPayload for one player. It is ticked after each server tick and stopped when
 * the server is stopping.
 */
package com.calnotro.legacyfreecam.neoforge;

import com.calnotro.legacyfreecam.server.ModServer;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStartedEvent;
import net.neoforged.neoforge.event.server.ServerStoppingEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("legacyfreecam") public final class NeoNetwork {
    public NeoNetwork(IEventBus bus) {
        // Construction aborts mod loading if a mod with id freecam is also loaded.
        if (ModList.get().isLoaded("freecam")) throw new IllegalStateException("Remove normal Freecam before installing LegacyFreecam");
        bus.addListener(NeoNetwork::register);
        NeoForge.EVENT_BUS.addListener(NeoNetwork::started);
        NeoForge.EVENT_BUS.addListener(NeoNetwork::stopping);
        NeoForge.EVENT_BUS.addListener(NeoNetwork::tick);
        NeoForge.EVENT_BUS.addListener(NeoNetwork::logout);
        NeoForge.EVENT_BUS.addListener(NeoNetwork::changedWorld);
        NeoForge.EVENT_BUS.addListener(NeoNetwork::respawn);
    }

    private static void register(RegisterPayloadHandlersEvent event) {
        // With channel version 1 and optional(), a peer lacking the channel can still connect. The
        // same codec and handler serve both directions.
        event.registrar("1").optional().playBidirectional(ControlPayload.TYPE, ControlPayload.CODEC, (payload, ctx) -> {
            if (ctx.flow() == PacketFlow.SERVERBOUND) ModServer.receive((ServerPlayer) ctx.player(), payload.data());
            else NeoClient.receive(payload.data());
        });
    }

    private static void started(ServerStartedEvent event) { ModServer.start(event.getServer(), (player, data) -> PacketDistributor.sendToPlayer(player, new ControlPayload(data))); }

    private static void stopping(ServerStoppingEvent event) { ModServer.stop(); }

    private static void tick(ServerTickEvent.Post event) { ModServer.tick(); }

    private static void logout(PlayerEvent.PlayerLoggedOutEvent event) { if (event.getEntity() instanceof ServerPlayer player) ModServer.disconnect(player); }

    private static void changedWorld(PlayerEvent.PlayerChangedDimensionEvent event) { if (event.getEntity() instanceof ServerPlayer player) ModServer.worldChanged(player); }

    /**
     * Respawn is treated like a dimension change, so ModServer learns of both through
     * worldChanged. Each player handler ignores entities that are not server players.
     */
    private static void respawn(PlayerEvent.PlayerRespawnEvent event) { if (event.getEntity() instanceof ServerPlayer player) ModServer.worldChanged(player); }
}
