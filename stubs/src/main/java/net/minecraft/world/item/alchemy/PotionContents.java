// Stand-in for Minecraft's net.minecraft.world.item.alchemy.PotionContents: the potion type (and extra effects) a potion item holds. Not the real implementation.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffectInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Minecraft's PotionContents also holds an optional custom colour and custom name.
 */
public record PotionContents(Optional<Holder<Potion>> potion, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), List.of());

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion), List.of());
    }

    public boolean is(Holder<Potion> potion) {
        return this.potion.isPresent() && this.potion.get().equals(potion);
    }

    /** The potion type's effects, then the extra ones. */
    public Iterable<MobEffectInstance> getAllEffects() {
        List<MobEffectInstance> all = new ArrayList<>();
        this.potion.ifPresent(holder -> all.addAll(holder.value().getEffects()));
        all.addAll(this.customEffects);
        return all;
    }
}
