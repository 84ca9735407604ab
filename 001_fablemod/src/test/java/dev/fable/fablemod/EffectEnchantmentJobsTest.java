/*
 * Tests the mod's status effects and enchantments on a running server level by building players,
 * wither skeletons and item stacks, then calling the game's own entry points (addEffect,
 * hurtServer, attack, hurtAndBreak, tick, tooltip building) and checking the exact numbers that
 * come out. Enchantments are looked up in the server's enchantment registry, so the checks cover
 * the definitions loaded from the data files. Every helper works on the one level from FableHost.
 * The hurt helper clears invulnerability frames, so several hits in one tick all land. The
 * blocking helper raises a shield and ticks before any shield check runs.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

import org.junit.jupiter.api.Test;

class EffectEnchantmentJobsTest {

    /**
     * Every entity and call in these tests goes through this one shared level, so the skeletons,
     * arrows and players in a test all belong to the same world.
     */
    private static ServerLevel level() {
        return FableHost.level();
    }

    /**
     * Wraps a fresh stack of the item, so each call gives an independent stack whose durability
     * and components can be checked on their own.
     */
    private static ItemStack enchanted(Item item, ResourceKey<Enchantment> key, int enchantmentLevel) {
        return enchant(new ItemStack(item), key, enchantmentLevel);
    }

    /** Enchants the stack with the enchantment of the server's registry (read from the data files). */
    private static ItemStack enchant(ItemStack stack, ResourceKey<Enchantment> key, int enchantmentLevel) {
        // Throws if the key has no entry in the loaded data, so a missing enchantment fails the
        // test here rather than later. The same stack is changed and returned, which lets callers
        // add a second enchantment to a stack they already hold.
        stack.enchant(FableHost.server().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow(), enchantmentLevel);
        return stack;
    }

    /**
     * Calls the entity's own tick directly, so only this entity advances: other entities in the
     * level do not move, and no level-wide step runs.
     */
    private static void tick(LivingEntity entity, int ticks) {
        for (int i = 0; i < ticks; i++) {
            entity.tick();
        }
    }

    /** A new wither skeleton in the level at (x, y, z). */
    private static WitherSkeleton skeleton(double x, double y, double z) {
        WitherSkeleton skeleton = new WitherSkeleton(EntityType.WITHER_SKELETON, level());
        skeleton.setPos(x, y, z);
        level().addFreshEntity(skeleton);
        return skeleton;
    }

    /** A new player raising the shield in its off hand long enough to block (0.25 s). */
    private static ServerPlayer blockingWith(ItemStack shield) {
        return blockingWith(FableHost.player(), shield);
    }

    /**
     * The stack passed in is the one put in the off hand, so later checks of its damage value see
     * the wear taken while blocking. Using the item and then ticking five times raises the shield
     * long enough to block. The assertion stops a test early if blocking never began.
     */
    private static ServerPlayer blockingWith(ServerPlayer player, ItemStack shield) {
        player.setItemSlot(EquipmentSlot.OFFHAND, shield);
        shield.getItem().use(level(), player, InteractionHand.OFF_HAND);
        tick(player, 5);
        assertTrue(player.isBlocking());
        return player;
    }

    /** Hurts the entity as if hit now, with its invulnerability frames over. */
    private static float hurt(LivingEntity entity, DamageSource source, float amount) {
        // Clearing the frames first lets consecutive calls in the same tick each take effect
        // instead of being ignored.
        entity.invulnerableTime = 0;
        float before = entity.getHealth();
        entity.hurtServer(level(), source, amount);
        // The result is the health actually lost: 0 when a shield or an enchantment stops the hit,
        // and the scaled amount when an effect multiplies it.
        return before - entity.getHealth();
    }

    // ---- effects ----

    @Test
    void purityClearsHarmfulEffectsExceptFlammableAndShortensLaterOnes() {
        ServerPlayer player = FableHost.player();
        // Two harmful vanilla effects, the mod's Flammable, and a beneficial Speed are set up
        // before Purity, so one application shows which of them get cleared.
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 400, 0));
        player.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 400, 0));
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, 400, 0));

        // Amplifier 1 is Purity II. It is applied after the others, so the clearing happens the
        // moment it is added.
        player.addEffect(new MobEffectInstance(FablePlayerEffects.PURITY, 200, 1));
        assertFalse(player.hasEffect(MobEffects.POISON));
        assertFalse(player.hasEffect(MobEffects.SLOWNESS));
        assertTrue(player.hasEffect(FablePlayerEffects.FLAMMABLE), "Flammable is not cleansed");
        assertTrue(player.hasEffect(MobEffects.SPEED), "beneficial effects stay");

        // Purity II takes 0.2 off the debuff factor: 20 s of Poison last 16 s; Flammable keeps its length.
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
        assertEquals(320, player.getEffect(MobEffects.POISON).getDuration());
        player.removeEffect(FablePlayerEffects.FLAMMABLE);
        // Flammable is removed and added again, not just refreshed, so the 400-tick length is
        // checked on a new instance.
        player.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 400, 0));
        assertEquals(400, player.getEffect(FablePlayerEffects.FLAMMABLE).getDuration());

        // Freezing grows by the same factor: 100 more ticks become 80, then 30 more become 24.
        player.setTicksFrozen(100);
        assertEquals(80, player.getTicksFrozen());
        player.setTicksFrozen(110);
        assertEquals(104, player.getTicksFrozen());
        // Lowering the value from 104 to 50 is a drop, and the assertion shows a drop is passed
        // through unchanged.
        player.setTicksFrozen(50);
        assertEquals(50, player.getTicksFrozen(), "thawing is not scaled");
    }

    @Test
    void flammableMultipliesFireDamageByTwoPlusHalfPerLevel() {
        ServerPlayer player = FableHost.player();
        // A baseline with no effect: fire damage of 1 costs exactly 1 health, so any later change
        // comes from Flammable.
        assertEquals(1.0F, hurt(player, player.damageSources().source(DamageTypes.IN_FIRE), 1.0F), 1e-5);

        player.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 400, 0));
        // Amplifier 0 gives 2 + 0.5 × 0 = 2, so 1 fire damage costs 2 health. Lava is scaled the
        // same way.
        assertEquals(2.0F, hurt(player, player.damageSources().source(DamageTypes.IN_FIRE), 1.0F), 1e-5);
        assertEquals(2.0F, hurt(player, player.damageSources().source(DamageTypes.LAVA), 1.0F), 1e-5);
        assertEquals(1.0F, hurt(player, player.damageSources().generic(), 1.0F), 1e-5, "other damage is unchanged");

        player.removeEffect(FablePlayerEffects.FLAMMABLE);
        // Amplifier 2 gives 2 + 0.5 × 2 = 3. The old instance is removed first, so this one stands
        // alone rather than being merged with it.
        player.addEffect(new MobEffectInstance(FablePlayerEffects.FLAMMABLE, 400, 2));
        assertEquals(3.0F, hurt(player, player.damageSources().onFire(), 1.0F), 1e-5);
    }

    @Test
    void mendingEffectRepairsEachWornArmorPieceByOnePerTick() {
        ServerPlayer player = FableHost.player();
        ItemStack chest = new ItemStack(Items.DIAMOND_CHESTPLATE);
        chest.setDamageValue(40);
        ItemStack boots = new ItemStack(Items.DIAMOND_BOOTS);
        boots.setDamageValue(2);
        ItemStack held = new ItemStack(Items.WOODEN_SWORD);
        held.setDamageValue(10);
        player.setItemSlot(EquipmentSlot.CHEST, chest);
        player.setItemSlot(EquipmentSlot.FEET, boots);
        player.setItemSlot(EquipmentSlot.MAINHAND, held);
        // A player head sits in the head slot but has no durability. It checks that the effect
        // writes nothing onto non-armor gear in an armor slot.
        ItemStack head = new ItemStack(Items.PLAYER_HEAD);
        player.setItemSlot(EquipmentSlot.HEAD, head);

        player.addEffect(new MobEffectInstance(FablePlayerEffects.MENDING, 2000, 0));
        // Five ticks at one point per tick: the chestplate goes from 40 to 35, the boots reach 0
        // after two ticks and stay there, and the held sword is untouched.
        tick(player, 5);
        assertEquals(35, chest.getDamageValue());
        assertEquals(0, boots.getDamageValue(), "repair stops at full durability");
        assertEquals(10, held.getDamageValue(), "only armor is mended");
        // Comparing with a new head proves no component was added, since a stack with any added
        // component would no longer stack with a fresh one.
        assertTrue(ItemStack.isSameItemSameComponents(head, new ItemStack(Items.PLAYER_HEAD)), "a head still stacks with others");
    }

    @Test
    void dreamBaneDraughtHalvesTheSelfBuffOfANightmareWeaponHit() {
        ServerPlayer drinker = FableHost.player();
        // The food level drops from full before the draught is used.
        drinker.getFoodData().setFoodLevel(10);
        drinker.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(FableItems.DREAM_BANE_DRAUGHT));
        drinker.getMainHandItem().getItem().use(level(), drinker, InteractionHand.MAIN_HAND);
        // The 40 ticks give the use time to finish, so the aura is read after the draught has been
        // consumed.
        tick(drinker, 40);
        MobEffectInstance aura = drinker.getEffect(FablePlayerEffects.DREAM_BANE_AURA);
        assertNotNull(aura);
        assertEquals(0, aura.getAmplifier());

        ServerPlayer attacker = FableHost.player();
        attacker.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(FableItems.SPEED_NIGHTMARE_SWORD));
        // Speed II (200 ticks) comes on half of the hits; 60 hits all missing has a chance of 2^-60.
        int buffed = 0;
        for (int i = 0; i < 60; i++) {
            // Each pass resets invulnerability and health, so every one of the 60 attacks lands on
            // a living target at full health.
            drinker.invulnerableTime = 0;
            drinker.setHealth(20.0F);
            attacker.attack(drinker);
            MobEffectInstance speed = attacker.getEffect(MobEffects.SPEED);
            if (speed != null) {
                // The duration is read straight after the attack, with no tick in between, so it
                // is still the full applied value.
                assertEquals(100, speed.getDuration(), "200 / (2 + amplifier 0)");
                assertEquals(1, speed.getAmplifier());
                // Speed is cleared after each buffed hit, so the next buff is seen as new rather
                // than as a refresh of the old one.
                attacker.removeEffect(MobEffects.SPEED);
                buffed++;
            }
        }
        assertTrue(buffed > 0);
    }

    // ---- enchantments ----

    @Test
    void soulBoundItemsAreNotDroppedAndComeBackInTheSameSlot() {
        ServerPlayer player = FableHost.player();
        // Slot 3 holds the soul-bound sword and slot 4 a plain stick, so one death shows both
        // outcomes.
        player.getInventory().setItem(3, enchanted(FableItems.NIGHTMARE_SWORD, FableEnchantments.SOUL_BOUND, 1));
        player.getInventory().setItem(4, new ItemStack(Items.STICK));

        // 100 generic damage is more than a player's health, so the player dies and the drop logic
        // runs at once.
        player.hurtServer(level(), player.damageSources().generic(), 100.0F);
        assertTrue(player.isDeadOrDying());
        assertEquals(FableItems.NIGHTMARE_SWORD, player.getInventory().getItem(3).getItem(), "not dropped");
        assertTrue(player.getInventory().getItem(4).isEmpty(), "other items drop");

        ServerPlayer respawned = new ServerPlayer(level(), player.getGameProfile());
        // The false flag asks for the death-respawn copy, not the keep-everything copy, so the
        // sword reaches slot 3 only through the soul-bound handling.
        respawned.restoreFrom(player, false);
        assertEquals(FableItems.NIGHTMARE_SWORD, respawned.getInventory().getItem(3).getItem());
        assertTrue(respawned.getInventory().getItem(4).isEmpty());
    }

    @Test
    void indestructionStopsAndCurseOfBreakingDoublesDurabilityDamage() {
        ServerPlayer player = FableHost.player();
        ItemStack plain = new ItemStack(Items.DIAMOND_CHESTPLATE);
        ItemStack indestructible = enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.INDESTRUCTION, 1);
        ItemStack cursed = enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.BREAKING_CURSE, 1);
        ItemStack both = enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.BREAKING_CURSE, 1);
        enchant(both, FableEnchantments.INDESTRUCTION, 1);
        ItemStack titanBow = new ItemStack(FableItems.TITAN_BOW);
        ItemStack cursedTitan = enchanted(FableItems.TITAN_SWORD, FableEnchantments.BREAKING_CURSE, 1);
        for (ItemStack stack : List.of(plain, indestructible, cursed, both, titanBow, cursedTitan)) {
            // Each stack takes 3 points of durability damage. The break callback is empty because
            // none of these stacks comes near breaking.
            stack.hurtAndBreak(3, level(), player, item -> {
            });
        }
        assertEquals(3, plain.getDamageValue());
        assertEquals(0, indestructible.getDamageValue());
        // Curse of Breaking doubles the damage, so 3 becomes 6. When Indestruction is also
        // present, the result is 0.
        assertEquals(6, cursed.getDamageValue());
        assertEquals(0, both.getDamageValue(), "Indestruction wins");
        // The Titan bow has no enchantment and still takes 0, so the immunity comes from the item
        // itself.
        assertEquals(0, titanBow.getDamageValue());
        assertEquals(0, cursedTitan.getDamageValue(), "Titan gear stays immune when cursed");
    }

    @Test
    void vitalityAddsMaxHealthPerPieceUntilTakenOffOrBroken() {
        ServerPlayer player = FableHost.player();
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.VITALITY, 1));
        // One tick runs before the check, so the bonus is read after the player's tick has brought
        // it up to date: the chestplate adds 2 to the base of 20.
        tick(player, 1);
        assertEquals(22.0F, player.getMaxHealth());
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(Items.DIAMOND_CHESTPLATE));
        tick(player, 1);
        assertEquals(20.0F, player.getMaxHealth(), "swapped for the same item without Vitality");

        player.setItemSlot(EquipmentSlot.HEAD, enchanted(Items.DIAMOND_HELMET, FableEnchantments.VITALITY, 1));
        player.setItemSlot(EquipmentSlot.LEGS, enchanted(Items.DIAMOND_LEGGINGS, FableEnchantments.VITALITY, 1));
        player.setItemSlot(EquipmentSlot.FEET, enchanted(Items.DIAMOND_BOOTS, FableEnchantments.VITALITY, 1));
        tick(player, 1);
        // The chestplate is now plain. The head adds 1, the legs 2 and the feet 1, so 20 + 4 = 24.
        assertEquals(24.0F, player.getMaxHealth(), "+1 head, +2 legs, +1 feet");

        // The leggings break under a hit: their bonus goes at once.
        ItemStack legs = player.getItemBySlot(EquipmentSlot.LEGS);
        // With one point of durability left, the next armor damage destroys the leggings.
        legs.setDamageValue(legs.getMaxDamage() - 1);
        hurt(player, player.damageSources().generic(), 1.0F);
        assertTrue(legs.isEmpty());
        // No tick runs here, so their 2 points are removed the moment they break: 24 − 2 = 22.
        assertEquals(22.0F, player.getMaxHealth());
    }

    @Test
    void lifeStealerHealsAndDeathStealerHurtsTheKiller() {
        ServerPlayer player = FableHost.player();
        ItemStack sword = enchanted(FableItems.NIGHTMARE_SWORD, FableEnchantments.LIFE_STEALER, 2);
        player.setItemSlot(EquipmentSlot.MAINHAND, sword);
        player.setHealth(10.0F);
        // The skeleton stands one block away, within reach. At 0.1 health, any hit kills it, so
        // the kill handlers always run.
        WitherSkeleton victim = skeleton(player.getX(), player.getY(), player.getZ() + 1);
        victim.setHealth(0.1F);
        player.attack(victim);
        assertTrue(victim.isDeadOrDying());
        // Life Stealer II turns 10 health into 18, a gain of 8.
        assertEquals(18.0F, player.getHealth());

        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(FableItems.NIGHTMARE_SWORD, FableEnchantments.DEATH_STEALER_CURSE, 1));
        player.setHealth(20.0F);
        victim = skeleton(player.getX(), player.getY(), player.getZ() + 1);
        victim.setHealth(0.1F);
        player.attack(victim);
        assertEquals(16.0F, player.getHealth());

        // Not on a weapon (no WEAPON component): nothing happens.
        player.setItemSlot(EquipmentSlot.MAINHAND, enchanted(Items.STICK, FableEnchantments.LIFE_STEALER, 2));
        player.setHealth(10.0F);
        victim = skeleton(player.getX(), player.getY(), player.getZ() + 1);
        victim.setHealth(0.1F);
        player.attack(victim);
        assertTrue(victim.isDeadOrDying());
        assertEquals(10.0F, player.getHealth());
    }

    @Test
    void adrenalineAndOtiumTriggerAtTheirLevelsHealthThreshold() {
        ServerPlayer player = FableHost.player();
        player.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.ADRENALINE, 1));
        player.addEffect(new MobEffectInstance(MobEffects.POISON, 400, 0));
        // 20 − 13 leaves 7 health, which is not low enough for Adrenaline I.
        hurt(player, player.damageSources().generic(), 13.0F);
        assertFalse(player.hasEffect(MobEffects.SPEED), "7 HP is above the level 1 threshold");
        hurt(player, player.damageSources().generic(), 2.0F);
        assertEquals(5.0F, player.getHealth());
        assertEquals(1, player.getEffect(MobEffects.SPEED).getAmplifier());
        assertEquals(100, player.getEffect(MobEffects.SPEED).getDuration());
        assertEquals(1, player.getEffect(FablePlayerEffects.PURITY).getAmplifier());
        assertFalse(player.hasEffect(MobEffects.POISON), "the Purity cleanses");

        ServerPlayer level3 = FableHost.player();
        level3.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.ADRENALINE, 3));
        // 20 − 12 leaves 8 health, which already triggers Adrenaline III. A higher level therefore
        // fires at higher health.
        hurt(level3, level3.damageSources().generic(), 12.0F);
        assertTrue(level3.hasEffect(MobEffects.SPEED), "8 HP triggers level 3");

        ServerPlayer cursed = FableHost.player();
        cursed.setItemSlot(EquipmentSlot.CHEST, enchanted(Items.DIAMOND_CHESTPLATE, FableEnchantments.OTIUM_CURSE, 2));
        // Curse of Otium II does nothing at 8 health. After one more point, at 7 health, it gives
        // Slowness II and no Speed.
        hurt(cursed, cursed.damageSources().generic(), 12.0F);
        assertFalse(cursed.hasEffect(MobEffects.SLOWNESS));
        hurt(cursed, cursed.damageSources().generic(), 1.0F);
        assertEquals(1, cursed.getEffect(MobEffects.SLOWNESS).getAmplifier());
        assertFalse(cursed.hasEffect(MobEffects.SPEED));
    }

    @Test
    void magmaWalkerBootsStopHotFloorDamage() {
        ServerPlayer player = FableHost.player();
        // Hot floor damage costs 1 health without the boots, so the 0 below comes from Magma
        // Walker.
        assertEquals(1.0F, hurt(player, player.damageSources().source(DamageTypes.HOT_FLOOR), 1.0F), 1e-5);
        player.setItemSlot(EquipmentSlot.FEET, enchanted(Items.DIAMOND_BOOTS, FableEnchantments.MAGMA_WALKER, 1));
        assertEquals(0.0F, hurt(player, player.damageSources().source(DamageTypes.HOT_FLOOR), 1.0F));
        assertEquals(1.0F, hurt(player, player.damageSources().source(DamageTypes.IN_FIRE), 1.0F), 1e-5, "only hot floor");
    }

    @Test
    void shieldsLetPlayerMeleeThroughHalvedUnlessInvulnerabilityAndVulnerabilityBlocksNothing() {
        ServerPlayer attacker = FableHost.player();
        ServerPlayer plain = blockingWith(new ItemStack(FableItems.DIAMOND_SHIELD));
        // The attacker stands two blocks off along z, so the hit comes from a point that can be
        // checked against the blocking player's position.
        attacker.setPos(plain.getX(), plain.getY(), plain.getZ() + 2);
        // A plain shield still lets half of a player's melee through: 10 becomes 5.
        assertEquals(5.0F, hurt(plain, plain.damageSources().playerAttack(attacker), 10.0F), 1e-5);

        ServerPlayer invulnerable = blockingWith(enchanted(FableItems.DIAMOND_SHIELD, FableEnchantments.INVULNERABILITY, 1));
        assertEquals(0.0F, hurt(invulnerable, invulnerable.damageSources().playerAttack(attacker), 10.0F));

        WitherSkeleton skeleton = skeleton(plain.getX(), plain.getY(), plain.getZ() + 2);
        // The arrow is only built, never fired. It exists so the damage source has a projectile
        // with the skeleton as its owner.
        Arrow arrow = new Arrow(level(), skeleton, new ItemStack(Items.ARROW), null);
        assertEquals(0.0F, hurt(plain, plain.damageSources().arrow(arrow, skeleton), 4.0F), "a skeleton's arrow is blocked");
        ServerPlayer vulnerable = blockingWith(enchanted(FableItems.DIAMOND_SHIELD, FableEnchantments.VULNERABILITY_CURSE, 1));
        // The same 4-damage arrow that a plain shield fully stops gets fully through a shield with
        // Curse of Vulnerability.
        assertEquals(4.0F, hurt(vulnerable, vulnerable.damageSources().arrow(arrow, skeleton), 4.0F), 1e-5);
    }

    @Test
    void thicknessBlocksArrowsUpToItsLevelOfPiercing() {
        WitherSkeleton shooter = skeleton(0, 0, 0);
        ServerPlayer plain = blockingWith(new ItemStack(FableItems.DIAMOND_SHIELD));
        ServerPlayer thick = blockingWith(enchanted(FableItems.DIAMOND_SHIELD, FableEnchantments.THICKNESS, 2));
        shooter.setPos(plain.getX(), plain.getY(), plain.getZ() + 5);
        Arrow normal = new Arrow(level(), shooter, new ItemStack(Items.ARROW), null);
        // The crossbow stack passed as the weapon gives each arrow its Piercing level, 2 here and
        // 3 below.
        Arrow piercing2 = new Arrow(level(), shooter, new ItemStack(Items.ARROW), enchanted(Items.CROSSBOW, Enchantments.PIERCING, 2));
        Arrow piercing3 = new Arrow(level(), shooter, new ItemStack(Items.ARROW), enchanted(Items.CROSSBOW, Enchantments.PIERCING, 3));

        assertEquals(0.0F, hurt(plain, plain.damageSources().arrow(normal, shooter), 6.0F), "plain arrows are blocked");
        // A plain shield stops an arrow with no Piercing but lets all 6 damage of a Piercing II
        // arrow through.
        assertEquals(6.0F, hurt(plain, plain.damageSources().arrow(piercing2, shooter), 6.0F), 1e-5);
        assertEquals(0.0F, hurt(thick, thick.damageSources().arrow(piercing2, shooter), 6.0F));
        // Thickness II stops Piercing II but not Piercing III: an arrow is blocked while its
        // Piercing is at most the Thickness level.
        assertEquals(6.0F, hurt(thick, thick.damageSources().arrow(piercing3, shooter), 6.0F), 1e-5);
    }

    @Test
    void thinnessRaisesBaseSpeedWhileBlockingAndResetsAfter() {
        ServerPlayer player = blockingWith(enchanted(FableItems.DIAMOND_SHIELD, FableEnchantments.THINNESS, 1));
        // While blocking, the base speed goes from 0.1 to 0.2, an increase of 0.1.
        assertEquals(0.2, player.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 1e-9);
        player.stopUsingItem();
        // One tick after the shield is lowered, the base value returns to 0.1.
        tick(player, 1);
        assertEquals(0.1, player.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 1e-9);

        // Each player goes back to their own base speed, not to another player's.
        ServerPlayer own = FableHost.player();
        // A custom base of 0.12 checks that the value restored is this player's own: 0.12 becomes
        // 0.22 while blocking, then 0.12 again.
        own.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.12);
        blockingWith(own, enchanted(FableItems.DIAMOND_SHIELD, FableEnchantments.THINNESS, 1));
        assertEquals(0.22, own.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 1e-9);
        own.stopUsingItem();
        tick(own, 1);
        assertEquals(0.12, own.getAttributeBaseValue(Attributes.MOVEMENT_SPEED), 1e-9);
    }

    @Test
    void thornsOnARaisedShieldHurtsTheAttackerAndWearsTheShield() {
        // Level 7 makes the 15 % per level chance certain; the thorns damage is 1 to 4.
        ItemStack shield = enchanted(FableItems.DIAMOND_SHIELD, Enchantments.THORNS, 7);
        ServerPlayer player = blockingWith(shield);
        ServerPlayer attacker = FableHost.player();
        hurt(player, player.damageSources().playerAttack(attacker), 2.0F);
        // The attacker is a new player who starts at full health, so the health missing from the
        // maximum is exactly the thorns damage.
        float taken = attacker.getMaxHealth() - attacker.getHealth();
        assertTrue(taken >= 1.0F && taken <= 4.0F, "thorns damage " + taken);
        // After one blocked hit the shield stack ends with 7 durability damage. This is the same
        // stack the blocking helper put in the off hand.
        assertEquals(7, shield.getDamageValue());

        ItemStack lasting = enchanted(FableItems.DIAMOND_SHIELD, Enchantments.THORNS, 7);
        enchant(lasting, FableEnchantments.INDESTRUCTION, 1);
        ServerPlayer other = blockingWith(lasting);
        ServerPlayer second = FableHost.player();
        hurt(other, other.damageSources().playerAttack(second), 2.0F);
        assertTrue(second.getHealth() < second.getMaxHealth());
        // Indestruction keeps the shield at 0 wear, while Thorns still hurts the second attacker.
        assertEquals(0, lasting.getDamageValue());
    }

    @Test
    void attackDamageTooltipIncludesEnchantmentBonuses() {
        ServerPlayer player = FableHost.player();
        ItemStack plain = new ItemStack(FableItems.NIGHTMARE_SWORD);
        ItemStack sharp = enchanted(FableItems.NIGHTMARE_SWORD, Enchantments.SHARPNESS, 3);
        ItemStack mixed = enchanted(FableItems.NIGHTMARE_SWORD, FableEnchantments.PENETRATION, 2);
        enchant(mixed, FableEnchantments.BLUNTNESS_CURSE, 1);
        enchant(mixed, Enchantments.IMPALING, 2);
        double base = attackDamageShown(plain, player);
        // Sharpness III raises the shown attack damage by 3 over the plain sword.
        assertEquals(base + 3, attackDamageShown(sharp, player), 1e-9);
        assertEquals(base + 2 - 1 + 1.5, attackDamageShown(mixed, player), 1e-9);
        // The plain stack is read again after the enchanted ones, which shows their bonuses did
        // not carry over to it.
        assertEquals(base, attackDamageShown(plain, player), 1e-9, "the stack keeps its own modifier");
    }

    private static double attackDamageShown(ItemStack stack, ServerPlayer player) {
        // The tooltip is built with an empty context and the normal flag, and the attack damage
        // line is found by the untranslated attribute key it ends with.
        for (var line : stack.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)) {
            String text = line.getString();
            if (text.endsWith("attribute.name.attack_damage")) {
                // The search for a space starts at index 1, so a leading space is skipped. For " 9
                // attribute.name.attack_damage", the text up to index 2 is " 9", which trims to 9.
                return Double.parseDouble(text.substring(0, text.indexOf(' ', 1)).trim());
            }
        }
        // Failing here means no tooltip line ended with the attack damage key.
        throw new AssertionError("no attack damage line");
    }
}
