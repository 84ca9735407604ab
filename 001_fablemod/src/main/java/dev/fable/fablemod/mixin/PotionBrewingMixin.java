/*
 * Adds four brewing recipes that turn an Awkward potion into the mod's potions: titan powder gives
 * mending, wither rose gives wither, rotten flesh gives hunger and obsidian gives mining fatigue.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePotions;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.Potions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PotionBrewing.class)
public class PotionBrewingMixin {

    /**
     * Runs at the end of addVanillaMixes, so these mixes go onto the same builder after the
     * vanilla ones.
     */
    @Inject(method = "addVanillaMixes", at = @At(value = "TAIL"))
    private static void registerFablePotionRecipes(PotionBrewing.Builder builder, CallbackInfo ci) {
        builder.addMix(Potions.AWKWARD, FableItems.TITAN_POWDER, FablePotions.MENDING_POTION);
        builder.addMix(Potions.AWKWARD, Items.WITHER_ROSE, FablePotions.WITHER_POTION);
        
        builder.addMix(Potions.AWKWARD, Items.ROTTEN_FLESH, FablePotions.HUNGER_POTION);
        builder.addMix(Potions.AWKWARD, Items.OBSIDIAN, FablePotions.MINING_FATIGUE_POTION);
    }
}
