/*
 * Exercises the mod's weapons on a started server through real entities: swords, spears, essence
 * and Nightmare gem weapons, shields, the Titan bow with Fable arrows, the titan_bow_switch
 * payload, the Titan crossbow and the Multi bows. Every test gets players from playerOnFloor,
 * which moves each one 20 blocks further along x on its own stone block. Because of that spacing,
 * around() only finds the projectiles of the player passed to it. Horses serve as targets; a horse
 * is added to the level only when a projectile has to find it. Chance-based checks run enough hits
 * that "never" and "always" can't happen by luck.
 */
package dev.fable.fablemod.entities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fable.fablemod.FableHost;
import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.effects.FableEffect;
import dev.fable.fablemod.entries.effects.FableEffects;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.items.TitanCrossbowItem.ChargeFableType;
import dev.fable.fablemod.networking.packets.Payloads.TitanBowPayload;
import dev.fable.fablemod.util.model_properties.ChargedFableProjectiles;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.entity.projectile.arrow.SpectralArrow;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownSplashPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * Swords, spears, shields, bows, arrows and the Titan crossbow, run on the started mod.
 * In this package so that the Fable arrow's pickup item (protected) can be read.
 */
class WeaponJobsTest {
    /** Each player stands alone on a stone block of its own, looking along +z. */
    private static int nextX = 7000;

    private static ServerLevel level() {
        return FableHost.level();
    }

    private static ServerPlayer playerOnFloor() {
        // Each call moves 20 blocks further along x, so the first player stands near x = 7020 and
        // the next near 7040. That keeps every player's 3-block search box in around() clear of
        // earlier tests' arrows and pearls.
        int x = nextX += 20;
        // The stone goes at y 63 so the player, placed at y 64 in the middle of the block, stands
        // on it instead of falling.
        level().setBlock(new BlockPos(x, 63, 700), Blocks.STONE.defaultBlockState(), 3);
        ServerPlayer player = FableHost.player();
        player.setPos(x + 0.5, 64, 700.5);
        player.tick();
        player.tick();
        return player;
    }

    /** Puts the stack in the main hand; the tick moves its attribute modifiers onto the player. */
    private static ServerPlayer holding(Item item) {
        ServerPlayer player = playerOnFloor();
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(item));
        player.tick();
        return player;
    }

    private static Horse horse() {
        // The horse is never added to the level. Melee tests only read back its health, effects,
        // fire ticks and frozen ticks after attack().
        return new Horse(EntityType.HORSE, level());
    }

    /** A horse in the level, dist blocks in front of the player. */
    private static Horse horseInFront(Entity player, double dist) {
        Horse horse = horse();
        // Players face +z, so a positive dist puts the horse in front and a negative one behind;
        // the shield test uses -2 for a hit from the back.
        horse.setPos(player.getX(), player.getY(), player.getZ() + dist);
        level().addFreshEntity(horse);
        return horse;
    }

    /** Uses the held item, holds it for the ticks and lets go (a bow shoots, a crossbow loads). */
    private static InteractionResult useFor(ServerPlayer player, int ticks) {
        // The result of use() is returned so tests can check for a Fail when no ammo or no allowed
        // ammo is carried. Shots and loads happen only on releaseUsingItem after the ticks.
        InteractionResult result = player.getMainHandItem().getItem().use(level(), player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticks; i++) {
            player.tick();
        }
        player.releaseUsingItem();
        return result;
    }

    private static <T extends Entity> List<T> around(Class<T> type, Entity player) {
        // The box grows 3 blocks on each side of the player. Projectiles that are never ticked
        // stay inside it, so a test can count what it shot.
        return level().getEntitiesOfClass(type, player.getBoundingBox().inflate(3.0, 3.0, 3.0));
    }

    private static int count(ServerPlayer player, Item item) {
        int n = 0;
        // Only non-equipment slots are counted. A stack held in the main hand or off hand, such as
        // the off-hand pearls or potion, is not included.
        for (ItemStack stack : player.getInventory().getNonEquipmentItems()) {
            n += stack.is(item) ? stack.getCount() : 0;
        }
        return n;
    }

    private static void enchant(ItemStack stack, ResourceKey<Enchantment> key, int level) {
        // The enchantment holder is looked up in the server's registries by the key's identifier;
        // a missing entry throws and fails the test.
        stack.enchant(FableHost.server().registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key.identifier()).orElseThrow(), level);
    }

    private static List<String> tooltip(Item item, ServerPlayer player) {
        // Lines are read with an empty tooltip context and getString, so they show raw translation
        // keys, which is why checks match text like " 6.5 attribute.name.attack_damage".
        return new ItemStack(item).getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
    }

    // ---- swords and spears

    @Test
    void swordsAndSpearsCarryTheirMaterialStatsAndTitanWeaponsNeverWear() {
        ServerPlayer player = playerOnFloor();
        // The expected line carries the modifier amount with its leading space, for example 6.5
        // for the citrin sword.
        assertTrue(tooltip(FableItems.CITRIN_SWORD, player).contains(" 6.5 attribute.name.attack_damage"));
        assertTrue(tooltip(FableItems.TITAN_SWORD, player).contains(" 8 attribute.name.attack_damage"));
        assertTrue(tooltip(FableItems.WITHER_DIAMOND_SWORD, player).contains(" 7 attribute.name.attack_damage"));
        assertEquals(375, new ItemStack(FableItems.CITRIN_SWORD).getMaxDamage());
        assertEquals(500, new ItemStack(FableItems.NETHER_SPEAR).getMaxDamage());
        assertTrue(new ItemStack(FableItems.NETHER_SWORD).has(DataComponents.DAMAGE_RESISTANT));
        assertFalse(new ItemStack(FableItems.CITRIN_SWORD).has(DataComponents.DAMAGE_RESISTANT));

        // Each hit costs a citrin sword one point; Titan swords and spears stay whole.
        for (Item weapon : List.of(FableItems.CITRIN_SWORD, FableItems.TITAN_SWORD, FableItems.FIRE_TITAN_SPEAR)) {
            ServerPlayer attacker = holding(weapon);
            for (int i = 0; i < 5; i++) {
                attacker.attack(horse());
            }
            // Five hits wear the citrin sword to damage 5, while the Titan sword and spear must
            // stay at 0. weapon.toString() names the item in a failure message.
            assertEquals(weapon == FableItems.CITRIN_SWORD ? 5 : 0, attacker.getMainHandItem().getDamageValue(), weapon.toString());
        }
    }

    @Test
    void everySwordAttacksWithoutCooldownAndHidesItsSpeedLine() {
        // Any sword built through Item.Properties.sword gets the 9996 attack speed, whatever it asked for.
        Item.Properties built = new Item.Properties().sword(ToolMaterial.DIAMOND, 3.0F, -2.4F);
        // A one-element array lets the lambda store the attack-speed modifier it finds.
        double[] speed = {0};
        // The sword is created from the built properties without registering it, so only the
        // properties' own modifiers are read.
        new Item(built.setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("fablemod", "test_sword"))))
                .getDefaultInstance().forEachModifier(EquipmentSlotGroup.MAINHAND, (attribute, modifier, display) -> {
                    if (attribute == Attributes.ATTACK_SPEED) {
                        speed[0] = modifier.amount();
                    }
                });
        // The -2.4 passed to sword() is ignored; the modifier amount comes out as 9996 regardless.
        assertEquals(9996.0, speed[0]);

        ServerPlayer player = playerOnFloor();
        List<String> lines = tooltip(FableItems.CITRIN_SWORD, player);
        // The speed line must be hidden while the damage line in the next check still shows, so a
        // tooltip that dropped every attribute line would fail.
        assertTrue(lines.stream().noneMatch(line -> line.contains("attack_speed")), lines.toString());
        assertTrue(lines.stream().anyMatch(line -> line.contains("attack_damage")));

        // Two swings in the same tick: the sword hits twice at full strength, a bare hand not.
        ServerPlayer swordsman = holding(FableItems.CITRIN_SWORD);
        ServerPlayer boxer = playerOnFloor();
        for (ServerPlayer attacker : List.of(swordsman, boxer)) {
            Horse first = horse();
            Horse second = horse();
            attacker.attack(first);
            attacker.attack(second);
            // Full damage is 6.5 for the citrin sword and 1.0 for a bare hand, and the first horse
            // must lose exactly that much.
            float full = attacker == swordsman ? 6.5F : 1.0F;
            assertEquals(full, first.getMaxHealth() - first.getHealth(), 1e-4);
            // A second hit counts as full if it takes at least full minus 1e-4. The sword must
            // reach that; the bare hand must fall short, because its first swing in the same tick
            // left it without a fresh charge.
            assertEquals(attacker == swordsman, second.getMaxHealth() - second.getHealth() > full - 1e-4);
        }
    }

    // ---- essence weapons

    @Test
    void essenceWeaponsApplyTheirEffectWithTheSummedChanceOfEachType() {
        // Citrin's own Extended Poison (0.5) plus the variant's (0.5) poisons on every hit, and the
        // shared effect keeps its own chance.
        ServerPlayer attacker = holding(FableItems.EXTENDED_POISON_CITRIN_SWORD);
        // The two 0.5 chances add up to 1.0, so all ten hits must poison, each for 200 ticks.
        for (int i = 0; i < 10; i++) {
            Horse target = horse();
            attacker.attack(target);
            assertEquals(200, target.getEffect(MobEffects.POISON).getDuration());
        }
        // After the chances are summed, the shared Extended Poison effect must still report its
        // own 0.5, so summing must not change the shared object.
        assertEquals(0.5F, FableEffects.EXTENDED_POISON.getPercentage());
        // getFableEffect finds the Fable effect from the vanilla effect it wraps, here poison.
        assertEquals(MobEffects.POISON, FableEffect.getFableEffect(MobEffects.POISON.value()).getStatusEffectInstance().getEffect());

        // An active effect is not refreshed.
        Horse poisoned = horse();
        poisoned.addEffect(new MobEffectInstance(MobEffects.POISON, 40, 0));
        attacker.attack(poisoned);
        // The 40-tick poison that is already active keeps its 40 ticks, so a hit while the effect
        // runs neither lengthens nor replaces it.
        assertEquals(40, poisoned.getEffect(MobEffects.POISON).getDuration());

        // Extended Fire twice is a sure roll: Flammable and 200 burning ticks; a burning target keeps its fire.
        ServerPlayer burner = holding(FableItems.EXTENDED_FIRE_NETHER_SWORD);
        Horse target = horse();
        burner.attack(target);
        assertEquals(200, target.getEffect(FablePlayerEffects.FLAMMABLE).getDuration());
        // Flammable and the burning both last 200 ticks after one sure hit.
        assertEquals(200, target.getRemainingFireTicks());
        Horse burning = horse();
        burning.setRemainingFireTicks(500);
        burner.attack(burning);
        // A target already burning for 500 ticks keeps 500 rather than being reset to 200.
        assertEquals(500, burning.getRemainingFireTicks());

        // A mob wielding it gives the status effect, but the fire itself needs a player attacker.
        Horse mobTarget = horse();
        // The second argument is the attacker, a horse here, so this is a mob hit with no player.
        new ItemStack(FableItems.EXTENDED_FIRE_NETHER_SWORD).hurtEnemy(mobTarget, horse());
        assertTrue(mobTarget.hasEffect(FablePlayerEffects.FLAMMABLE));
        // The mob hit gives Flammable but no fire ticks.
        assertEquals(0, mobTarget.getRemainingFireTicks());
    }

    /**
     * 25 % (Wither) and 50 % (Extended Ice) chances: over 80 hits, neither "never" nor "always" can
     * happen by chance (0.75^80 is about 1e-10).
     */
    @Test
    void essenceWeaponsRollTheirChanceOnEachHit() {
        ServerPlayer witherer = holding(FableItems.WITHER_DIAMOND_SWORD);
        ServerPlayer freezer = holding(FableItems.EXTENDED_ICE_DIAMOND_SWORD);
        int withered = 0;
        int frozen = 0;
        for (int i = 0; i < 80; i++) {
            Horse a = horse();
            witherer.attack(a);
            MobEffectInstance wither = a.getEffect(MobEffects.WITHER);
            if (wither != null) {
                assertEquals(200, wither.getDuration());
                // A wither that lands is always 200 ticks at amplifier 0; only whether it lands is
                // random.
                assertEquals(0, wither.getAmplifier());
                withered++;
            }
            Horse b = horse();
            freezer.attack(b);
            int ticks = b.getTicksFrozen();
            // Freezing is all or nothing: a hit leaves 0 or exactly 400 frozen ticks and never
            // anything in between.
            assertTrue(ticks == 0 || ticks == 400, "frozen " + ticks);
            frozen += ticks == 400 ? 1 : 0;
        }
        // Both counts must fall strictly between 0 and 80, which shows the chance is rolled on
        // each hit rather than fixed per sword.
        assertTrue(withered > 0 && withered < 80, "withered " + withered);
        assertTrue(frozen > 0 && frozen < 80, "frozen " + frozen);
    }

    // ---- Nightmare gem weapons

    /** 50 % chance: 60 hits all failing or all succeeding has a chance of 2^-59. */
    @Test
    void nightmareGemWeaponsBuffTheWielderOnHittingAPlayerCutByDreamBaneAura() {
        ServerPlayer attacker = holding(FableItems.SPEED_NIGHTMARE_SWORD);
        ServerPlayer victim = playerOnFloor();
        ServerPlayer guarded = playerOnFloor();
        guarded.addEffect(new MobEffectInstance(FablePlayerEffects.DREAM_BANE_AURA, 6000, 1));
        int buffed = 0;
        int guardedBuffs = 0;
        for (int i = 0; i < 60; i++) {
            for (ServerPlayer target : List.of(victim, guarded)) {
                // The buff is cleared before each hit, so a speed effect seen afterwards comes
                // from this hit alone.
                attacker.removeEffect(MobEffects.SPEED);
                // Health and invulnerableTime are reset so each of the 120 player hits lands,
                // instead of being ignored during the target's hurt cooldown.
                target.setHealth(target.getMaxHealth());
                target.invulnerableTime = 0;
                attacker.attack(target);
                MobEffectInstance speed = attacker.getEffect(MobEffects.SPEED);
                if (speed != null) {
                    assertEquals(1, speed.getAmplifier());
                    // 200 ticks, divided by 2 + the aura's amplifier 1
                    assertEquals(target == victim ? 200 : 66, speed.getDuration());
                    // With integer division, 200 / (2 + 1) gives the 66 expected against the
                    // guarded player.
                    buffed += target == victim ? 1 : 0;
                    guardedBuffs += target == guarded ? 1 : 0;
                }
            }
            attacker.removeEffect(MobEffects.SPEED);
            // The speed buff is cleared first, so the next check only sees a buff that the horse
            // hit gave.
            attacker.attack(horse());
            assertFalse(attacker.hasEffect(MobEffects.SPEED), "a mob hit never buffs");
        }
        assertTrue(buffed > 0 && buffed < 60, "buffed " + buffed);
        // Each count must fall strictly between 0 and 60, so the aura shortens the buff without
        // blocking or guaranteeing it.
        assertTrue(guardedBuffs > 0 && guardedBuffs < 60, "guarded " + guardedBuffs);
    }

    // ---- shields

    @Test
    void diamondAndNetheriteShieldsBlockFromTheFrontAfterTheirDelay() {
        for (Item shield : List.of(FableItems.DIAMOND_SHIELD, FableItems.NETHERITE_SHIELD)) {
            ServerPlayer player = holding(shield);
            // The netherite shield has twice the diamond shield's durability, 3370 against 1685,
            // and only it resists damage.
            assertEquals(shield == FableItems.DIAMOND_SHIELD ? 1685 : 3370, player.getMainHandItem().getMaxDamage());
            assertEquals(shield == FableItems.NETHERITE_SHIELD, player.getMainHandItem().has(DataComponents.DAMAGE_RESISTANT));
            player.getMainHandItem().getItem().use(level(), player, InteractionHand.MAIN_HAND);
            // Right after use() the shield is raised but not yet blocking; five ticks later it
            // blocks.
            assertFalse(player.isBlocking(), "raised just now");
            for (int i = 0; i < 5; i++) {
                player.tick();
            }
            assertTrue(player.isBlocking());

            Horse front = horseInFront(player, 2);
            float health = player.getHealth();
            // The arrow's owner is the horse two blocks in front, so the damage comes from the
            // player's facing side and the 6 points are fully blocked.
            player.hurtServer(level(), level().damageSources().arrow(new Arrow(level(), front, new ItemStack(Items.ARROW), null), front), 6);
            assertEquals(health, player.getHealth());
            assertEquals(7, player.getMainHandItem().getDamageValue(), "1 + 6 blocked");

            // The same shield then faces an arrow from a horse two blocks behind.
            Horse behind = horseInFront(player, -2);
            player.hurtServer(level(), level().damageSources().arrow(new Arrow(level(), behind, new ItemStack(Items.ARROW), null), behind), 6);
            // The hit from behind is not blocked, so the player loses the full 6 health.
            assertEquals(health - 6, player.getHealth());
        }
    }

    // ---- Titan Bow and Fable arrows

    @Test
    void titanBowFiresTheSelectedFableArrowWhichWithersWhatItHits() {
        ServerPlayer player = holding(FableItems.TITAN_BOW);
        // Only Wither arrows are carried, so the bow has to move its indicator from 0 to 1 on its
        // own to shoot.
        player.getInventory().add(new ItemStack(FableItems.WITHER_ARROW, 5));
        useFor(player, 20);
        assertEquals(1, TitanBowItem.getArrowIndicator(player.getMainHandItem()), "switched to the only type carried");
        // One arrow is used: 5 become 4.
        assertEquals(4, count(player, FableItems.WITHER_ARROW));

        // The bow's only arrow is the one nearby, since the player stands alone; a fully drawn
        // shot must be a critical arrow.
        FableArrowEntity arrow = around(FableArrowEntity.class, player).getFirst();
        assertTrue(arrow.isCritArrow());
        Horse target = horseInFront(player, 3);
        // The arrow is ticked by hand for up to ten ticks and stops once it is removed on hitting
        // the horse three blocks ahead.
        for (int i = 0; i < 10 && !arrow.isRemoved(); i++) {
            arrow.tick();
        }
        assertTrue(target.getHealth() < target.getMaxHealth());
        MobEffectInstance wither = target.getEffect(MobEffects.WITHER);
        // A Fable arrow applies its effect for 160 ticks at amplifier 1, shorter than the essence
        // swords' 200 at amplifier 0.
        assertEquals(160, wither.getDuration());
        assertEquals(1, wither.getAmplifier());
        assertTrue(arrow.getPickupItem().is(FableItems.WITHER_ARROW));
    }

    @Test
    void titanBowPicksItsAmmoByIndicatorAndInfinitySparesOnlyVanillaArrows() {
        ServerPlayer empty = holding(FableItems.TITAN_BOW);
        // With no ammo at all, use() fails and nothing is shot.
        assertInstanceOf(InteractionResult.Fail.class, useFor(empty, 20));

        // Stored 5, carried [0, 3]: the bow falls back to the lowest, 0, and shoots a plain arrow.
        ServerPlayer player = holding(FableItems.TITAN_BOW);
        TitanBowItem.setArrowIndicator(5, player.getMainHandItem());
        player.getInventory().add(new ItemStack(Items.ARROW, 3));
        player.getInventory().add(new ItemStack(FableItems.ICE_ARROW, 3));
        useFor(player, 20);
        assertEquals(0, TitanBowItem.getArrowIndicator(player.getMainHandItem()));
        // One plain arrow is used (3 to 2), and the Ice arrows stay at 3.
        assertEquals(List.of(2, 3), List.of(count(player, Items.ARROW), count(player, FableItems.ICE_ARROW)));
        // getClass() must equal Arrow exactly, which rules out FableArrowEntity and other
        // subclasses.
        assertTrue(around(AbstractArrow.class, player).stream().allMatch(a -> a.getClass() == Arrow.class));

        // With Infinity a plain arrow is free and cannot be picked up; a Fable arrow is still used.
        ServerPlayer infinite = holding(FableItems.TITAN_BOW);
        enchant(infinite.getMainHandItem(), Enchantments.INFINITY, 1);
        infinite.getInventory().add(new ItemStack(Items.ARROW, 3));
        infinite.getInventory().add(new ItemStack(FableItems.ICE_ARROW, 3));
        infinite.getInventory().add(new ItemStack(Items.SPECTRAL_ARROW, 3));
        // The three draws shoot a plain arrow with the starting indicator, an Ice arrow with
        // indicator 3 and a spectral arrow with indicator 7.
        useFor(infinite, 20);
        TitanBowItem.setArrowIndicator(3, infinite.getMainHandItem());
        useFor(infinite, 20);
        TitanBowItem.setArrowIndicator(7, infinite.getMainHandItem());
        useFor(infinite, 20);
        // Only the Ice stack drops, from 3 to 2; Infinity spares both vanilla arrow types.
        assertEquals(List.of(3, 2, 3), List.of(count(infinite, Items.ARROW), count(infinite, FableItems.ICE_ARROW), count(infinite, Items.SPECTRAL_ARROW)));
        List<AbstractArrow> shot = around(AbstractArrow.class, infinite);
        assertEquals(3, shot.size());
        for (AbstractArrow arrow : shot) {
            boolean fable = arrow instanceof FableArrowEntity;
            // Vanilla arrows shot under Infinity can be picked up only in creative, while the
            // Fable arrow stays normally collectable.
            assertEquals(fable ? AbstractArrow.Pickup.ALLOWED : AbstractArrow.Pickup.CREATIVE_ONLY, arrow.pickup);
        }
        assertEquals(1, shot.stream().filter(a -> a instanceof SpectralArrow).count());
        // The Fable arrow remembers the indicator it was shot with.
        assertEquals(3, ((FableArrowEntity) shot.stream().filter(a -> a instanceof FableArrowEntity).findFirst().orElseThrow()).arrowIndicator);
    }

    @ParameterizedTest
    @ValueSource(ints = {1, 2, 3, 4, 5, 6})
    void eachFableArrowAppliesItsEffectOnHitAndGivesItselfBack(int indicator) {
        ServerPlayer player = playerOnFloor();
        // The arrow is built directly with the indicator under test instead of being shot from a
        // bow, so all six types can be checked alike.
        FableArrowEntity arrow = new FableArrowEntity(level(), player, indicator, new ItemStack(FableItems.TITAN_BOW));
        // Pitch 0 and yaw 0 send it along +z, the player's facing, at speed 3 with no spread,
        // straight at the horse three blocks ahead.
        arrow.shootFromRotation(player, 0.0F, 0.0F, 0.0F, 3.0F, 0.0F);
        level().addFreshEntity(arrow);
        Horse target = horseInFront(player, 3);
        for (int i = 0; i < 10 && !arrow.isRemoved(); i++) {
            arrow.tick();
        }
        // Indicator 3 (Ice) gives no status effect and freezes instead, so it maps to null and the
        // check expects no effects.
        Holder<MobEffect> expected = switch (indicator) {
            case 1 -> MobEffects.WITHER;
            case 2 -> MobEffects.WEAKNESS;
            case 4 -> MobEffects.POISON;
            case 5 -> FablePlayerEffects.FLAMMABLE;
            case 6 -> MobEffects.DARKNESS;
            default -> null;
        };
        // Exactly one effect is active, or none for Ice, so no type may add a second effect.
        assertEquals(expected == null ? 0 : 1, target.getActiveEffects().size(), target.getActiveEffects().toString());
        if (expected != null) {
            assertEquals(160, target.getEffect(expected).getDuration());
            assertEquals(1, target.getEffect(expected).getAmplifier());
        }
        assertEquals(indicator == 3 ? 500 : 0, target.getTicksFrozen());
        // Only the Fire arrow (5) sets the target burning, for 160 ticks; only Ice (3) freezes,
        // for 500 ticks.
        assertEquals(indicator == 5 ? 160 : 0, target.getRemainingFireTicks());
        Item[] arrows = {FableItems.WITHER_ARROW, FableItems.WEAKNESS_ARROW, FableItems.ICE_ARROW, FableItems.POISON_ARROW,
                FableItems.FIRE_ARROW, FableItems.DARKNESS_ARROW};
        // Indicators 1 to 6 match array slots 0 to 5, so each arrow gives back its own item type.
        assertTrue(arrow.getPickupItem().is(arrows[indicator - 1]));
    }

    // ---- titan_bow_switch payload (server side)

    @Test
    void switchPayloadCyclesTheHeldTitanBowOrTitanCrossbowOnTheServer() {
        // Plain, Wither and Ice arrows carried, the bow in the off hand: 0 -> 1 -> 3 -> 0.
        ServerPlayer archer = playerOnFloor();
        // The bow is in the off hand to show the payload also reaches a bow that isn't in the main
        // hand.
        archer.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(FableItems.TITAN_BOW));
        for (Item arrow : List.of(Items.ARROW, FableItems.WITHER_ARROW, FableItems.ICE_ARROW)) {
            archer.getInventory().add(new ItemStack(arrow, 4));
        }
        ClientPlayNetworking.connect(archer);
        int[] seen = new int[4];
        for (int i = 0; i < 4; i++) {
            // The bow is switched with -1 as the payload value; the crossbow below is switched
            // with the player's id.
            ClientPlayNetworking.send(new TitanBowPayload(-1));
            // The indicator is read straight from the stack's custom data under "arrowIndicator",
            // with -1 if it is missing.
            seen[i] = archer.getOffhandItem().get(DataComponents.CUSTOM_DATA).copyTag().getIntOr("arrowIndicator", -1);
        }
        // Only indicators 0, 1 and 3 have ammo, so the cycle skips 2 and wraps: 1, 3, 0, then 1
        // again.
        assertEquals(List.of(1, 3, 0, 1), List.of(seen[0], seen[1], seen[2], seen[3]));

        // The crossbow switches mode only when ammo for the other mode is carried.
        ServerPlayer crossbowman = holding(FableItems.TITAN_CROSSBOW);
        crossbowman.getInventory().add(new ItemStack(Items.ARROW, 4));
        ClientPlayNetworking.connect(crossbowman);
        ClientPlayNetworking.send(new TitanBowPayload(crossbowman.getId()));
        // With only arrows carried, the crossbow switches to mode 1.
        assertEquals(1, TitanCrossbowItem.getMode(crossbowman.getMainHandItem()));
        crossbowman.getInventory().add(new ItemStack(Items.LINGERING_POTION));
        ClientPlayNetworking.send(new TitanBowPayload(crossbowman.getId()));
        // After a lingering potion is added, the next switch reaches mode 2, and the one after
        // returns to 1.
        assertEquals(2, TitanCrossbowItem.getMode(crossbowman.getMainHandItem()));
        ClientPlayNetworking.send(new TitanBowPayload(crossbowman.getId()));
        assertEquals(1, TitanCrossbowItem.getMode(crossbowman.getMainHandItem()));
    }

    // ---- Titan Crossbow

    @Test
    void titanCrossbowLoadsPotionsOnlyInModeTwoAndThrowsThem() {
        ItemStack potion = new ItemStack(Items.SPLASH_POTION);
        // The splash potion has no base potion, only a custom 200-tick poison, which the model
        // later shows as the POISON type.
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), List.of(new MobEffectInstance(MobEffects.POISON, 200, 0))));
        ChargedFableProjectiles model = new ChargedFableProjectiles();

        ServerPlayer arrowMode = holding(FableItems.TITAN_CROSSBOW);
        arrowMode.getInventory().add(potion.copy());
        // In mode 1 a potion is not valid ammo, so use() fails and the model still reports no
        // charge.
        assertInstanceOf(InteractionResult.Fail.class, useFor(arrowMode, 30), "mode 1 takes no potions");
        assertEquals(ChargeFableType.NONE, model.get(arrowMode.getMainHandItem(), null, arrowMode, 0, ItemDisplayContext.NONE));

        ServerPlayer potionMode = holding(FableItems.TITAN_CROSSBOW);
        ItemStack crossbow = potionMode.getMainHandItem();
        TitanCrossbowItem.setMode(crossbow, 2);
        // An uncharged crossbow in mode 2 shows as BOTTLE before anything is loaded.
        assertEquals(ChargeFableType.BOTTLE, model.get(crossbow, null, potionMode, 0, ItemDisplayContext.NONE));
        potionMode.getInventory().add(new ItemStack(Items.ARROW, 4));
        // Arrows are carried too, but in mode 2 the off-hand potion is what gets loaded.
        potionMode.setItemSlot(EquipmentSlot.OFFHAND, potion.copy());
        useFor(potionMode, 30);
        assertTrue(TitanCrossbowItem.isCharged(crossbow));
        assertTrue(crossbow.get(DataComponents.CHARGED_PROJECTILES).itemCopies().getFirst().is(Items.SPLASH_POTION));
        // Loading takes the potion out of the off hand, which is empty afterwards.
        assertTrue(potionMode.getOffhandItem().isEmpty());
        assertEquals(ChargeFableType.POISON, model.get(crossbow, null, potionMode, 0, ItemDisplayContext.NONE));

        // Using the crossbow while it is charged fires instead of loading again, so the charge is
        // cleared.
        crossbow.getItem().use(level(), potionMode, InteractionHand.MAIN_HAND);
        assertFalse(TitanCrossbowItem.isCharged(crossbow));
        assertEquals(1, around(ThrownSplashPotion.class, potionMode).size());
        // The four arrows are untouched by the whole load-and-fire cycle.
        assertEquals(4, count(potionMode, Items.ARROW));
    }

    @Test
    void titanCrossbowFansHeldPearlsAndShootsRocketsWithoutWear() {
        ServerPlayer player = holding(FableItems.TITAN_CROSSBOW);
        enchant(player.getMainHandItem(), Enchantments.MULTISHOT, 1);
        player.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.ENDER_PEARL, 4));
        useFor(player, 30);
        // Multishot spends one pearl (4 to 3) yet loads three projectiles.
        assertEquals(3, player.getOffhandItem().getCount(), "multishot takes one pearl");
        assertEquals(ChargeFableType.ENDER_PEARL, new ChargedFableProjectiles().get(player.getMainHandItem(), null, player, 0, ItemDisplayContext.NONE));
        player.getMainHandItem().getItem().use(level(), player, InteractionHand.MAIN_HAND);

        List<ThrownEnderpearl> pearls = around(ThrownEnderpearl.class, player);
        assertEquals(3, pearls.size());
        List<Long> yaws = pearls.stream().map(pearl -> {
            Vec3 motion = pearl.getDeltaMovement();
            assertTrue(pearl.getTags().contains("crossbow"));
            // The expected speed is 3.15 × 0.6 ≈ 1.89, within 0.1.
            assertEquals(3.15 * 0.6, motion.length(), 0.1, "pearls fly at 60 %");
            // The yaw is atan2(-x, z) in degrees, rounded to the nearest 5. A pearl flying
            // straight along +z gives 0, and the side pearls give -10 and 10.
            return Math.round(Math.toDegrees(Math.atan2(-motion.x, motion.z)) / 5.0) * 5;
        }).sorted().toList();
        assertEquals(List.of(-10L, 0L, 10L), yaws, "spread over +-10 degrees (to 5 degrees)");

        ServerPlayer rocketeer = holding(FableItems.TITAN_CROSSBOW);
        rocketeer.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(Items.FIREWORK_ROCKET, 2));
        useFor(rocketeer, 30);
        assertEquals(ChargeFableType.ROCKET, new ChargedFableProjectiles().get(rocketeer.getMainHandItem(), null, rocketeer, 0, ItemDisplayContext.NONE));
        rocketeer.getMainHandItem().getItem().use(level(), rocketeer, InteractionHand.MAIN_HAND);
        assertEquals(1, around(FireworkRocketEntity.class, rocketeer).size());
        // Firing a rocket leaves the crossbow's damage at 0.
        assertEquals(0, rocketeer.getMainHandItem().getDamageValue());
    }

    @Test
    void aHeldTitanCrossbowSetsTheCrossbowArmPoses() {
        ItemStack charged = new ItemStack(FableItems.TITAN_CROSSBOW);
        // The right-hand crossbow holds an arrow, so it counts as loaded.
        charged.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(List.of(new ItemStack(Items.ARROW))));
        HumanoidModel<HumanoidRenderState> model = new HumanoidModel<>();

        HumanoidRenderState state = new HumanoidRenderState();
        state.rightHandItem = charged;
        state.leftHandItem = new ItemStack(FableItems.TITAN_CROSSBOW);
        model.setupAnim(state);
        // The loaded crossbow holds the crossbow pose, while the empty one in the left hand has no
        // special pose.
        assertEquals(HumanoidModel.ArmPose.CROSSBOW_HOLD, model.rightArm);
        assertEquals(HumanoidModel.ArmPose.EMPTY, model.leftArm, "unloaded and not in use");

        // Once the item is in use, the unloaded left-hand crossbow switches to the charging pose.
        state.isUsingItem = true;
        model.setupAnim(state);
        assertEquals(HumanoidModel.ArmPose.CROSSBOW_CHARGE, model.leftArm);

        HumanoidRenderState other = new HumanoidRenderState();
        other.rightHandItem = new ItemStack(FableItems.TITAN_BOW);
        other.isUsingItem = true;
        model.setupAnim(other);
        // The same model is reused, so rightArm is set again; a Titan bow in use does not get a
        // crossbow pose.
        assertEquals(HumanoidModel.ArmPose.EMPTY, model.rightArm);
    }

    // ---- Multi Bows

    @Test
    void multiBowsShootOneArrowPerLevelAsAmmoAllowsAndFocusShootsOne() {
        ServerPlayer player = holding(FableItems.MULTI_BOW_3);
        player.getInventory().add(new ItemStack(Items.ARROW, 5));
        useFor(player, 20);
        // MULTI_BOW_3 shoots three arrows from a stack of five and wears one point per arrow.
        assertEquals(3, around(AbstractArrow.class, player).size());
        assertEquals(2, count(player, Items.ARROW));
        assertEquals(3, player.getMainHandItem().getDamageValue());
        useFor(player, 20);
        // Only two arrows are left, so the second draw shoots two, bringing the total nearby to
        // five.
        assertEquals(5, around(AbstractArrow.class, player).size(), "two arrows left, two shot");
        assertEquals(0, count(player, Items.ARROW));

        ServerPlayer focused = holding(FableItems.MULTI_BOW_3);
        // Focus III cuts the shot to a single arrow and a single point of wear.
        enchant(focused.getMainHandItem(), FableEnchantments.FOCUS, 3);
        focused.getInventory().add(new ItemStack(Items.ARROW, 5));
        useFor(focused, 20);
        List<AbstractArrow> shot = around(AbstractArrow.class, focused);
        assertEquals(1, shot.size());
        assertEquals(4, count(focused, Items.ARROW));
        assertEquals(1, focused.getMainHandItem().getDamageValue());
        // The focused arrow's base damage must beat a plain Arrow's default.
        assertTrue(shot.getFirst().getBaseDamage() > new Arrow(level(), focused, new ItemStack(Items.ARROW), null).getBaseDamage());
    }

    /**
     * Focus III shoots exactly along the look; Curse of Inaccuracy III spreads each direction
     * component up to 3 x 0.0172, beyond a plain bow's 0.0172. A component passes 0.0172 with a
     * chance of 4/9, so 30 shots (90 components) all staying inside has a chance of about 1e-23.
     */
    @Test
    void focusNarrowsAndCurseOfInaccuracyWidensTheSpread() {
        ServerPlayer focused = holding(FableItems.MULTI_BOW_1);
        enchant(focused.getMainHandItem(), FableEnchantments.FOCUS, 3);
        focused.getInventory().add(new ItemStack(Items.ARROW, 1));
        useFor(focused, 20);
        Vec3 straight = around(AbstractArrow.class, focused).getFirst().getDeltaMovement();
        // The velocity must equal the look direction times 3 within 1e-6, so Focus III leaves no
        // spread at all.
        assertEquals(0.0, straight.subtract(focused.getLookAngle().scale(3.0)).length(), 1e-6);

        ServerPlayer cursed = holding(FableItems.MULTI_BOW_1);
        enchant(cursed.getMainHandItem(), FableEnchantments.INACCURACY_CURSE, 3);
        cursed.getInventory().add(new ItemStack(Items.ARROW, 30));
        double widest = 0;
        for (int i = 0; i < 30; i++) {
            useFor(cursed, 20);
        }
        for (AbstractArrow arrow : around(AbstractArrow.class, cursed)) {
            // Dividing the velocity by the shot speed 3 gives roughly a unit direction, and
            // subtracting the look leaves the spread offset; its largest component is checked.
            Vec3 offset = arrow.getDeltaMovement().scale(1.0 / 3.0).subtract(cursed.getLookAngle());
            double component = Math.max(Math.abs(offset.x), Math.max(Math.abs(offset.y), Math.abs(offset.z)));
            // No component may go past three times 0.0172275, the cursed bound.
            assertTrue(component < 3 * 0.0172275 + 1e-6, "offset " + offset);
            widest = Math.max(widest, component);
        }
        // At least one component has to go beyond the plain 0.0172275, proving the curse widens
        // the spread.
        assertTrue(widest > 0.0172275, "widest " + widest);
    }
}
