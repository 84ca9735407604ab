/*
 * Adds gameplay rules to every instance of the mixin's target entity class by injecting into its
 * damage, knockback, status-effect, equipment-change, movement, loot, shield and pushing methods.
 * In damage, effectArmor runs first and may cancel the call outright based on Citrin, Nether and
 * Magma Walker armor checks and a retaliation roll from an enchantment on the active item;
 * reduceDamageWhenBlocking then scales the amount passed to applyDamage. Status effects are
 * rebuilt by addStatusEffect, with listed durations shortened per Citrin piece, and the resulting
 * instance then reaches balanceElixir, which applies the PURITY rules. Equipment changes add or
 * remove per-piece attribute modifiers under fixed UUIDs and toggle the NIGHTMARE effect, which
 * modifyAppliedDamage later reads. The only added state is one Random per entity; armor-piece
 * counts are recomputed from method_5661 on every call.
 */
package dev.fable.fablemod.mixin;

import com.google.common.collect.Multimap;
import com.google.common.collect.MultimapBuilder;

import dev.fable.fablemod.enchantments.MagmaWalkerEnchantment;
import dev.fable.fablemod.enchantments.ModEnchantments;
import dev.fable.fablemod.items.fable.FableArmorItem;
import dev.fable.fablemod.items.fable.FableItems;
import dev.fable.fablemod.items.fable.effects.CustomEffects;
import dev.fable.fablemod.items.fable.materials.FableArmorMaterials;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_2338;
import net.minecraft.class_5131;
import net.minecraft.class_5134;
import net.minecraft.class_5819;
import net.minecraft.class_7260;
import net.minecraft.class_8103;
import net.minecraft.class_8111;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;
import org.spongepowered.asm.mixin.injection.callback.LocalCapture;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

/**
 * Mixin merges these members into class_1309 at load time, so `this` is the live entity and the
 * double cast `(class_1309)(Object) this` is the usual way to reach it as that type.
 */
@Mixin(class_1309.class)
public abstract class LivingEntityMixin {
    @Shadow @Nullable private class_1309 field_6274;

    /**
     * One generator per entity instance, used only by getRandomNumber for the damage-cancel roll
     * in effectArmor.
     */
    @Unique
    private final Random negative = new Random();

    /**
     * Shadow declarations bind to the target class's own methods of the same name, so the bodies
     * that run are the entity's; this mixin supplies none of them.
     */
    @Shadow public abstract Iterable<class_1799> method_5661();
    @Shadow public abstract float method_6032();
    @Shadow public abstract class_5131 method_6127();
    @Shadow public abstract void method_6033(float health);
    @Shadow public abstract boolean method_6039();
    @Shadow public abstract class_1799 method_6030();
    @Shadow public abstract boolean method_6059(class_1291 effect);
    @Shadow public abstract boolean method_6092(class_1293 effect);
    @Shadow @Nullable public abstract class_1293 method_6112(class_1291 effect);
    @Shadow public abstract boolean method_42149();

    @Shadow public abstract float method_6063();

    @Shadow public abstract void method_6025(float amount);
    @Shadow public abstract class_1799 method_6118(class_1304 slot);
    @Shadow @Nullable public abstract class_1309 method_6065();
    @Shadow public abstract class_1799 method_6047();
    @Shadow public abstract int method_6096();
    @Shadow public abstract boolean method_6016(class_1291 effect);
    @Shadow @Nullable public abstract class_1324 method_5996(class_1320 attribute);
    @Shadow public abstract Collection<class_1293> method_6026();

    /**
     * A cancellable HEAD injection: any cir.setReturnValue(false) below makes damage return false
     * and skips its original body once this handler returns. Later checks still run after an
     * earlier one has cancelled, and setting false again changes nothing.
     */
    @Inject(at = @At("HEAD"), method = "damage", cancellable = true)
    public void effectArmor(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 target = (class_1309)(Object) this;
        // Both counts are taken once, before any branch, so each pass through damage sees one
        // snapshot of the worn armor.
        int citrinValue = getCitrinReductionValue();
        int netherValue = getNetherReductionValue();

        //CAN DAMAGE ATTACKER WITH THORNS
        if(source.method_5529() != null && target.method_6039() && target.method_6030().method_7909() instanceof class_1819
                && class_1890.method_8222(target.method_6030()).containsKey(class_1893.field_9097)) {
            // The retaliation branch is only reached when source.method_5529() is non-null,
            // method_6039() is true, and the item from method_6030() is a class_1819 whose
            // enchantment map contains field_9097; its level then drives both the chance and the
            // amount.
            int thornsLevel = class_1890.method_8225(class_1893.field_9097, target.method_6030());
            class_5819 random = target.method_6051();
            // Looked up separately from the level, and may be null; the null check below is what
            // prevents a crash when no equipped entry is found.
            Map.Entry<class_1304, class_1799> entry = class_1890.method_8204(class_1893.field_9097, target);
            // With level 1 the chance is 15%, with level 3 it is 45%, and from level 7 up (0.15 ×
            // 7 = 1.05) the roll always succeeds.
            if (shouldDamageAttacker(thornsLevel, random)) {
                if (source.method_5529() != null) {
                    // The attacker is hit by a source built from the target, for 1 to 4 points at
                    // level 10 or below, or level − 10 above that.
                    source.method_5529().method_5643(target.method_48923().method_48818(target), (float) getDamageAmount(thornsLevel, random));
                }

                if (entry != null) {
                    // Costs the entry's stack 2 points through method_7956; the callback passes
                    // the entry's slot to method_20235 on the entity it is handed.
                    entry.getValue().method_7956(2, target, (entity) -> {
                        entity.method_20235(entry.getKey());
                    });
                }
            }
        }

        // getRandomNumber(0, 4) yields 0 to 3, so each of the four values below has a 1 in 4
        // chance. The same roll is shared by the Citrin and Nether checks, so a single low roll
        // can satisfy both.
        int reduction = getRandomNumber(0, 4);

        //CITRIN DAMAGE REDUCTION
        if(source.method_49708(class_8111.field_42349) || source.method_49708(class_8111.field_42350) || source.method_49708(class_8111.field_42329)) {
            // n Citrin pieces cancel the hit when the roll is below n. For example, with 2 pieces,
            // rolls 0 and 1 cancel, a 50% chance; with 4 pieces the hit is always cancelled.
            // Counts outside 1 to 4 fall to default and change nothing.
            switch(citrinValue) {
                case 1:
                    if(reduction == 0) {
                        cir.setReturnValue(false);
                    }
                    break;
                case 2:
                    if(reduction == 0 || reduction == 1) {
                        cir.setReturnValue(false);
                    }
                    break;
                case 3:
                    if(reduction == 0 || reduction == 1 || reduction == 2) {
                        cir.setReturnValue(false);
                    }
                    break;
                case 4:
                    cir.setReturnValue(false);
                    break;
                default:
                    break;
            }
        }

        // Same scale as Citrin, applied to four other damage types and counting Nether-material
        // pieces.
        if(source.method_49708(class_8111.field_42338) || source.method_49708(class_8111.field_42339)
                || source.method_49708(class_8111.field_42337) || source.method_49708(class_8111.field_42335)) {
            switch(netherValue) {
                case 1:
                    if(reduction == 0) {
                        cir.setReturnValue(false);
                    }
                    break;
                case 2:
                    if(reduction == 0 || reduction == 1) {
                        cir.setReturnValue(false);
                    }
                    break;
                case 3:
                    if(reduction == 0 || reduction == 1 ||  reduction == 2) {
                        cir.setReturnValue(false);
                    }
                    break;
                case 4:
                    cir.setReturnValue(false);
                    // Only a full set of four Nether pieces also calls method_5646 when
                    // method_5809() is true, on top of cancelling the hit.
                    if(target.method_5809()) {
                        target.method_5646();
                    }
                    break;
                default:
                    break;
            }
        }

        // Checks only the item in the field_6166 slot, the slot the equipment handler below pairs
        // with boots, and requires its MAGMA_WALKER level to be above zero.
        if(source.method_49708(class_8111.field_42339) && class_1890.method_8225(ModEnchantments.MAGMA_WALKER, method_6118(class_1304.field_6166)) > 0) {
            cir.setReturnValue(false);
        }

        // Any source of the field_42354 type is always cancelled, whatever is worn.
        if(source.method_49708(class_8111.field_42354)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * argsOnly with ordinal 0 picks the first double parameter of takeKnockback, which is
     * rewritten before the original body reads it.
     */
    @ModifyVariable(at = @At("HEAD"), method = "takeKnockback", argsOnly = true, ordinal = 0)
    private double takeKnockback(double strength) {
        // Adds 25%; for example, a strength of 0.4 becomes 0.5. Zero stays zero and negative
        // values grow more negative.
        return strength + (strength * 0.25);
    }

    /**
     * This rewrites the instance that the addStatusEffect* overloads pass into the two-argument
     * addStatusEffect call. Every instance is rebuilt from type, duration, amplifier and its
     * ambient, particle and icon flags, including types not in the list.
     */
    @ModifyArgs(method = "addStatusEffect*", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;addStatusEffect(Lnet/minecraft/entity/effect/StatusEffectInstance;Lnet/minecraft/entity/Entity;)Z"))
    private void addStatusEffect(Args args) {
        // Args index 0 is the StatusEffectInstance, as named in the target descriptor; replacing
        // it here means the two-argument addStatusEffect, including balanceElixir at its head,
        // receives the rebuilt instance.
        class_1293 statusEffectInstance = args.get(0);
        int duration = statusEffectInstance.method_5584();
        class_1291 typ = statusEffectInstance.method_5579();

        // Only these nine effect types are shortened; every other type keeps its duration but is
        // still rebuilt below.
        if(typ == class_1294.field_5919 || typ == class_1294.field_38092 ||
                typ == class_1294.field_5911 ||
                typ == class_1294.field_5909 || typ == class_1294.field_16595 ||
                typ == class_1294.field_5903 || typ == class_1294.field_5901 ||
                typ == class_1294.field_5916 || typ == class_1294.field_5908) {
            // The factor is 1.0 minus 0.25 per Citrin piece. For example, 200 ticks with 2 pieces
            // become 100, and 4 pieces give 0. The cast truncates toward zero, so a duration of -1
            // with 1 piece gives (int)(-0.75) = 0.
            duration = (int) (duration * getReductionPercentage());
        }

        args.set(0, new class_1293(statusEffectInstance.method_5579(), duration, statusEffectInstance.method_5578(),
                statusEffectInstance.method_5591(), statusEffectInstance.method_5581(), statusEffectInstance.method_5592()));
    }

    /**
     * Runs just before each Map.put in getEquipmentChanges, which the trailing parameters show
     * sits inside a loop over equipment slots. CAPTURE_FAILHARD makes a mismatch between these
     * captured locals and the target's actual locals fail at load instead of passing wrong values.
     */
    @Inject(method = "getEquipmentChanges", at = @At(value = "INVOKE", target = "Ljava/util/Map;put(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;"),
    locals = LocalCapture.CAPTURE_FAILHARD)
    private void getEquipmentChanges(CallbackInfoReturnable<@Nullable Map<class_1304, class_1799>> cir,
                                     Map<class_1304, class_1799> map, class_1304[] slots, int slotsSize, int slotIndex,
                                     class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack) {
        // Only the four slots paired with boots, leggings, chestplate and helmet below are
        // handled; every other slot leaves the method untouched.
        if(equipmentSlot == class_1304.field_6169 || equipmentSlot == class_1304.field_6174
        || equipmentSlot == class_1304.field_6172 || equipmentSlot == class_1304.field_6166) {
            // The NIGHTMARE effect is only re-evaluated when a FableArmorItem enters or leaves the
            // slot. It is then added or removed to match whether any NIGHTMARE-material piece is
            // counted at that moment.
            if(previousStack.method_7909() instanceof FableArmorItem || currentStack.method_7909() instanceof FableArmorItem) {
                if(getNightmareValue() <= 0) {
                    if(method_6059(CustomEffects.NIGHTMARE)) {
                        method_6016(CustomEffects.NIGHTMARE);
                    }
                } else {
                    if(!method_6059(CustomEffects.NIGHTMARE)) {
                        // A duration of -1 with flags (false, false, true) is kept as is, since
                        // the effect is removed only by the branch above.
                        this.method_6092(new class_1293(CustomEffects.NIGHTMARE, -1, 0, false,
                                false, true));
                    }
                }
            }

            // Captured once, before any modifier change. Every health adjustment below works from
            // this same value, not from health already changed by an earlier branch in this call.
            float health = this.method_6032();

            //CREATE BOOSTS FIRST
            class_1322 titan_boots_boost = new class_1322(UUID.fromString("a179274f-c93e-4b89-9f09-2900bbfb2d13"), "boots_boost", 1.0,
                    class_1322.class_1323.field_6328);

            // Each piece has its own fixed UUID. The same UUID is passed to method_27305 below to
            // check whether this piece's modifier is present, so the UUID literals must stay
            // identical in both places.
            class_1322 titan_leggings_boost = new class_1322(UUID.fromString("21e31eac-76a0-40b7-9e0c-782d02557d35"), "leggings_boost", 3.0,
                    class_1322.class_1323.field_6328);

            class_1322 titan_chestplate_boost = new class_1322(UUID.fromString("0ef876bd-108a-4fbc-8cd8-d7181125a0bd"), "chestplate_boost", 4.0,
                    class_1322.class_1323.field_6328);

            class_1322 titan_helmet_boost = new class_1322(UUID.fromString("7a8c4b78-1b0e-4315-b3dd-2c47a3184aa3"), "helmet_boost", 2.0,
                    class_1322.class_1323.field_6328);

            // The Nightmare values mirror the Titan ones with opposite sign: −1, −3, −4 and −2, a
            // total of −10 for a full set.
            class_1322 nightmare_boots_boost = new class_1322(UUID.fromString("359b6f94-c8cb-4d52-85ec-938ec73606b6"), "nightmare_boots_boost", -1.0,
                    class_1322.class_1323.field_6328);

            class_1322 nightmare_leggings_boost = new class_1322(UUID.fromString("a0fa2325-d7b6-4b99-94a6-ec52b259a6c0"), "nightmare_leggings_boost", -3.0,
                    class_1322.class_1323.field_6328);

            class_1322 nightmare_chestplate_boost = new class_1322(UUID.fromString("187da2d4-44a8-408d-bf2d-693b0d83210d"), "nightmare_chestplate_boost", -4.0,
                    class_1322.class_1323.field_6328);

            class_1322 nightmare_helmet_boost = new class_1322(UUID.fromString("35003177-cbfc-4068-9039-3384d8a7ad99"), "nightmare_helmet_boost", -2.0,
                    class_1322.class_1323.field_6328);

            class_1322 vit_boots_boost = new class_1322(UUID.fromString("87b4459f-d1a7-4abc-8053-2d7bcd444f00"), "vit_boots_boost", 1.0,
                    class_1322.class_1323.field_6328);

            class_1322 vit_leggings_boost = new class_1322(UUID.fromString("0264f0bf-3dfb-4173-aede-47ba527a5fe9"), "vit_leggings_boost", 2.0,
                    class_1322.class_1323.field_6328);

            class_1322 vit_chestplate_boost = new class_1322(UUID.fromString("6296cfb8-cc39-4eec-aee9-54e5d4383db0"), "vit_chestplate_boost", 2.0,
                    class_1322.class_1323.field_6328);

            class_1322 vit_helmet_boost = new class_1322(UUID.fromString("4a712916-9b21-4b89-8fef-ec76a017e069"), "vit_helmet_boost", 1.0,
                    class_1322.class_1323.field_6328);

            // Read from the stacks themselves, so the Vitality checks below react to the
            // enchantment appearing or disappearing, not to the item type.
            Map<class_1887, Integer> enchantmentsMapCurrent = class_1890.method_8222(currentStack);
            Map<class_1887, Integer> enchantmentsMapPrevious = class_1890.method_8222(previousStack);

            //TITAN BOOTS
            Multimap boots = MultimapBuilder.hashKeys().arrayListValues().build();
            // Every boost targets the same attribute, field_23716, so the pieces stack additively
            // through their separate UUIDs.
            boots.put(class_5134.field_23716, titan_boots_boost);
            // Fires only on a transition: Titan Boots entering the slot when they weren't there,
            // or leaving it. Swapping Titan Boots for Titan Boots matches neither branch.
            if(equipmentSlot == class_1304.field_6166 && currentStack.method_7909() == FableItems.TITAN_BOOTS && previousStack.method_7909() != FableItems.TITAN_BOOTS) {
                // The presence check keeps at most one copy of this modifier per entity even if
                // the same change is reported more than once.
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("a179274f-c93e-4b89-9f09-2900bbfb2d13"))) {
                    this.method_6127().method_26854(boots);
                }
            } else if(equipmentSlot == class_1304.field_6166 && currentStack.method_7909() != FableItems.TITAN_BOOTS && previousStack.method_7909() == FableItems.TITAN_BOOTS) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("a179274f-c93e-4b89-9f09-2900bbfb2d13"))) {
                    this.method_6127().method_26847(boots);
                    // After removing the +1 boost, health above 20 drops by the same 1. For
                    // example, 24 becomes 23; 20 or less is left alone.
                    if(health > 20.0f) {
                        this.method_6033(health - 1.0f);
                    }
                }
            }

            //TITAN LEGGINGS
            Multimap leggings = MultimapBuilder.hashKeys().arrayListValues().build();
            leggings.put(class_5134.field_23716, titan_leggings_boost);
            if(equipmentSlot == class_1304.field_6172 && currentStack.method_7909() == FableItems.TITAN_LEGGINGS && previousStack.method_7909() != FableItems.TITAN_LEGGINGS) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("21e31eac-76a0-40b7-9e0c-782d02557d35"))) {
                    this.method_6127().method_26854(leggings);
                }
            } else if(equipmentSlot == class_1304.field_6172 && currentStack.method_7909() != FableItems.TITAN_LEGGINGS && previousStack.method_7909() == FableItems.TITAN_LEGGINGS) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("21e31eac-76a0-40b7-9e0c-782d02557d35"))) {
                    this.method_6127().method_26847(leggings);
                    if(health > 20.0f) {
                        this.method_6033(health - 3.0f);
                    }
                }
            }

            //TITAN CHESTPLATE
            Multimap chestplate = MultimapBuilder.hashKeys().arrayListValues().build();
            chestplate.put(class_5134.field_23716, titan_chestplate_boost);
            if(equipmentSlot == class_1304.field_6174 && currentStack.method_7909() == FableItems.TITAN_CHESTPLATE && previousStack.method_7909() != FableItems.TITAN_CHESTPLATE) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("0ef876bd-108a-4fbc-8cd8-d7181125a0bd"))) {
                    this.method_6127().method_26854(chestplate);
                }
            } else if(equipmentSlot == class_1304.field_6174 && currentStack.method_7909() != FableItems.TITAN_CHESTPLATE && previousStack.method_7909() == FableItems.TITAN_CHESTPLATE) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("0ef876bd-108a-4fbc-8cd8-d7181125a0bd"))) {
                    this.method_6127().method_26847(chestplate);
                    if(health > 20.0f) {
                        this.method_6033(health - 4.0f);
                    }
                }
            }

            //TITAN HELMET
            Multimap helmet = MultimapBuilder.hashKeys().arrayListValues().build();
            helmet.put(class_5134.field_23716, titan_helmet_boost);
            if(equipmentSlot == class_1304.field_6169 && currentStack.method_7909() == FableItems.TITAN_HELMET && previousStack.method_7909() != FableItems.TITAN_HELMET) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("7a8c4b78-1b0e-4315-b3dd-2c47a3184aa3"))) {
                    this.method_6127().method_26854(helmet);
                }
            } else if(equipmentSlot == class_1304.field_6169 && currentStack.method_7909() != FableItems.TITAN_HELMET && previousStack.method_7909() == FableItems.TITAN_HELMET) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("7a8c4b78-1b0e-4315-b3dd-2c47a3184aa3"))) {
                    this.method_6127().method_26847(helmet);
                    if(health > 20.0f) {
                        this.method_6033(health - 2.0f);
                    }
                }
            }

            //NIGHTMARE BOOTS
            Multimap nightmare_boots = MultimapBuilder.hashKeys().arrayListValues().build();
            nightmare_boots.put(class_5134.field_23716, nightmare_boots_boost);
            // Nightmare pieces lower health when equipped, but only if the modifier isn't already
            // present.
            if(equipmentSlot == class_1304.field_6166 && currentStack.method_7909() == FableItems.NIGHTMARE_BOOTS && previousStack.method_7909() != FableItems.NIGHTMARE_BOOTS) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("359b6f94-c8cb-4d52-85ec-938ec73606b6"))) {
                    // Both checks test the captured health, so the second write overrides the
                    // first. For example, health 24 first becomes 20, then 24 − 1 = 23; health 15
                    // becomes 14; health 10 or less is unchanged.
                    if(health > 20.0f) {
                        this.method_6033(20.0f);
                    }
                    if(health > 10.0f) {
                        this.method_6033(health - 1.0f);
                    }
                    // The negative modifier is added after health is adjusted.
                    this.method_6127().method_26854(nightmare_boots);
                }
            } else if(equipmentSlot == class_1304.field_6166 && currentStack.method_7909() != FableItems.NIGHTMARE_BOOTS && previousStack.method_7909() == FableItems.NIGHTMARE_BOOTS) {
                // Unequipping a Nightmare piece only removes its modifier; health is not restored.
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("359b6f94-c8cb-4d52-85ec-938ec73606b6"))) {
                    this.method_6127().method_26847(nightmare_boots);
                }
            }

            //NIGHTMARE LEGGINGS
            Multimap nightmare_leggings = MultimapBuilder.hashKeys().arrayListValues().build();
            nightmare_leggings.put(class_5134.field_23716, nightmare_leggings_boost);
            if(equipmentSlot == class_1304.field_6172 && currentStack.method_7909() == FableItems.NIGHTMARE_LEGGINGS && previousStack.method_7909() != FableItems.NIGHTMARE_LEGGINGS) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("a0fa2325-d7b6-4b99-94a6-ec52b259a6c0"))) {
                    if(health > 20.0f) {
                        this.method_6033(20.0f);
                    }
                    if(health > 10.0f) {
                        this.method_6033(health - 3.0f);
                    }
                    this.method_6127().method_26854(nightmare_leggings);
                }
            } else if(equipmentSlot == class_1304.field_6172 && currentStack.method_7909() != FableItems.NIGHTMARE_LEGGINGS && previousStack.method_7909() == FableItems.NIGHTMARE_LEGGINGS) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("a0fa2325-d7b6-4b99-94a6-ec52b259a6c0"))) {
                    this.method_6127().method_26847(nightmare_leggings);
                }
            }

            //NIGHTMARE CHESTPLATE
            Multimap nightmare_chestplate = MultimapBuilder.hashKeys().arrayListValues().build();
            nightmare_chestplate.put(class_5134.field_23716, nightmare_chestplate_boost);
            if(equipmentSlot == class_1304.field_6174 && currentStack.method_7909() == FableItems.NIGHTMARE_CHESTPLATE && previousStack.method_7909() != FableItems.NIGHTMARE_CHESTPLATE) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("187da2d4-44a8-408d-bf2d-693b0d83210d"))) {
                    if(health > 20.0f) {
                        this.method_6033(20.0f);
                    }
                    if(health > 10.0f) {
                        this.method_6033(health - 4.0f);
                    }
                    this.method_6127().method_26854(nightmare_chestplate);
                }
            } else if(equipmentSlot == class_1304.field_6174 && currentStack.method_7909() != FableItems.NIGHTMARE_CHESTPLATE && previousStack.method_7909() == FableItems.NIGHTMARE_CHESTPLATE) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("187da2d4-44a8-408d-bf2d-693b0d83210d"))) {
                    this.method_6127().method_26847(nightmare_chestplate);
                }
            }

            //NIGHTMARE HELMET
            Multimap nightmare_helmet = MultimapBuilder.hashKeys().arrayListValues().build();
            nightmare_helmet.put(class_5134.field_23716, nightmare_helmet_boost);
            if(equipmentSlot == class_1304.field_6169 && currentStack.method_7909() == FableItems.NIGHTMARE_HELMET && previousStack.method_7909() != FableItems.NIGHTMARE_HELMET) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("35003177-cbfc-4068-9039-3384d8a7ad99"))) {
                    if(health > 20.0f) {
                        this.method_6033(20.0f);
                    }
                    if(health > 10.0f) {
                        this.method_6033(health - 2.0f);
                    }
                    this.method_6127().method_26854(nightmare_helmet);
                }
            } else if(equipmentSlot == class_1304.field_6169 && currentStack.method_7909() != FableItems.NIGHTMARE_HELMET && previousStack.method_7909() == FableItems.NIGHTMARE_HELMET) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("35003177-cbfc-4068-9039-3384d8a7ad99"))) {
                    this.method_6127().method_26847(nightmare_helmet);
                }
            }

            //VITALITY
            Multimap vit_boots = MultimapBuilder.hashKeys().arrayListValues().build();
            vit_boots.put(class_5134.field_23716, vit_boots_boost);
            // Vitality is keyed per slot on whether the current and previous stacks' enchantment
            // maps contain VITALITY, and follows the same add-if-absent and remove-then-trim
            // pattern as Titan, with boosts of 1, 2, 2 and 1.
            if(equipmentSlot == class_1304.field_6166 && enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && !enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("87b4459f-d1a7-4abc-8053-2d7bcd444f00"))) {
                    this.method_6127().method_26854(vit_boots);
                }
            } else if(equipmentSlot == class_1304.field_6166 && !enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("87b4459f-d1a7-4abc-8053-2d7bcd444f00"))) {
                    this.method_6127().method_26847(vit_boots);
                    if(health > 20.0f) {
                        this.method_6033(health - 1.0f);
                    }
                }
            }

            // Leggings and chestplate both use 2.0, so taking either off trims health above 20 by
            // 2, the amount the matching health call subtracts.
            Multimap vit_leggings = MultimapBuilder.hashKeys().arrayListValues().build();
            vit_leggings.put(class_5134.field_23716, vit_leggings_boost);
            if(equipmentSlot == class_1304.field_6172 && enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && !enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("0264f0bf-3dfb-4173-aede-47ba527a5fe9"))) {
                    this.method_6127().method_26854(vit_leggings);
                }
            } else if(equipmentSlot == class_1304.field_6172 && !enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("0264f0bf-3dfb-4173-aede-47ba527a5fe9"))) {
                    this.method_6127().method_26847(vit_leggings);
                    if(health > 20.0f) {
                        this.method_6033(health - 2.0f);
                    }
                }
            }

            Multimap vit_chest = MultimapBuilder.hashKeys().arrayListValues().build();
            vit_chest.put(class_5134.field_23716, vit_chestplate_boost);
            if(equipmentSlot == class_1304.field_6174 && enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && !enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("6296cfb8-cc39-4eec-aee9-54e5d4383db0"))) {
                    this.method_6127().method_26854(vit_chest);
                }
            } else if(equipmentSlot == class_1304.field_6174 && !enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("6296cfb8-cc39-4eec-aee9-54e5d4383db0"))) {
                    this.method_6127().method_26847(vit_chest);
                    if(health > 20.0f) {
                        this.method_6033(health - 2.0f);
                    }
                }
            }

            Multimap vit_helmet = MultimapBuilder.hashKeys().arrayListValues().build();
            vit_helmet.put(class_5134.field_23716, vit_helmet_boost);
            if(equipmentSlot == class_1304.field_6169 && enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && !enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(!this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("4a712916-9b21-4b89-8fef-ec76a017e069"))) {
                    this.method_6127().method_26854(vit_helmet);
                }
            } else if(equipmentSlot == class_1304.field_6169 && !enchantmentsMapCurrent.containsKey(ModEnchantments.VITALITY) && enchantmentsMapPrevious.containsKey(ModEnchantments.VITALITY)) {
                if(this.method_6127().method_27305(class_5134.field_23716, UUID.fromString("4a712916-9b21-4b89-8fef-ec76a017e069"))) {
                    this.method_6127().method_26847(vit_helmet);
                    if(health > 20.0f) {
                        this.method_6033(health - 1.0f);
                    }
                }
            }
        }
    }

    /**
     * Runs at the head of applyMovementEffects with the block position it receives.
     */
    @Inject(method = "applyMovementEffects", at = @At("HEAD"))
    public void applyMovementEffects(class_2338 pos, CallbackInfo ci) {
        class_1309 instance = ((class_1309)(Object)this);

        // method_8203 reads the MAGMA_WALKER level from the entity's equipment; levels of 0 or
        // below skip the call.
        int i = class_1890.method_8203(ModEnchantments.MAGMA_WALKER, instance);
        if (i > 0) {
            MagmaWalkerEnchantment.freezeLava(instance, instance.method_37908(), pos, i);
        }
    }

    /**
     * Runs before the original loot is dropped, for any damage source and whether or not
     * causedByPlayer is set.
     */
    @Inject(method = "dropLoot", at = @At("HEAD"))
    private void dropHeart(class_1282 damageSource, boolean causedByPlayer, CallbackInfo ci) {
        class_1309 instance = ((class_1309)(Object)this);

        // Only a class_7260 drops the extra WARDEN_HEART item, in addition to its normal loot.
        if((Object) instance instanceof class_7260) {
            instance.method_5706(FableItems.WARDEN_HEART);
        }
    }

    /**
     * Rewrites the first float parameter of modifyAppliedDamage before the original body uses it.
     */
    @ModifyVariable(at = @At("HEAD"),
            method = "modifyAppliedDamage",
            argsOnly = true, ordinal = 0)
    private float modifyAppliedDamage(float amount) {
        // The reduction applies only with NIGHTMARE active and without field_5907.
        if(!this.method_6059(class_1294.field_5907)) {
            if(this.method_6059(CustomEffects.NIGHTMARE)) {
                float maxHealth = this.method_6063();
                // How far max health sits below 20, read from method_6063. For example, a maximum
                // of 10 gives 10, and a maximum of 20 or more gives no reduction.
                float nightmareBoost = 20.0f - maxHealth;
                if(nightmareBoost > 0.0f) {
                    // 2.5% less damage per missing point: with a boost of 10, 8 damage becomes 8 −
                    // 8 × 0.25 = 6.
                    return amount - amount * (nightmareBoost * 0.025f);
                }
            }
        }
        return amount;
    }

    /**
     * index = 1 rewrites the second float argument of the DamageUtil.getInflictedDamage call
     * inside modifyAppliedDamage.
     */
    @ModifyArg(method = "modifyAppliedDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/DamageUtil;getInflictedDamage(FF)F"), index = 1)
    private float nerfProt4(float i) {
        // Values above 12 count at half rate beyond 12. For example, 16 becomes 12 + 2 = 14 and 20
        // becomes 16; values of 12 or less pass unchanged.
        if(i > 12) {
            float f = i - 12;
            float g = f * 0.5f;
            return 12 + g;
        }
        return i;
    }

    /**
     * Modifies the source and amount that damage passes to applyDamage, which is after effectArmor
     * has had its chance to cancel.
     */
    @ModifyArgs(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;applyDamage(Lnet/minecraft/entity/damage/DamageSource;F)V"))
    private void reduceDamageWhenBlocking(Args args) {
        class_1282 source = args.get(0);
        float amount = args.get(1);

        // Halving needs all of: method_6039() true, an attacker that is a class_1657, and a source
        // without the field_42247 tag.
        if(this.method_6039()) {
            // Reduce the amount of damage taken by 50%
            if(source.method_5529() != null && source.method_5529() instanceof class_1657 && !source.method_48789(class_8103.field_42247)) {
                amount = amount * 0.5f;
            }
        }

        // The source is written back unchanged; only the amount at index 1 differs.
        args.set(0, source);
        args.set(1, amount);
    }

    /**
     * Hooks the return so the original result is computed first. For class_1657 instances it is
     * then always replaced with false, and all other entities keep the original result.
     */
    @Inject(method = "isPushable", at = @At("RETURN"), cancellable = true)
    private void isPushable(CallbackInfoReturnable<Boolean> cir) {
        class_1309 instance = ((class_1309)(Object)this);
        if(instance instanceof class_1657) {
            cir.setReturnValue(false);
        }
    }

    @Inject(method = "blockedByShield", at = @At("RETURN"), cancellable = true)
    private void changeHowShieldsWork(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        class_1309 instance = ((class_1309)(Object)this);
        // Unless the active item has INVULNERABILITY, a hit from a class_1657 attacker without the
        // field_42247 tag is reported as not blocked. Otherwise the original result stands.
        if(!class_1890.method_8222(instance.method_6030()).containsKey(ModEnchantments.INVULNERABILITY)) {
            if (source.method_5529() != null && source.method_5529() instanceof class_1657 attackingPlayer &&
                    !source.method_48789(class_8103.field_42247)) {
                cir.setReturnValue(false);
            }
        }
        // Checked after and independently of the rule above, so VULNERABILITY_CURSE forces false
        // even when INVULNERABILITY is also present.
        if(class_1890.method_8222(instance.method_6030()).containsKey(ModEnchantments.VULNERABILITY_CURSE)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Replaces the getPierceLevel call on the projectile within blockedByShield with the value
     * computed here.
     */
    @Redirect(method = "blockedByShield", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/projectile/PersistentProjectileEntity;getPierceLevel()B"))
    private byte handleThicknessEnchantment(class_1665 instance) {
        if (((class_1309)(Object)this).method_6030().method_7909() instanceof class_1819) {
            class_1799 shield = ((class_1309)(Object)this).method_6030();
            // The level is narrowed to byte to match the redirected call's return type.
            byte thicknessLevel = (byte) class_1890.method_8225(ModEnchantments.THICKNESS, shield);

            // Only a positive THICKNESS level changes the result; otherwise the projectile's real
            // pierce level is returned below.
            if (thicknessLevel > 0) {
                byte piercingLevel = instance.method_7447();
                // Caps the reported level at 0 or 1. For example, thickness 2 against piercing 1
                // or 2 reports 0, and against piercing 3 reports 1.
                if(piercingLevel <= thicknessLevel) {
                    return 0;
                }
                return 1;
            }
        }
        return instance.method_7447();
    }

    /**
     * Rewrites the double argument of each matching EntityAttributeModifier constructor call in
     * addPowderSnowSlowIfNeeded; ordinal -1 is Mixin's default of matching every occurrence.
     */
    @ModifyArg(method = "addPowderSnowSlowIfNeeded", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/attribute/EntityAttributeModifier;<init>(Ljava/util/UUID;Ljava/lang/String;DLnet/minecraft/entity/attribute/EntityAttributeModifier$Operation;)V", ordinal = -1))
    private double nerfIceEffect(double f) {
        // Scales the modifier amount to 85%; for example, 0.1 becomes 0.085 and a negative value
        // keeps its sign.
        return f * 0.85;
    }

    @Inject(method = "addStatusEffect(Lnet/minecraft/entity/effect/StatusEffectInstance;Lnet/minecraft/entity/Entity;)Z", at = @At("HEAD"), cancellable = true)
    private void balanceElixir(class_1293 effect, class_1297 source, CallbackInfoReturnable<Boolean> cir) {
        //REMOVE ALL NEGATIVE EFFECTS WHEN ADDING PURITY
        if(effect.method_5579() == CustomEffects.PURITY) {
            // Effects are gathered first and removed in a second loop, because removing through
            // method_6016 while iterating method_6026() would change the collection being walked.
            class_1309 living = ((class_1309)(Object)this);
            List<class_1293> effectsToRemove = new ArrayList<>();

            // Selects every active effect whose type returns false from method_5573.
            for (class_1293 neg : living.method_6026()) {
                if(!neg.method_5579().method_5573()) {
                    effectsToRemove.add(neg);
                }
            }

            for (class_1293 neg : effectsToRemove) {
                living.method_6016(neg.method_5579());
            }
        }

        //50% CHANCE OF ADDING NEGATIVE EFFECT IF YOU HAVE PURITY
        if(effect.method_5579() != CustomEffects.PURITY) {
            // Applies only while PURITY is already active and the incoming effect isn't PURITY
            // itself.
            if(this.method_6059(CustomEffects.PURITY)) {
                Random rand = new Random();
                // nextInt(2) gives 0 or 1, so the cancel branch below is taken half the time.
                int i = (rand.nextInt(2));

                if(i == 0) {
                    if(!effect.method_5579().method_5573()) {
                        // Cancelling at the head skips the original addStatusEffect body, so the
                        // effect is not applied.
                        cir.cancel();
                    }
                }
            }
        }
    }

    /**
     * Level 0 or below never triggers; otherwise the chance is 0.15 × level, as traced in
     * effectArmor.
     */
    @Unique
    private static boolean shouldDamageAttacker(int level, class_5819 random) {
        if (level <= 0) {
            return false;
        }
        return random.method_43057() < 0.15F * (float)level;
    }

    @Unique
    private static int getDamageAmount(int level, class_5819 random) {
        // At level 10 or below the amount is 1 plus a roll of 0 to 3, so 1 to 4. Above 10 it is
        // fixed at level − 10; for example, level 12 gives 2.
        return level > 10 ? level - 10 : 1 + random.method_43048(4);
    }

    /**
     * Starts at 1.0 and subtracts 0.25 for each class_1738 item made of the CITRIN material, so 0
     * to 4 pieces give 1.0, 0.75, 0.5, 0.25 or 0.0.
     */
    @Unique
    private double getReductionPercentage() {
        double i = 1.0;

        Iterable<class_1799> armorItems = this.method_5661();
        // Iterates whatever method_5661 yields; non-class_1738 items, including empty stacks, are
        // skipped.
        for (class_1799 itemStack : armorItems) {
            if(itemStack.method_7909() instanceof class_1738) {
                if(((class_1738) itemStack.method_7909()).method_7686().equals(FableArmorMaterials.CITRIN)) {
                    i -= 0.25;
                }
            }
        }

        return i;
    }

    /**
     * Counts class_1738 items whose material equals CITRIN. effectArmor compares this count
     * against its roll of 0 to 3.
     */
    @Unique
    private int getCitrinReductionValue() {
        int i = 0;
        Iterable<class_1799> armorItems = this.method_5661();
        for(class_1799 itemStack : armorItems) {
            if(itemStack.method_7909() instanceof class_1738) {
                if(((class_1738) itemStack.method_7909()).method_7686().equals(FableArmorMaterials.CITRIN)) {
                    i++;
                }
            }
        }

        return i;
    }

    /**
     * Same count as for Citrin but for the NETHER material; it drives the second damage-type check
     * in effectArmor.
     */
    @Unique
    private int getNetherReductionValue() {
        int i = 0;
        Iterable<class_1799> armorItems = this.method_5661();
        for(class_1799 itemStack : armorItems) {
            if(itemStack.method_7909() instanceof class_1738) {
                if(((class_1738) itemStack.method_7909()).method_7686().equals(FableArmorMaterials.NETHER)) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Counts NIGHTMARE-material pieces; a result of 0 or less removes the NIGHTMARE effect on
     * equipment change, and any positive count adds it.
     */
    @Unique
    private int getNightmareValue() {
        int i = 0;
        Iterable<class_1799> armorItems = this.method_5661();
        for(class_1799 itemStack : armorItems) {
            if(itemStack.method_7909() instanceof class_1738) {
                if(((class_1738) itemStack.method_7909()).method_7686().equals(FableArmorMaterials.NIGHTMARE)) {
                    i++;
                }
            }
        }
        return i;
    }

    @Unique
    public int getRandomNumber(int min, int max) {
        // Returns a value from 0 up to max − min − 1, so (0, 4) gives 0 to 3. Random.nextInt
        // throws IllegalArgumentException when max − min is 0 or less.
        return negative.nextInt(max - min);
    }
}
