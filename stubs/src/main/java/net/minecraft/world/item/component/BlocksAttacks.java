// Stand-in for Minecraft's net.minecraft.world.item.component.BlocksAttacks: how a raised item (a shield) blocks attacks: delay,
// damage reductions, what bypasses it, durability cost, sounds. Not the real implementation.
package net.minecraft.world.item.component;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.List;
import java.util.Optional;

public record BlocksAttacks(float blockDelaySeconds, float disableCooldownScale, List<DamageReduction> damageReductions,
        ItemDamageFunction itemDamage, Optional<HolderSet<DamageType>> bypassedBy, Optional<Holder<SoundEvent>> blockSound,
        Optional<Holder<SoundEvent>> disableSound) {

    /** Ticks the item must be raised before it blocks. */
    public int blockDelayTicks() {
        return Math.round(this.blockDelaySeconds * 20.0F);
    }

    /** The damage taken off the hit: the sum of every reduction that covers it, at most the damage itself. */
    public float resolveBlockedDamage(DamageSource source, float damage, double angleRadians) {
        float blocked = 0.0F;
        for (DamageReduction reduction : this.damageReductions) {
            blocked += reduction.resolve(source, damage, angleRadians);
        }
        return Math.max(0.0F, Math.min(blocked, damage));
    }

    /** The blocking item loses durability for the blocked damage (see ItemDamageFunction). */
    public void hurtBlockingItem(ServerLevel level, ItemStack stack, LivingEntity entity, InteractionHand hand, float blockedDamage) {
        // Any entity's stack loses durability here, while vanilla charges durability only for a
        // player's blocking item and also counts the use in that player's statistics.
        int damage = this.itemDamage.apply(blockedDamage);
        if (damage > 0) {
            stack.hurtAndBreak(damage, entity, hand);
        }
    }

    /**
     * horizontalBlockingAngle: the angle (degrees) between the look direction and the attack within which the
     * reduction applies; type: the damage types it covers (all when empty); it takes base + factor x damage.
     */
    public record DamageReduction(float horizontalBlockingAngle, Optional<HolderSet<DamageType>> type, float base, float factor) {
        public float resolve(DamageSource source, float damage, double angleRadians) {
            if (Math.toDegrees(angleRadians) > this.horizontalBlockingAngle) {
                return 0.0F;
            }
            if (this.type.isPresent() && !this.type.get().contains(source.typeHolder())) {
                return 0.0F;
            }
            return Math.max(0.0F, Math.min(this.base + this.factor * damage, damage));
        }
    }

    /** Durability a blocked hit costs: nothing below threshold, otherwise base + factor x damage (rounded down). */
    public record ItemDamageFunction(float threshold, float base, float factor) {
        public int apply(float damage) {
            return damage < this.threshold ? 0 : (int) Math.floor(this.base + this.factor * damage);
        }
    }
}
