/*
 * Maps each enchantment key to its counterpart, storing every helpful/curse pair once in each
 * direction so getOpposite answers from either side. Every key in the EquipmentType pools appears
 * here as a source. Lookups scan the list, and a key with no entry yields null.
 */
package dev.fable.fablemod.entries.objects;

import com.google.common.collect.Lists;

import dev.fable.fablemod.entries.FableEnchantments;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class Opposites {

    /**
     * Each key is registered as a source exactly once, so findAny below has a single possible
     * match. A second entry for the same key would leave the choice unspecified.
     */
    private final List<Opposite> opposites = Lists.newArrayList();

    public Opposites() {
        // Each pair takes two lines, one per direction; removing either line breaks lookups from
        // that side only.
        this.register(new Opposite(FableEnchantments.LIFE_STEALER, FableEnchantments.DEATH_STEALER_CURSE));
        this.register(new Opposite(FableEnchantments.DEATH_STEALER_CURSE, FableEnchantments.LIFE_STEALER));

        this.register(new Opposite(FableEnchantments.FOCUS, FableEnchantments.INACCURACY_CURSE));
        this.register(new Opposite(FableEnchantments.INACCURACY_CURSE, FableEnchantments.FOCUS));

        this.register(new Opposite(FableEnchantments.VITALITY, Enchantments.BINDING_CURSE));
        this.register(new Opposite(Enchantments.BINDING_CURSE, FableEnchantments.VITALITY));

        this.register(new Opposite(FableEnchantments.ADRENALINE, FableEnchantments.OTIUM_CURSE));
        this.register(new Opposite(FableEnchantments.OTIUM_CURSE, FableEnchantments.ADRENALINE));

        this.register(new Opposite(FableEnchantments.INDESTRUCTION, FableEnchantments.BREAKING_CURSE));
        this.register(new Opposite(FableEnchantments.BREAKING_CURSE, FableEnchantments.INDESTRUCTION));

        this.register(new Opposite(FableEnchantments.SOUL_BOUND, Enchantments.VANISHING_CURSE));
        this.register(new Opposite(Enchantments.VANISHING_CURSE, FableEnchantments.SOUL_BOUND));

        this.register(new Opposite(FableEnchantments.INVULNERABILITY, FableEnchantments.VULNERABILITY_CURSE));
        this.register(new Opposite(FableEnchantments.VULNERABILITY_CURSE, FableEnchantments.INVULNERABILITY));

        this.register(new Opposite(FableEnchantments.PENETRATION, FableEnchantments.BLUNTNESS_CURSE));
        this.register(new Opposite(FableEnchantments.BLUNTNESS_CURSE, FableEnchantments.PENETRATION));
    }

    public void register(Opposite opposite) {
        opposites.add(opposite);
    }

    /**
     * Calls equals on the argument, so a null key throws NullPointerException rather than
     * returning null. For example, SOUL_BOUND gives VANISHING_CURSE, and VANISHING_CURSE gives
     * SOUL_BOUND.
     */
    public ResourceKey<Enchantment> getOpposite(ResourceKey<Enchantment> enchantment) {
        Opposite result = opposites.stream().filter(o -> enchantment.equals(o.enchantment)).findAny().orElse(null);

        return result != null ? result.opposite : null;
    }

    public record Opposite(ResourceKey<Enchantment> enchantment, ResourceKey<Enchantment> opposite) {
    }
}
