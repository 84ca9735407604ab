/*
 * Item with no behavior of its own; its static helpers look for a parachute in a living entity's
 * main hand, then its off hand, and return that stack or null when neither hand holds one.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.util.Pair;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ParachuteItem extends Item {

    public ParachuteItem(Properties settings) {
        super(settings);
    }

    /**
     * Pairs a found flag with the stack so callers get both; when the flag is false the stack is
     * null.
     */
    public static Pair<Boolean, ItemStack> hasParachuteEquipped(LivingEntity living) {
        ItemStack stack = getActiveParachute(living);

        return Pair.of(stack != null, stack);
    }

    /**
     * The main hand wins when both hands hold a parachute.
     */
    public static ItemStack getActiveParachute(LivingEntity living) {
        ItemStack main = living.getMainHandItem();
        if(main.getItem() instanceof ParachuteItem) {
            return main;
        }

        ItemStack off = living.getOffhandItem();
        if(off.getItem() instanceof ParachuteItem) {
            return off;
        }

        return null;
    }
}
