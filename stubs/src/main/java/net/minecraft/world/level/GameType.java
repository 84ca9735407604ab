// Stand-in for Minecraft's net.minecraft.world.level.GameType: the game modes and the abilities each gives. Not the real implementation.
package net.minecraft.world.level;

import net.minecraft.world.entity.player.Abilities;

/**
 * Lacks vanilla's ADVENTURE, and flight and build abilities are never set.
 */
public enum GameType {
    SURVIVAL,
    CREATIVE,
    SPECTATOR;

    public void updatePlayerAbilities(Abilities abilities) {
        abilities.instabuild = this == CREATIVE;
        abilities.invulnerable = this == CREATIVE || this == SPECTATOR;
    }
}
