package dev.fable.fablemod.mixin;

import dev.fable.fablemod.items.FableShieldItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ShieldItem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@SuppressWarnings("unused")
@Mixin(Item.class)
public abstract class ItemMixin {

    /**
     * Only shield items get enchantability 10; the Fable shields keep the 12 they set. Every other
     * item's properties pass through unchanged. Runs right after the super call, before the item's
     * components are built from the properties.
     */
    @ModifyVariable(method = "<init>", at = @At(value = "INVOKE", target = "Ljava/lang/Object;<init>()V", shift = At.Shift.AFTER), argsOnly = true)
    private Item.Properties makeShieldsEnchantable(Item.Properties settings) {
        Item item = (Item) (Object) this;

        if (item instanceof ShieldItem && !(item instanceof FableShieldItem))
            return settings.enchantable(10);
        else
            return settings;
    }
}
