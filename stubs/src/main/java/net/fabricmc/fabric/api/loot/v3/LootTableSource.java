// Stand-in for Fabric API's net.fabricmc.fabric.api.loot.v3.LootTableSource: where a loot table being loaded came from. Not the real implementation.
package net.fabricmc.fabric.api.loot.v3;

/**
 * Fabric's LootTableSource also has REPLACED and DATA_PACK; this stub has only these two.
 */
public enum LootTableSource {
    /** A table of the game itself. */
    VANILLA,
    /** A table shipped by a mod. */
    MOD
}
