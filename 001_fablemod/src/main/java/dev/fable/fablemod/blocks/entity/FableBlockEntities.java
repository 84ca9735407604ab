/*
 * Holds the block entity types for the mod's three blocks with block entities and registers each
 * under the "fablemod" namespace, binding it to its block and constructor.
 */
package dev.fable.fablemod.blocks.entity;

import dev.fable.fablemod.entries.FableBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class FableBlockEntities {
    /**
     * Null until registerBlockEntities runs, and DiamondFurnaceBlockEntity's constructor passes
     * this field to its superclass.
     */
    public static BlockEntityType<DiamondFurnaceBlockEntity> DIAMOND_FURNACE;
    public static BlockEntityType<OrkusBlockEntity> ORKUS_ALTAR;
    public static BlockEntityType<TwilightCrucibleBlockEntity> TWILIGHT_CRUCIBLE;

    /**
     * Must run before any of these block entities is created, since their constructors read these
     * fields. Each type accepts only the single block given to its builder.
     */
    public static void registerBlockEntities() {
        DIAMOND_FURNACE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.fromNamespaceAndPath("fablemod", "diamond_furnace"),
                FabricBlockEntityTypeBuilder.create(DiamondFurnaceBlockEntity::new, FableBlocks.DIAMOND_FURNACE).build(null));
        ORKUS_ALTAR = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.fromNamespaceAndPath("fablemod", "orkus_altar"),
                FabricBlockEntityTypeBuilder.create(OrkusBlockEntity::new, FableBlocks.ORKUS_ALTAR).build(null));
        TWILIGHT_CRUCIBLE = Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.fromNamespaceAndPath("fablemod", "twilight_crucible"),
                FabricBlockEntityTypeBuilder.create(TwilightCrucibleBlockEntity::new, FableBlocks.TWILIGHT_CRUCIBLE).build(null));
    }
}
