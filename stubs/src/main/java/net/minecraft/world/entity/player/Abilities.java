// Stand-in for Minecraft's net.minecraft.world.entity.player.Abilities: what the player's game mode allows (instant building, invulnerability). Not the real implementation.
package net.minecraft.world.entity.player;

public class Abilities {
    /**
     * Minecraft also has flying flags.
     */
    public boolean invulnerable;
    public boolean instabuild;
}
