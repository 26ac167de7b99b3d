/*
 * Drives ModServer through one player's life with a sender that records each packet as text. It
 * checks that only greeted players are sent to, that sends happen once per policy change and that
 * nothing is sent after disconnect or stop.
 */
package com.calnotro.legacyfreecam.server;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

class ModServerTest {
    @Test void sendsEachGreetedClientItsPolicyWhenItChanges() {
        List<String> sent = new ArrayList<>();
        ModServer.start(new MinecraftServer(), (player, data) -> sent.add(Arrays.toString(data)));
        ServerPlayer player = new ServerPlayer();
        // Opcode 7 is not HELLO, so the player stays unknown and the tick sends nothing.
        ModServer.receive(player, new byte[] {7, 1});
        ModServer.tick();
        assertEquals(List.of(), sent, "nothing before hello");
        ModServer.receive(player, new byte[] {0, 1});
        ModServer.tick();
        // The second tick at level 0 repeats [1, 1] and so sends nothing.
        ModServer.tick();
        player.setPermissionLevel(2);
        ModServer.tick();
        ModServer.tick();
        assertEquals(List.of("[1, 1]", "[1, 0]"), sent, "once per change");
        ModServer.disconnect(player);
        player.setPermissionLevel(0);
        ModServer.tick();
        ModServer.receive(player, new byte[] {0, 1});
        ModServer.stop();
        ModServer.tick();
        assertEquals(2, sent.size(), "none after disconnect or stop");
    }
}
