/*
 * Hides the attack speed line in item tooltips when the base attack speed modifier is 1000 or
 * more, by cancelling the default display's apply at its start so no line reaches the consumer.
 */
package dev.fable.fablemod.mixin;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@SuppressWarnings("unused")
@Mixin(ItemAttributeModifiers.Display.Default.class)
public class AttributeModifierComponentMixin {

    /**
     * Other modifiers, and attack speeds below 1000, reach the normal tooltip; ItemSettingsMixin
     * passes 9996 as the sword attack speed, which is above this threshold.
     */
    @Inject(method = "apply", at = @At("HEAD"), cancellable = true)
    public void cancelAttackSpeedTooltip(final Consumer<Component> consumer, final Player player, final Holder<Attribute> attribute, final AttributeModifier modifier, final CallbackInfo ci) {
        // Remove attack speed tooltip for speeds higher or equal to 1000
        if (modifier.is(Item.BASE_ATTACK_SPEED_ID) && modifier.amount() >= 1000) ci.cancel();
    }
}
