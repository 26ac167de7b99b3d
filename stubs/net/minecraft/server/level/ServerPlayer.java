// Stand-in for Minecraft's ServerPlayer: its permission level is set by the host.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int permissionLevel;

    public void setPermissionLevel(int level) { permissionLevel = level; }

    public boolean hasPermissions(int level) { return permissionLevel >= level; }
}
