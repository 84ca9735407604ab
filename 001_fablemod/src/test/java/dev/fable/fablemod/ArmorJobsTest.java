/*
 * Equips armor through the helpers and ticks so the change is applied, then measures the outcome:
 * health lost to one hit of a damage type, effect durations after addEffect, frozen ticks, max
 * health, bare-hand melee damage against a horse, and tooltip text. Every equipment change must be
 * followed by tick before anything is read. damageTaken resets health and invulnerability frames,
 * so hits in a row don't affect each other. The numbers follow one value per protection kind that
 * starts at 1 and is lowered by worn pieces, trims, held items and Purity; durations and rising
 * freezing are multiplied by it.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.materials.FableTrimMaterials;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.nautilus.Nautilus;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.item.equipment.trim.TrimMaterial;

import org.junit.jupiter.api.Test;

/**
 * Armor sets, mount armor and trims, run on the started mod. Two Citrin or Nether
 * pieces bring the chance of a hit getting through to 0, so those outcomes are certain.
 */
class ArmorJobsTest {

    /**
     * One Citrin piece gives the value 0.5, so a harmful 600-tick effect lasts 600 × 0.5 = 300 and
     * 100 frozen ticks become 50. Two pieces give 0, so magic, wither and indirect magic hits cost
     * nothing and harmful effects are refused.
     */
    @Test
    void citrinArmorCancelsMagicDamageShortensHarmfulEffectsAndScalesFreezing() {
        ServerPlayer two = wearing(FableHost.player(), FableItems.CITRIN_HELMET, FableItems.CITRIN_BOOTS);
        assertEquals(0.0F, damageTaken(two, source(DamageTypes.MAGIC), 5.0F));
        assertEquals(0.0F, damageTaken(two, source(DamageTypes.WITHER), 5.0F));
        assertEquals(0.0F, damageTaken(two, source(DamageTypes.INDIRECT_MAGIC), 5.0F));
        assertEquals(5.0F, damageTaken(two, source(DamageTypes.GENERIC), 5.0F), "other damage gets through");
        // addEffect returns false because the scaled duration is 0, and nothing is stored, as the
        // next line checks.
        assertFalse(two.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0)), "0 ticks left: rejected");
        assertNull(two.getEffect(MobEffects.POISON));
        // A rise in frozen ticks is scaled: 100 × 0 = 0.
        two.setTicksFrozen(100);
        assertEquals(0, two.getTicksFrozen());

        ServerPlayer one = wearing(FableHost.player(), FableItems.CITRIN_CHESTPLATE);
        assertTrue(one.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 1)));
        assertEquals(300, one.getEffect(MobEffects.POISON).getDuration());
        assertEquals(1, one.getEffect(MobEffects.POISON).getAmplifier());
        // A same-type effect with a lower amplifier is refused, so the stronger one keeps
        // amplifier 1 and its already halved 300 ticks.
        assertFalse(one.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0)), "a weaker one does not take over");
        assertEquals(300, one.getEffect(MobEffects.POISON).getDuration());
        assertEquals(1, one.getEffect(MobEffects.POISON).getAmplifier());
        assertTrue(one.addEffect(new MobEffectInstance(MobEffects.SPEED, 600, 0)));
        assertEquals(600, one.getEffect(MobEffects.SPEED).getDuration(), "beneficial effects keep their time");
        one.setTicksFrozen(100);
        assertEquals(50, one.getTicksFrozen());
        // Going down from 50 to 20 is passed through unchanged; only a rise is multiplied.
        one.setTicksFrozen(20);
        assertEquals(20, one.getTicksFrozen(), "thawing is not scaled");

        // The line is compared as plain text with its § codes included, so any change to the
        // colour codes or wording breaks the match.
        assertTrue(tooltip(new ItemStack(FableItems.CITRIN_LEGGINGS)).contains("§2+50% Magic Protection"));
    }

    /**
     * Two Nether pieces give the fire value 0: each listed fire type costs nothing and the burning
     * is ended. One piece gives 0.5: a 200-tick Flammable lasts 100 and the fire keeps going.
     */
    @Test
    void netherArmorCancelsFireDamagePutsOutFireAndShortensFlammable() {
        ServerPlayer two = wearing(FableHost.player(), FableItems.NETHER_HELMET, FableItems.NETHER_CHESTPLATE);
        for (ResourceKey<DamageType> type : List.of(DamageTypes.LAVA, DamageTypes.HOT_FLOOR, DamageTypes.ON_FIRE, DamageTypes.IN_FIRE)) {
            // Fire ticks are set again before each type, so every hit starts while burning and the
            // drop to 0 is seen for that type alone.
            two.setRemainingFireTicks(100);
            assertEquals(0.0F, damageTaken(two, source(type), 4.0F), type.toString());
            assertEquals(0, two.getRemainingFireTicks(), "a value of exactly 0 puts the fire out");
        }
        assertEquals(4.0F, damageTaken(two, source(DamageTypes.MAGIC), 4.0F), "Nether armor gives no magic protection");
        assertFalse(two.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 200, 0)));

        ServerPlayer one = wearing(FableHost.player(), FableItems.NETHER_BOOTS);
        assertTrue(one.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 200, 0)));
        assertEquals(100, one.getEffect(FablePlayerEffects.FLAMMABLE).getDuration());
        one.setRemainingFireTicks(100);
        // Only the fire ticks are checked afterwards; the health this returns is not used.
        damageTaken(one, source(DamageTypes.ON_FIRE), 1.0F);
        assertEquals(100, one.getRemainingFireTicks(), "at 0.5 the fire keeps burning");

        assertTrue(tooltip(new ItemStack(FableItems.NETHER_HELMET)).contains("§6+50% Fire Protection"));
    }

    /**
     * Four Titan pieces add 10 to the base 20. Swapping the boots for Citrin boots leaves 29, so
     * the boots give 1. Removing the chestplate then leaves 25, so the chestplate gives 4.
     */
    @Test
    void titanArmorAddsMaxHealthPerPieceUntilTakenOffAndTakesNoWear() {
        ServerPlayer player = wearing(FableHost.player(), FableItems.TITAN_HELMET, FableItems.TITAN_CHESTPLATE,
                FableItems.TITAN_LEGGINGS, FableItems.TITAN_BOOTS);
        assertEquals(30.0F, player.getMaxHealth());

        player.setHealth(30.0F);
        // One 8-point hit; only the wear it leaves matters, and that is checked slot by slot
        // below.
        damageTaken(player, source(DamageTypes.GENERIC), 8.0F);
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            assertEquals(0, player.getItemBySlot(slot).getDamageValue(), slot + " takes no wear");
        }
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(FableItems.CITRIN_BOOTS));
        // Max health only changes on a tick, so each swap is followed by one.
        tick(player);
        assertEquals(29.0F, player.getMaxHealth(), "boots gave +1");
        damageTaken(player, source(DamageTypes.GENERIC), 8.0F);
        // The same hit wears the Citrin boots, while the Titan chestplate still shows 0.
        assertTrue(player.getItemBySlot(EquipmentSlot.FEET).getDamageValue() > 0, "other armor wears");
        assertEquals(0, player.getItemBySlot(EquipmentSlot.CHEST).getDamageValue());

        player.setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
        tick(player);
        assertEquals(25.0F, player.getMaxHealth(), "chestplate gave +4");

        assertTrue(tooltip(new ItemStack(FableItems.TITAN_LEGGINGS)).contains("§5+3 Max Health"));
    }

    /**
     * Four Nightmare pieces take 10 off the base 20. Removing helmet, chestplate and leggings
     * leaves 19, so the boots take 1 and the other three take 9 together.
     */
    @Test
    void nightmareArmorLowersMaxHealthGivesTheEffectAndChangesMeleeAndTakenDamage() {
        ServerPlayer player = wearing(FableHost.player(), FableItems.NIGHTMARE_HELMET, FableItems.NIGHTMARE_CHESTPLATE,
                FableItems.NIGHTMARE_LEGGINGS, FableItems.NIGHTMARE_BOOTS);
        assertEquals(10.0F, player.getMaxHealth());
        MobEffectInstance nightmare = player.getEffect(FablePlayerEffects.NIGHTMARE);
        assertNotNull(nightmare);
        assertTrue(nightmare.isInfiniteDuration());
        assertFalse(nightmare.isVisible(), "no particles");
        assertTrue(nightmare.showIcon());

        // Base attack 1 + 0.2 x (20 - 10) = 3.
        assertEquals(3.0F, meleeDamage(player), 1e-5F);
        // 10 - 2.5% x (20 - 10) x 10 = 7.5.
        assertEquals(7.5F, damageTaken(player, source(DamageTypes.GENERIC), 10.0F), 1e-5F);

        // Slots are emptied directly, so the tick below is what makes the new max health and
        // effect state visible.
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS)) {
            player.setItemSlot(slot, ItemStack.EMPTY);
        }
        tick(player);
        assertEquals(19.0F, player.getMaxHealth());
        assertNotNull(player.getEffect(FablePlayerEffects.NIGHTMARE), "one piece keeps the effect");
        // With max health 19: 1 + 0.2 × (20 − 19) = 1.2.
        assertEquals(1.2F, meleeDamage(player), 1e-5F);

        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        tick(player);
        assertEquals(20.0F, player.getMaxHealth());
        assertNull(player.getEffect(FablePlayerEffects.NIGHTMARE));
        // At max health 20 the bonus is 0.2 × 0, so the bare hit is 1.
        assertEquals(1.0F, meleeDamage(player), 1e-5F);

        List<String> lines = tooltip(new ItemStack(FableItems.NIGHTMARE_CHESTPLATE));
        assertTrue(lines.contains("§dActivates §5Nightmare§d-Effect"));
        assertTrue(lines.contains("§c-4 Max Health"));
    }

    /**
     * Mount armor goes in the BODY slot named by its EQUIPPABLE component. Nightmare mount armor
     * takes 10 off the max health and multiplies speed by 1.8 and jump strength by 1.5. The
     * horse's values after removal, 0.2 and 0.7, are the bases of those products.
     */
    @Test
    void mountArmorInTheBodySlotChangesMaxHealthBoostsNightmareMountsAndProtectsFully() {
        ServerLevel level = FableHost.level();
        Horse horse = wearing(new Horse(EntityType.HORSE, level), FableItems.NIGHTMARE_HORSE_ARMOR);
        assertEquals(10.0F, horse.getMaxHealth());
        assertNotNull(horse.getEffect(FablePlayerEffects.NIGHTMARE));
        // 0.2 × 1.8 = 0.36 and 0.7 × 1.5 = 1.05, within 1e-9.
        assertEquals(0.2 * 1.8, horse.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0.7 * 1.5, horse.getAttributeValue(Attributes.JUMP_STRENGTH), 1e-9);
        horse.setItemSlot(EquipmentSlot.BODY, ItemStack.EMPTY);
        tick(horse);
        assertNull(horse.getEffect(FablePlayerEffects.NIGHTMARE));
        assertEquals(20.0F, horse.getMaxHealth());
        assertEquals(0.2, horse.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(0.7, horse.getAttributeValue(Attributes.JUMP_STRENGTH), 1e-9);

        Nautilus nautilus = wearing(new Nautilus(EntityType.NAUTILUS, level), FableItems.NIGHTMARE_NAUTILUS_ARMOR);
        assertEquals(10.0F, nautilus.getMaxHealth());
        assertEquals(1.8, nautilus.getAttributeValue(Attributes.MOVEMENT_SPEED), 1e-9);
        // Titan mount armor adds 10 on both mounts: 20 + 10 = 30.
        assertEquals(30.0F, wearing(new Horse(EntityType.HORSE, level), FableItems.TITAN_HORSE_ARMOR).getMaxHealth());
        assertEquals(30.0F, wearing(new Nautilus(EntityType.NAUTILUS, level), FableItems.TITAN_NAUTILUS_ARMOR).getMaxHealth());

        // A single mount piece counts fully: the Citrin and Nether values reach 0 with one piece,
        // which matches the +100% tooltips below.
        Horse citrin = wearing(new Horse(EntityType.HORSE, level), FableItems.CITRIN_HORSE_ARMOR);
        assertEquals(0.0F, damageTaken(citrin, source(DamageTypes.MAGIC), 6.0F));
        assertFalse(citrin.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0)));
        Nautilus nether = wearing(new Nautilus(EntityType.NAUTILUS, level), FableItems.NETHER_NAUTILUS_ARMOR);
        assertEquals(0.0F, damageTaken(nether, source(DamageTypes.LAVA), 6.0F));
        assertFalse(nether.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 200, 0)));

        assertTrue(tooltip(new ItemStack(FableItems.CITRIN_HORSE_ARMOR)).contains("§2+100% Magic Protection"));
        assertTrue(tooltip(new ItemStack(FableItems.NETHER_NAUTILUS_ARMOR)).contains("§6+100% Fire Protection"));
        assertTrue(tooltip(new ItemStack(FableItems.TITAN_HORSE_ARMOR)).contains("§5+10 Max Health"));
        assertTrue(tooltip(new ItemStack(FableItems.NIGHTMARE_NAUTILUS_ARMOR)).contains("§c-10 Max Health"));
    }

    @Test
    void trimMaterialsAreRegisteredAndTrimmedPiecesGiveTheirBonusesAndTooltipLines() {
        // trimMaterial throws if the registry lookup fails, so each item must name a trim material
        // the server has registered.
        for (Item item : List.of(FableItems.CITRIN_FRAGMENT, FableItems.NETHER_INGOT, FableItems.TITAN_INGOT, FableItems.NIGHTMARE_FUEL)) {
            assertTrue(trimMaterial(item).unwrapKey().isPresent(), item + " names a registered trim material");
        }
        assertEquals(FableTrimMaterials.TITAN, trimMaterial(FableItems.TITAN_INGOT).unwrapKey().orElseThrow());

        // Four Titan trims: 4 protection points, 16% less damage at the magic-absorb stage.
        ServerPlayer titan = wearingTrimmed(FableHost.player(), FableItems.TITAN_INGOT, 0);
        // 4 points at 4% each is 16%: 10 × 0.84 = 8.4.
        assertEquals(8.4F, damageTaken(titan, source(DamageTypes.GENERIC), 10.0F), 1e-5F);
        // Four Nightmare trims: +0.25 attack damage each.
        assertEquals(2.0F, meleeDamage(wearingTrimmed(FableHost.player(), FableItems.NIGHTMARE_FUEL, 0)), 1e-5F);

        // One Citrin piece (0.5) with a Citrin trim (0.2) leaves 0.3.
        ServerPlayer citrin = wearing(FableHost.player());
        // Citrin value 1 − 0.5 − 0.2 = 0.3, so the 1000-tick wither lasts 1000 × 0.3 = 300.
        citrin.setItemSlot(EquipmentSlot.HEAD, trimmed(FableItems.CITRIN_HELMET, FableItems.CITRIN_FRAGMENT, 0));
        tick(citrin);
        assertTrue(citrin.addEffect(new MobEffectInstance(MobEffects.WITHER, 1000, 0)));
        assertEquals(300, citrin.getEffect(MobEffects.WITHER).getDuration());
        // A Nether trim on a non-Nether piece still takes 0.2 off the Nether value.
        ServerPlayer nether = wearing(FableHost.player());
        // Fire value 1 − 0.2 = 0.8, so Flammable lasts 1000 × 0.8 = 800.
        nether.setItemSlot(EquipmentSlot.CHEST, trimmed(Items.DIAMOND_CHESTPLATE, FableItems.NETHER_INGOT, 0));
        tick(nether);
        assertTrue(nether.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 1000, 0)));
        assertEquals(800, nether.getEffect(FablePlayerEffects.FLAMMABLE).getDuration());

        // Each trim material has its own tooltip line; an untrimmed diamond helmet shows none of
        // them.
        assertTrue(tooltip(trimmed(Items.DIAMOND_CHESTPLATE, FableItems.TITAN_INGOT, 0)).contains("§5+2% Protection"));
        assertTrue(tooltip(trimmed(Items.DIAMOND_HELMET, FableItems.CITRIN_FRAGMENT, 0)).contains("§2+20% Magic Protection"));
        assertTrue(tooltip(trimmed(Items.DIAMOND_HELMET, FableItems.NETHER_INGOT, 0)).contains("§6+20% Fire Protection"));
        assertTrue(tooltip(trimmed(Items.DIAMOND_HELMET, FableItems.NIGHTMARE_FUEL, 0)).contains("§d+0.25 Attack Damage"));
        assertFalse(tooltip(new ItemStack(Items.DIAMOND_HELMET)).contains("§5+2% Protection"));
    }

    @Test
    void titanTrimPointsAboveTwelveCountHalf() {
        // Protection III on four pieces is 12 points: 48% less. Four Titan trims make 16, which
        // counts as 12 + 4 / 2 = 14: 56% less.
        assertEquals(5.2F, damageTaken(wearingTrimmed(FableHost.player(), FableItems.NETHER_INGOT, 3),
                source(DamageTypes.GENERIC), 10.0F), 1e-5F);
        // 10 × (1 − 0.56) = 4.4.
        assertEquals(4.4F, damageTaken(wearingTrimmed(FableHost.player(), FableItems.TITAN_INGOT, 3),
                source(DamageTypes.GENERIC), 10.0F), 1e-5F);
    }

    @Test
    void reductionValueCountsHeldItemsFullyStopsAtZeroAndPurityLowersIt() {
        // A tagged item in a hand takes the whole value off.
        ServerPlayer holding = wearing(FableHost.player());
        // The offhand helmet is not worn, yet one Citrin piece held there takes the magic value
        // from 1 to 0, not the 0.5 it takes when worn.
        holding.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(FableItems.CITRIN_HELMET));
        tick(holding);
        assertEquals(0.0F, damageTaken(holding, source(DamageTypes.MAGIC), 5.0F));

        // Two trimmed Citrin pieces reach 1 - 2 x 0.7 < 0: stays 0, nothing is added.
        ServerPlayer over = wearing(FableHost.player());
        over.setItemSlot(EquipmentSlot.HEAD, trimmed(FableItems.CITRIN_HELMET, FableItems.CITRIN_FRAGMENT, 0));
        over.setItemSlot(EquipmentSlot.FEET, trimmed(FableItems.CITRIN_BOOTS, FableItems.CITRIN_FRAGMENT, 0));
        tick(over);
        // At 0 the effect is refused, as with two untrimmed pieces, and 40 frozen ticks become 0.
        assertFalse(over.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0)));
        over.setTicksFrozen(40);
        assertEquals(0, over.getTicksFrozen());

        // Purity II takes 0.2 off harmful effects and freezing, but not off Flammable.
        ServerPlayer pure = wearing(FableHost.player(), FableItems.CITRIN_HELMET, FableItems.NETHER_BOOTS);
        // Purity II takes the Citrin value from 0.5 to 0.3, so a harmful 1000-tick effect lasts
        // 300 and 100 frozen ticks become 30. Flammable follows the Nether value 0.5 alone: 1000 ×
        // 0.5 = 500.
        assertTrue(pure.addEffect(new MobEffectInstance(FablePlayerEffects.PURITY, 600, 1)));
        assertTrue(pure.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 1000, 0)));
        assertEquals(300, pure.getEffect(MobEffects.WEAKNESS).getDuration());
        pure.setTicksFrozen(100);
        assertEquals(30, pure.getTicksFrozen());
        assertTrue(pure.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 1000, 0)));
        assertEquals(500, pure.getEffect(FablePlayerEffects.FLAMMABLE).getDuration());

        // Without any piece, durations and freezing are unchanged.
        ServerPlayer bare = wearing(FableHost.player());
        // With the value at 1 nothing is scaled: 600 stays 600 and 100 stays 100.
        assertTrue(bare.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0)));
        assertEquals(600, bare.getEffect(MobEffects.POISON).getDuration());
        bare.setTicksFrozen(100);
        assertEquals(100, bare.getTicksFrozen());
    }

    @Test
    void nightmareDamageCutNeedsNoResistanceAndABrokenPieceGivesItsHealthBackAtOnce() {
        ServerPlayer player = wearing(FableHost.player(), FableItems.NIGHTMARE_HELMET, FableItems.NIGHTMARE_CHESTPLATE,
                FableItems.NIGHTMARE_LEGGINGS, FableItems.NIGHTMARE_BOOTS);
        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 600, 0));
        // Resistance I alone: 20% less, the Nightmare cut is skipped.
        assertEquals(8.0F, damageTaken(player, source(DamageTypes.GENERIC), 10.0F), 1e-5F);

        ServerPlayer breaking = wearing(FableHost.player(), FableItems.NIGHTMARE_HELMET);
        ItemStack helmet = breaking.getItemBySlot(EquipmentSlot.HEAD);
        // One point of durability is left, so the next hit that wears the helmet breaks it.
        helmet.setDamageValue(helmet.getMaxDamage() - 1);
        // The helmet alone takes 2 off the base 20.
        assertEquals(18.0F, breaking.getMaxHealth());
        damageTaken(breaking, source(DamageTypes.GENERIC), 4.0F);
        assertTrue(breaking.getItemBySlot(EquipmentSlot.HEAD).isEmpty(), "the helmet broke");
        // Max health is read straight after the hit with no tick between, so the 20 comes from the
        // break itself.
        assertEquals(20.0F, breaking.getMaxHealth(), "before the next tick");
    }

    // ---- helpers

    /** Puts each item in the slot its EQUIPPABLE component names, then ticks so the change is seen. */
    private static <T extends LivingEntity> T wearing(T entity, Item... items) {
        // Every item passed must have an EQUIPPABLE component; otherwise get returns null and
        // slot() throws.
        for (Item item : items) {
            entity.setItemSlot(item.components().get(DataComponents.EQUIPPABLE).slot(), new ItemStack(item));
        }
        // One tick after all items are in place; max health and effects are read only after it.
        tick(entity);
        return entity;
    }

    /** Four diamond pieces with the trim of trimItem and Protection of the given level (0: none). */
    private static ServerPlayer wearingTrimmed(ServerPlayer player, Item trimItem, int protection) {
        // All four pieces get the same trim and the same Protection level, so four trims and 4 ×
        // level enchantment points are worn together, replacing what those slots held.
        for (Item piece : List.of(Items.DIAMOND_HELMET, Items.DIAMOND_CHESTPLATE, Items.DIAMOND_LEGGINGS, Items.DIAMOND_BOOTS)) {
            player.setItemSlot(piece.components().get(DataComponents.EQUIPPABLE).slot(), trimmed(piece, trimItem, protection));
        }
        tick(player);
        return player;
    }

    /** One tick (equipment changes are seen there), then the entity is kept from falling. */
    private static void tick(LivingEntity entity) {
        entity.tick();
        // Resetting fall distance keeps the fall from a tick from adding fall damage to later
        // readings. It also keeps the hit in meleeDamage from being a critical hit, which needs a
        // positive fall distance.
        entity.fallDistance = 0.0;
    }

    /** The trim material the item offers, looked up in the server's trim material registry. */
    private static Holder<TrimMaterial> trimMaterial(Item trimItem) {
        ResourceKey<TrimMaterial> key = trimItem.components().get(DataComponents.PROVIDES_TRIM_MATERIAL);
        // Throws when the key names no registered trim material, so a missing registration fails
        // the calling test at once.
        return FableHost.level().registryAccess().lookupOrThrow(Registries.TRIM_MATERIAL).get(key).orElseThrow();
    }

    /**
     * Builds a stack of armor with the trim of trimItem. When protection is above 0 it also adds
     * the Protection enchantment at that level; 0 leaves the stack unenchanted.
     */
    private static ItemStack trimmed(Item armor, Item trimItem, int protection) {
        ItemStack stack = new ItemStack(armor);
        stack.set(DataComponents.TRIM, new ArmorTrim(trimMaterial(trimItem)));
        if (protection > 0) {
            stack.enchant(FableHost.level().registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
                    .get(Enchantments.PROTECTION).orElseThrow(), protection);
        }
        return stack;
    }

    /**
     * A source of the given type from the host level, with no entity behind it.
     */
    private static DamageSource source(ResourceKey<DamageType> type) {
        return FableHost.level().damageSources().source(type);
    }

    /** Health lost to one hit, with the invulnerability frames of an earlier hit cleared. */
    private static float damageTaken(LivingEntity entity, DamageSource source, float amount) {
        // Cleared so that a hit right after an earlier one is not ignored or cut down by
        // invulnerability frames.
        entity.invulnerableTime = 0;
        // Starting at max health makes the loss equal the damage taken. Health stops at 0, so a
        // killing hit returns at most the max health.
        entity.setHealth(entity.getMaxHealth());
        float before = entity.getHealth();
        entity.hurtServer(FableHost.level(), source, amount);
        return before - entity.getHealth();
    }

    /** Damage a fresh horse takes from the player's bare-handed hit, once the attack has recharged. */
    private static float meleeDamage(ServerPlayer player) {
        // 20 ticks give the attack time to recharge, so the hit lands at full strength.
        for (int i = 0; i < 20; i++) {
            tick(player);
        }
        // A new horse for each call, so no earlier hit or invulnerability frame carries over.
        Horse target = new Horse(EntityType.HORSE, FableHost.level());
        float before = target.getHealth();
        player.attack(target);
        return before - target.getHealth();
    }

    private static List<String> tooltip(ItemStack stack) {
        // getString drops styles but keeps § characters written into the text, so the expected
        // lines include them; no player is passed.
        return stack.getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }
}
