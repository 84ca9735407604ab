/*
 * Defines an enchantment whose static freezeLava replaces qualifying blocks in a square layer one
 * below a given position with a fixed block state, scheduling a tick on each one; callers supply
 * the entity, world, position and level.
 */
package dev.fable.fablemod.enchantments;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_3532;
import net.minecraft.class_3614;
import net.minecraft.class_3726;

public class MagmaWalkerEnchantment extends class_1887 {
    protected MagmaWalkerEnchantment(class_1887.class_1888 rarity, class_1886 target, class_1304... slotTypes) {
        super(rarity, target, slotTypes);
    }

    @Override
    public int method_8183() {
        return 2;
    }

    @Override
    public int method_8182(int level) {
        // Level 1 yields 11 and level 2 yields 12.
        return level + 10;
    }

    @Override
    public int method_20742(int level) {
        return super.method_8182(level) + 15;
    }

    @Override
    protected boolean method_8180(class_1887 other) {
        // Also rejects one specific enchantment constant, so the two cannot be combined.
        return super.method_8180(other) && other != class_1893.field_9122;
    }

    // Turns still lava source blocks under a grounded entity into obsidian, within a radius growing with the level.
    public static void freezeLava(class_1309 entity, class_1937 world, class_2338 blockPos, int level) {
        // Nothing changes unless this entity check passes.
        if (entity.method_24828()) {
            class_2680 blockState = class_2246.field_10092.method_9564();
            // Radius grows with level and is capped at 16: level 1 gives 3, and level 14 or higher
            // gives 16.
            int i = Math.min(16, 2 + level);
            // One mutable position is reused for each block above, rather than allocating one per
            // iteration.
            class_2338.class_2339 mutable = new class_2338.class_2339();
            // Scans a (2i+1)-wide square one block below blockPos; level 1 covers 7 by 7, which is
            // 49 positions.
            for (class_2338 blockPos2 : class_2338.method_10097(blockPos.method_10069(-i, -1, -i), blockPos.method_10069(i, -1, i))) {
                // Positions failing the radius-i test against the entity's position are skipped.
                if (!blockPos2.method_19769(entity.method_19538(), i)) continue;
                mutable.method_10103(blockPos2.method_10263(), blockPos2.method_10264() + 1, blockPos2.method_10260());
                class_2680 blockState2 = world.method_8320(mutable);
                if (!blockState2.method_26215()) continue;
                class_2680 blockState3 = world.method_8320(blockPos2);
                // Replacement requires a material match, the property equal to 0, and both
                // placement checks for the new state.
                if (blockState3.method_26207() != class_3614.field_15922 || !blockState3.method_11654(class_2404.field_11278).equals(0) || !blockState.method_26184(world, blockPos2) || !world.method_8628(blockState, blockPos2, class_3726.method_16194())) continue;
                world.method_8501(blockPos2, blockState);
                // The delay is drawn between 60 and 120 from the entity's random source.
                world.method_39279(blockPos2, class_2246.field_10092, class_3532.method_15395(entity.method_6051(), 60, 120));
            }

        }
    }
}
