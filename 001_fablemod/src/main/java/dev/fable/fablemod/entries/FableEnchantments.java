/*
 * Holds registry keys for the mod's enchantments, each in the fablemod namespace. A key only names
 * an entry in the enchantment registry; it does not create or configure one.
 */
package dev.fable.fablemod.entries;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;

public class FableEnchantments {

    public static final ResourceKey<Enchantment> FOCUS = of("focus");
    public static final ResourceKey<Enchantment> INACCURACY_CURSE = of("inaccuracy_curse");
    public static final ResourceKey<Enchantment> ADRENALINE = of("adrenaline");
    public static final ResourceKey<Enchantment> OTIUM_CURSE = of("otium_curse");

    public static final ResourceKey<Enchantment> INDESTRUCTION = of("indestruction");
    public static final ResourceKey<Enchantment> BREAKING_CURSE = of("breaking_curse");
    public static final ResourceKey<Enchantment> MAGMA_WALKER = of("magma_walker");
    public static final ResourceKey<Enchantment> LIFE_STEALER = of("life_stealer");
    public static final ResourceKey<Enchantment> DEATH_STEALER_CURSE = of("death_stealer_curse");
    public static final ResourceKey<Enchantment> SOUL_BOUND = of("soul_bound");
    public static final ResourceKey<Enchantment> TENSION = of("tension");
    public static final ResourceKey<Enchantment> VITALITY = of("vitality");
    public static final ResourceKey<Enchantment> INVULNERABILITY = of("invulnerability");
    public static final ResourceKey<Enchantment> VULNERABILITY_CURSE = of("vulnerability_curse");
    public static final ResourceKey<Enchantment> THINNESS = of("thinness");
    public static final ResourceKey<Enchantment> THICKNESS = of("thickness");
    public static final ResourceKey<Enchantment> BLUNTNESS_CURSE = of("bluntness_curse");
    public static final ResourceKey<Enchantment> PENETRATION = of("penetration");

    /**
     * Prefixes the id with the fablemod namespace in the enchantment registry, so of("focus")
     * gives the key fablemod:focus. The id must be a valid identifier path, lowercase with
     * underscores as used here, or creating the Identifier fails.
     */
    private static ResourceKey<Enchantment> of(String id) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath("fablemod", id));
    }
}
