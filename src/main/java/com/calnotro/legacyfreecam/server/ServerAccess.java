/*
 * Reports whether a server player has permission level 2 or higher.
 */
package com.calnotro.legacyfreecam.server;

import net.minecraft.server.level.ServerPlayer;

final class ServerAccess {
    private ServerAccess() {
    }

    static boolean hasCommands(ServerPlayer serverPlayer) {
        return serverPlayer.hasPermissions(2);
    }
}
