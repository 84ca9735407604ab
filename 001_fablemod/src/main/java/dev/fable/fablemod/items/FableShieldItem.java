/*
 * Shield with enchantability 12 whose repair material is chosen by identity: diamonds for the item
 * registered as FableItems.DIAMOND_SHIELD, netherite ingots for every other instance.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entries.FableItems;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;

public class FableShieldItem extends ShieldItem {

    public FableShieldItem(Properties settings) {
        super(settings.enchantable(12));
        settings.repairable(this.getRepairItemIngredient(this));
    }

    /**
     * Compares by reference against the registered entry, so any other shield instance passed in
     * gets netherite.
     */
    public Item getRepairItemIngredient(Item item) {
        if(item == FableItems.DIAMOND_SHIELD) {
            return Items.DIAMOND;
        } else {
            return Items.NETHERITE_INGOT;
        }
    }
}
