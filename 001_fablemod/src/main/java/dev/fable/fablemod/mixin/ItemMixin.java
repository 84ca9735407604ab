package dev.fable.fablemod.mixin;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@SuppressWarnings("unused")
@Mixin(Item.class)
public abstract class ItemMixin {

    /**
     * Only shield items get enchantability 10. Every other item's properties pass through
     * unchanged.
     */
    @ModifyVariable(method = "<init>", at = @At("TAIL"), argsOnly = true)
    private Item.Properties makeShieldsEnchantable(Item.Properties settings) {
        Item item = (Item) (Object) this;

        if (item instanceof ShieldItem)
            return settings.enchantable(10);
        else
            return settings;
    }
}
