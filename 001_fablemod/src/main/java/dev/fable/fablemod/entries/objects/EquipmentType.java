/*
 * Groups equipment into six kinds. Each kind carries a numeric id and two fixed pools of
 * enchantment keys, one helpful and one curse-like. Callers resolve a kind from an id with fromId
 * and then draw one key at random from either pool with getRandomEnchantment. Lombok's @Getter
 * supplies getId and the two pool getters.
 */
package dev.fable.fablemod.entries.objects;

import dev.fable.fablemod.entries.FableEnchantments;

import java.util.List;
import java.util.Random;

import lombok.Getter;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

@Getter
public enum EquipmentType {
    /**
     * In every constant the two lists have the same length, and the bad entry at each index is the
     * one Opposites pairs with the good entry at that index. For example, TYPE1 index 3 holds
     * PENETRATION and BLUNTNESS_CURSE.
     */
    NONE(0,
            List.of(
                    FableEnchantments.SOUL_BOUND, FableEnchantments.INDESTRUCTION
            ),
            List.of(
                    Enchantments.VANISHING_CURSE, FableEnchantments.BREAKING_CURSE
            )
    ),
    TYPE1(1,
            List.of(
                    FableEnchantments.LIFE_STEALER, FableEnchantments.INDESTRUCTION,
                    FableEnchantments.SOUL_BOUND, FableEnchantments.PENETRATION
            ),
            List.of(
                    FableEnchantments.DEATH_STEALER_CURSE, FableEnchantments.BREAKING_CURSE,
                    Enchantments.VANISHING_CURSE, FableEnchantments.BLUNTNESS_CURSE
            )
    ),
    TYPE2(2,
            List.of(
                    FableEnchantments.FOCUS, FableEnchantments.INDESTRUCTION,
                    FableEnchantments.SOUL_BOUND
            ),
            List.of(
                    FableEnchantments.INACCURACY_CURSE, FableEnchantments.BREAKING_CURSE,
                    Enchantments.VANISHING_CURSE
            )
    ),
    TYPE3(3,
            List.of(FableEnchantments.VITALITY, FableEnchantments.INDESTRUCTION,
                    FableEnchantments.SOUL_BOUND
            ),
            List.of(Enchantments.BINDING_CURSE, FableEnchantments.BREAKING_CURSE,
                    Enchantments.VANISHING_CURSE
            )
    ),
    TYPE4(4,
            List.of(FableEnchantments.VITALITY, FableEnchantments.INDESTRUCTION,
                    FableEnchantments.SOUL_BOUND, FableEnchantments.ADRENALINE
            ),
            List.of(Enchantments.BINDING_CURSE, FableEnchantments.BREAKING_CURSE,
                    Enchantments.VANISHING_CURSE, FableEnchantments.OTIUM_CURSE
            )
    ),
    TYPE5(5,
            List.of(FableEnchantments.INVULNERABILITY, FableEnchantments.INDESTRUCTION,
                    FableEnchantments.SOUL_BOUND
            ),
            List.of(FableEnchantments.VULNERABILITY_CURSE, FableEnchantments.BREAKING_CURSE,
                    Enchantments.VANISHING_CURSE
            )
    );

    /**
     * Ids run from 0 to 5 in declaration order. If two ids were equal, fromId would always return
     * the one declared first.
     */
    private final int id;
    /**
     * Both pools are built with List.of, so they are unmodifiable, and the getters hand out lists
     * that reject changes.
     */
    private final List<ResourceKey<Enchantment>> goodEnchantments;
    private final List<ResourceKey<Enchantment>> badEnchantments;

    EquipmentType(int id, List<ResourceKey<Enchantment>> goodEnchantments, List<ResourceKey<Enchantment>> badEnchantments) {
        this.id = id;
        this.goodEnchantments = goodEnchantments;
        this.badEnchantments = badEnchantments;
    }

    /**
     * Returns null only when the chosen pool is null or empty, which is true of none of the six
     * constants. Otherwise each entry is equally likely; for example, TYPE1's four-entry pool
     * calls nextInt(4) and picks index 0 to 3.
     */
    public ResourceKey<Enchantment> getRandomEnchantment(boolean isGood) {
        List<ResourceKey<Enchantment>> pool = isGood ? goodEnchantments : badEnchantments;
        if (pool == null || pool.isEmpty()) {
            return null;
        }
        return pool.get(new Random().nextInt(pool.size()));
    }

    /**
     * Unknown ids, including negative ones, fall back to NONE rather than null, so callers always
     * get a constant.
     */
    public static EquipmentType fromId(int id) {
        for (EquipmentType type : values()) {
            if (type.getId() == id) {
                return type;
            }
        }
        return NONE;
    }
}
