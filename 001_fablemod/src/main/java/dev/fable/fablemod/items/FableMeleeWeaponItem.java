/*
 * Melee weapon that carries a list of FableEffect entries, shows each entry's tooltip, and may
 * apply them on every hit. hurtEnemy first merges entries that share a FableEffectType by summing
 * their percentages into one copied entry, then rolls once per merged type. On a successful roll
 * it adds the entry's status effect to the attacker or the target and runs the entry's executable
 * when the attacker is a player. Lombok generates the getter and setter for the effect array, and
 * hurtEnemy reads the array back through the item on the stack.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.effects.FableEffect;
import dev.fable.fablemod.entries.effects.FableEffectTypes;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import lombok.Getter;
import lombok.Setter;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

@Getter
@Setter
public class FableMeleeWeaponItem extends Item {
    /**
     * Filled from the constructor's varargs; an empty array gives no tooltip lines and no on-hit
     * effects. Several entries may share one type, and their chances then add up.
     */
    private FableEffect[] fableEffects;
    private final Random random = new Random();

    public FableMeleeWeaponItem(Properties settings, FableEffect... fableEffects) {
        super(settings);
        this.fableEffects = fableEffects;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay displayComponent, Consumer<Component> textConsumer, TooltipFlag type) {
        // Effect tooltips are added before whatever the superclass appends.
        for (FableEffect effect : fableEffects) {
            textConsumer.accept(effect.getTooltip());
        }
        super.appendHoverText(stack, context, displayComponent, textConsumer, type);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Effects come from the item on the hit stack; a stack holding any other item type skips
        // all of them and goes straight to the superclass.
        if(stack.getItem() instanceof FableMeleeWeaponItem fableSword) {
            // Keyed by effect type so duplicates collapse into one entry; for example two entries
            // of one type with 0.1 and 0.15 become a single entry with 0.25, a 25% chance per hit.
            HashMap<FableEffectTypes, FableEffect> probabilityMap = new HashMap<>();
            for (FableEffect effect : fableSword.getFableEffects()) {
                if(probabilityMap.containsKey(effect.getFableEffectType())) {
                    FableEffect fableEffect = probabilityMap.get(effect.getFableEffectType());
                    fableEffect.setPercentage(fableEffect.getPercentage() + effect.getPercentage());
                    probabilityMap.put(effect.getFableEffectType(), fableEffect);
                } else {
                    // The first entry of each type is stored as a copy, and later entries of that
                    // type add their percentage to this stored copy.
                    probabilityMap.put(effect.getFableEffectType(), effect.copy());
                }
            }

            // HashMap iteration order is unspecified, so the order in which types roll and apply
            // is not fixed.
            for (FableEffect effect : probabilityMap.values()) {
                // Entries flagged isForSelf act on the attacker; all others act on the entity that
                // was hit.
                LivingEntity effectTarget = effect.isForSelf() ? attacker : target;
                // One roll per merged type: nextFloat lies in [0, 1), so a summed percentage of 0
                // never fires and one of 1 or more always fires.
                if (ThreadLocalRandom.current().nextFloat() < probabilityMap.get(effect.getFableEffectType()).getPercentage()) {
                    // An entity that already has this effect is skipped, so a hit never refreshes
                    // or stacks a running effect; the executable below still runs.
                    if (effect.getStatusEffectInstance() != null && !effectTarget.hasEffect(effect.getStatusEffectInstance().getEffect())) {
                        // Self-targeted effects only apply when the target is a player
                        if (!effect.isForSelf() || target instanceof Player) {
                            // A Dream Bane aura on the hit entity shortens self effects: the
                            // duration is divided by 2 plus the aura amplifier, so 200 ticks with
                            // amplifier 1 becomes 200 / 3 = 66 ticks after integer division.
                            if(effect.isForSelf() && target.hasEffect(FablePlayerEffects.DREAM_BANE_AURA)) {
                                MobEffectInstance dreamBaneEffectInstance = target.getEffect(FablePlayerEffects.DREAM_BANE_AURA);
                                assert dreamBaneEffectInstance != null;
                                effectTarget.addEffect(
                                        new MobEffectInstance(
                                                effect.getStatusEffectInstance().getEffect(),
                                                effect.getStatusEffectInstance().getDuration() / (2 + dreamBaneEffectInstance.getAmplifier()),
                                                effect.getStatusEffectInstance().getAmplifier()
                                        )
                                );
                            } else {
                                // A new instance is built from the stored effect, duration and
                                // amplifier, so each hit applies its own instance.
                                effectTarget.addEffect(
                                        new MobEffectInstance(
                                                effect.getStatusEffectInstance().getEffect(),
                                                effect.getStatusEffectInstance().getDuration(),
                                                effect.getStatusEffectInstance().getAmplifier()
                                        )
                                );
                            }
                        }
                    }
                    // Runs on every successful roll, whether or not the status effect was added,
                    // but only for a player attacker.
                    if (effect.getExecutable() != null && attacker instanceof Player player) {
                        effect.getExecutable().tick(player, effectTarget);
                    }
                }
            }
        }

        // The superclass handling runs after the effects, including when the stack held another
        // item type.
        super.hurtEnemy(stack, target, attacker);
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        return super.use(world, user, hand);
    }
}
