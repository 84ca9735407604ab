/*
 * Changes how item stacks take durability damage, match vanilla bows and crossbows, and build
 * tooltips. The durability hooks change the damage amount on entry to applyDamage. When a stack
 * breaks, a second hook tells ArmorModifierHandler, just before the stack shrinks, that the piece
 * has left its slot. The tooltip hooks rewrite the attack damage line with enchantment bonuses and
 * add lines for trim-material effects. The is(Item) hook lets the mod's bows and crossbows pass
 * vanilla item checks.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.entries.effects.EquipTooltipItem;
import dev.fable.fablemod.items.FableMeleeWeaponItem;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.materials.FableTrimMaterials;
import dev.fable.fablemod.modifiers.ArmorModifierHandler;
import dev.fable.fablemod.util.BetterEnchantmentHelper;

import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.item.equipment.trim.ArmorTrim;

import org.apache.commons.lang3.function.TriConsumer;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public abstract class ItemStackMixin {

    /**
     * Resolves to ItemStack's own getItem, which isOf reads to compare this stack's item.
     */
    @Shadow
    public abstract Item getItem();
    
    /**
     * Replaces the incoming damage amount before applyDamage uses it. The checks run in order, so
     * Indestruction and the titan exemption win over the Breaking curse, and a titan item that
     * carries the curse still takes 0.
     */
    @ModifyVariable(method = "applyDamage*", at = @At("HEAD"), argsOnly = true)
    private int damage(int amount) {
        final ItemStack stack = (ItemStack) (Object) this;
        
        if (BetterEnchantmentHelper.getLevel(FableEnchantments.INDESTRUCTION, stack) > 0) {
            return 0;
        } else if ((stack.getItem() instanceof FableMeleeWeaponItem fableSword
            && fableSword.getDefaultInstance().is(FableTags.TITAN_MATERIAL))
                || (stack.getItem() instanceof EquipTooltipItem fableArmorItem
            && fableArmorItem.getDefaultInstance().is(FableTags.TITAN_MATERIAL))
                || stack.getItem() instanceof TitanBowItem || stack.getItem() instanceof TitanCrossbowItem)
        {
            // Reached for titan-tagged melee weapons and armor, where the tag is read from the
            // item's default stack and not from this stack, and for every TitanBowItem or
            // TitanCrossbowItem whatever its tags.
            return 0;
        } else if (BetterEnchantmentHelper.getLevel(FableEnchantments.BREAKING_CURSE, stack) > 0) {
            // Doubles the cost, e.g. a hit worth 3 durability removes 6.
            return amount * 2;
        }

        return amount;
    }
    
    /**
     * Cancellable at HEAD: asking whether this stack is a vanilla crossbow or bow is answered
     * here, so is(Items.BOW) checks also accept the titan and multi bows, and is(Items.CROSSBOW)
     * checks accept the titan crossbow; any other item argument sets nothing and vanilla's
     * comparison runs.
     */
    @Inject(method = "is(Lnet/minecraft/world/item/Item;)Z", at = @At(value = "HEAD"), cancellable = true)
    private void isOf(Item item, CallbackInfoReturnable<Boolean> cir) {
        if (item == Items.CROSSBOW) {
            cir.setReturnValue(getItem() == Items.CROSSBOW || getItem() == FableItems.TITAN_CROSSBOW);
        }

        if (item == Items.BOW) {
            cir.setReturnValue(getItem() == Items.BOW || getItem() == FableItems.TITAN_BOW
            || getItem() == FableItems.MULTI_BOW_1 || getItem() == FableItems.MULTI_BOW_2
            || getItem() == FableItems.MULTI_BOW_3);
        }
    }

    /**
     * Fixed to consider modifiers when the players armor is broken by damage
     *
     * @param damage The amount of durability damage to apply
     * @param player The server player responsible for breaking the item, or null if there is none
     * @param breakCallback A callback that is called when the durability damage actually breaks the stack.
     */
    @Inject(method = "applyDamage", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/world/item/ItemStack;shrink(I)V"))
    private void handleArmorModifiersOnBroken(int damage, ServerPlayer player, Consumer<Item> breakCallback, CallbackInfo ci) {
        // Runs at the shrink call inside applyDamage, so only once the damage has broken the
        // stack, and before shrink empties it, since an empty stack reports air instead of its
        // item.
        ItemStack brokenStack = (ItemStack) (Object) this;
        // Skips breaks with no responsible player and items whose default components carry no
        // equippable data.
        if (player != null && brokenStack.getItem().components().get(DataComponents.EQUIPPABLE) != null) {
            // Passes the broken stack as the old item and EMPTY as the new one, so the handler
            // treats that slot as unequipped.
            ArmorModifierHandler.handleEquipmentChange(player, brokenStack.getComponents().get(DataComponents.EQUIPPABLE).slot(),
                    brokenStack, ItemStack.EMPTY);
        }
    }

    /**
     * Adds the enchantment bonuses to the attack damage shown in the attribute tooltip.
     */
    @Redirect(method = "addAttributeTooltips", at = @At(value = "INVOKE",
        target = "Lnet/minecraft/world/item/ItemStack;forEachModifier(Lnet/minecraft/world/entity/EquipmentSlotGroup;Lorg/apache/commons/lang3/function/TriConsumer;)V"))
    private void injectAttackDamageModifier(ItemStack instance, EquipmentSlotGroup slot, TriConsumer<Holder<Attribute>, AttributeModifier, ItemAttributeModifiers.Display> attributeModifierConsumer) {
        // Calls the same forEachModifier that the redirect replaced, wrapping the consumer so that
        // only attack damage entries change; the patched modifier keeps its id and operation, and
        // only the amount shown in the tooltip differs.
        instance.forEachModifier(slot, (attribute, modifier, display) -> {
            if (attribute == Attributes.ATTACK_DAMAGE) {
                ItemStack self = (ItemStack) (Object) this;
                double bonus = 0;
                // The bonus is Sharpness + Penetration − Bluntness curse levels + 0.75 per
                // Impaling level; e.g. a base of 6 with Sharpness 3, Bluntness 1 and Impaling 2
                // shows 6 + 3 − 1 + 1.5 = 9.5.
                bonus += BetterEnchantmentHelper.getLevel(Enchantments.SHARPNESS, self);
                bonus -= BetterEnchantmentHelper.getLevel(FableEnchantments.BLUNTNESS_CURSE, self);
                bonus += BetterEnchantmentHelper.getLevel(FableEnchantments.PENETRATION, self) ;
                bonus += BetterEnchantmentHelper.getLevel(Enchantments.IMPALING, self) * .75;
                final AttributeModifier patched = new AttributeModifier(modifier.id(), modifier.amount() + bonus, modifier.operation());
                attributeModifierConsumer.accept(attribute, patched, display);
            } else {
                attributeModifierConsumer.accept(attribute, modifier, display);
            }
        });
    }
    
    /**
     * Runs after vanilla writes a component's tooltip lines, so the effect lines follow the trim's
     * own line; it acts only when the component being written is TRIM and the stack has one.
     */
    @Inject(method = "addToTooltip", at = @At("TAIL"))
    private void appendTrimEffectTooltips(
        DataComponentType componentType,
        Item.TooltipContext context,
        TooltipDisplay displayComponent,
        Consumer<Component> textConsumer,
        TooltipFlag type,
        CallbackInfo ci
    ) {
        ItemStack thisItem = (ItemStack) (Object) this;
        if (componentType.equals(DataComponents.TRIM) && thisItem.getComponents().has(DataComponents.TRIM)) {
            final ArmorTrim trim = thisItem.getComponents().get(DataComponents.TRIM);
            assert trim != null;
            
            // unwrapKey().get() expects the material holder to be bound to a registry key; each
            // matching material adds one line that starts with a section-sign colour code.
            if (trim.material().unwrapKey().get().equals(FableTrimMaterials.CITRIN)) {
                textConsumer.accept(Component.nullToEmpty("§2+20% Magic Protection"));
            }
            if (trim.material().unwrapKey().get().equals(FableTrimMaterials.NETHER)) {
                textConsumer.accept(Component.nullToEmpty("§6+20% Fire Protection"));
            }
            if (trim.material().unwrapKey().get().equals(FableTrimMaterials.NIGHTMARE)) {
                textConsumer.accept(Component.nullToEmpty("§d+0.25 Attack Damage"));
            }
            if (trim.material().unwrapKey().get().equals(FableTrimMaterials.TITAN)) {
                textConsumer.accept(Component.nullToEmpty("§5+2% Protection"));
            }
        }
    }
}
