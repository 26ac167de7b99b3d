/*
 * Keeps the players whose client said HELLO, with the last policy sent to each. Every tick
 * rebuilds each policy and passes it to the sender from start only when it differs from the last
 * one sent. UNSENT is a zero-length marker that no policy equals, so it forces a send on the next
 * tick, both after a hello and after worldChanged.
 */
package com.calnotro.legacyfreecam.server;

import com.calnotro.legacyfreecam.api.Feature;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ModServer {
    public static final byte HELLO = 0, POLICY = 1, PROTOCOL = 1;
    private static final byte[] UNSENT = {};
    private static final Map<ServerPlayer, byte[]> clients = new HashMap<>(); // said hello, with the last policy sent
    private static BiConsumer<ServerPlayer, byte[]> sender;

    private ModServer() {}

    public static void start(MinecraftServer server, BiConsumer<ServerPlayer, byte[]> packetSender) { sender = packetSender; }

    public static void stop() { clients.clear(); }

    public static void receive(ServerPlayer player, byte[] data) { if (data[0] == HELLO) clients.put(player, UNSENT); }

    public static void tick() {
        clients.replaceAll((player, sent) -> {
            byte[] policy = policy(player);
            if (!Arrays.equals(policy, sent)) sender.accept(player, policy);
            return policy;
        });
    }

    public static void disconnect(ServerPlayer player) { clients.remove(player); }

    public static void worldChanged(ServerPlayer player) { clients.replace(player, UNSENT); }

    private static byte[] policy(ServerPlayer player) {
        byte[] policy = new byte[Feature.values().length + 1];
        policy[0] = POLICY;
        // Players without command access get every feature byte set to 1, as in [1, 1]; the others
        // keep zeros, as in [1, 0].
        if (!ServerAccess.hasCommands(player)) Arrays.fill(policy, 1, policy.length, (byte) 1);
        return policy;
    }
}
