/*
 * Runs the mod's special items on the shared server and checks the numbers they work with. Soul
 * Orb tests store and return experience and read the points held from the orb's damage; Parachute
 * tests tick players through falls and read damage, speed and fall distance; Citrin Star tests
 * throw a star at a horse and read its effects. Scroll tests tick a server player and its client
 * copy together, because the client side sends the payload that makes the server lift the player.
 * Oger Statue tests place it, play its sounds and compare its shapes per facing. The helpers at
 * the end build players on stone, fill columns, count boxes and turn shapes.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import dev.fable.fablemod.blocks.OgerBlock;
import dev.fable.fablemod.entities.CitrinStarEntity;
import dev.fable.fablemod.entries.FableBlocks;
import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.sound.FableSounds;
import dev.fable.fablemod.entries.star.StarEffect;
import dev.fable.fablemod.entries.star.StarEffects;
import dev.fable.fablemod.networking.packets.Payloads.ScrollOfAscensionPayload;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.equine.Horse;
import net.minecraft.world.entity.animal.frog.Frog;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.junit.jupiter.api.Test;

/**
 * Soul Orb, Parachute, Citrin Star, Scroll of Ascension and Oger Statue, run
 * on the started mod. Each test works at its own x/z so blocks and entities of other tests stay apart.
 */
class SpecialItemsJobsTest {
    /**
     * An empty orb has this much damage and each stored point lowers it by one; 1395 is the total
     * points of a player at level 30.
     */
    private static final int ORB_CAPACITY = 1395;

    // ---- Soul Orb ----

    @Test
    void soulOrbStoresThePlayersExperienceAndGivesItBack() {
        ServerPlayer player = FableHost.player();
        ItemStack orb = new ItemStack(FableItems.SOUL_ORB);
        // onCraftedBy sets the orb to empty, the state every test starts from.
        FableItems.SOUL_ORB.onCraftedBy(orb, player);
        assertEquals(ORB_CAPACITY, orb.getDamageValue(), "a crafted orb is empty");
        player.setItemInHand(InteractionHand.MAIN_HAND, orb);

        // 55 points is exactly level 5 with no progress: 7 + 9 + 11 + 13 + 15.
        player.giveExperiencePoints(55);
        assertEquals(5, player.experienceLevel);
        // Used while the player has experience, the orb takes all of it: damage falls by 55.
        FableItems.SOUL_ORB.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertEquals(0, player.experienceLevel);
        assertEquals(0.0F, player.experienceProgress);
        assertEquals(ORB_CAPACITY - 55, orb.getDamageValue());

        // Used again with no experience, the orb gives back what it holds.
        FableItems.SOUL_ORB.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertEquals(5, player.experienceLevel);
        assertEquals(0.0F, player.experienceProgress);
        assertEquals(ORB_CAPACITY, orb.getDamageValue(), "given back, the orb is empty again");
    }

    /**
     * The orb counts the player's points from level and progress with its own formulas; they must
     * match the game's count in the level bands below the orb's capacity (to 16, 17 to 30), or points
     * are made or lost; from level 31 on a player holds more than the orb takes. The amounts are
     * chosen so that progress * points-to-next-level is exact in float.
     */
    @Test
    void soulOrbCountsEveryLevelBandExactlyAndFillsUpToItsCapacity() {
        // 55 = level 5, 352 = 16, 394 = 17, 560 = level 20 and 10 points, 373 = level 16 and 21, 1395 = 30
        for (int points : new int[]{55, 352, 373, 394, 560, 1395}) {
            // A fresh player for each amount, so no experience is left over from the last one.
            ServerPlayer player = FableHost.player();
            ItemStack orb = emptyOrbIn(player);
            player.giveExperiencePoints(points);
            FableItems.SOUL_ORB.use(player.level(), player, InteractionHand.MAIN_HAND);
            // The orb's count must equal the game's total; 373 is level 16 (352 points) plus 21 of
            // the 42 points to level 17, progress 0.5, and the orb must store 373.
            assertEquals(ORB_CAPACITY - points, orb.getDamageValue(), points + " points stored");
            // totalExperience 0 shows the player was emptied, with nothing lost in rounding.
            assertEquals(0, player.totalExperience, points + " points taken");
        }

        // Level 40 holds 2920 points: the orb takes its capacity (damage 0), the rest stays.
        ServerPlayer rich = FableHost.player();
        ItemStack orb = emptyOrbIn(rich);
        // 2920 points is level 40 with no progress, more than the orb's 1395.
        rich.giveExperiencePoints(2920);
        assertEquals(40, rich.experienceLevel);
        FableItems.SOUL_ORB.use(rich.level(), rich, InteractionHand.MAIN_HAND);
        // Damage 0 means the orb is full.
        assertEquals(0, orb.getDamageValue());
        // The other 2920 − 1395 = 1525 points stay with the player.
        assertEquals(2920 - ORB_CAPACITY, rich.totalExperience);
        FableItems.SOUL_ORB.use(rich.level(), rich, InteractionHand.MAIN_HAND);
        // 1525 + 1395 = 2920 again, back at level 40.
        assertEquals(40, rich.experienceLevel, "a full orb gives all 1395 back");
        assertEquals(ORB_CAPACITY, orb.getDamageValue());

        // Nothing to store: the empty orb stays empty.
        ServerPlayer poor = FableHost.player();
        ItemStack unused = emptyOrbIn(poor);
        // The player has no experience, so use has nothing to store and nothing to give back.
        FableItems.SOUL_ORB.use(poor.level(), poor, InteractionHand.MAIN_HAND);
        assertEquals(ORB_CAPACITY, unused.getDamageValue());
        assertEquals(0, poor.totalExperience);
    }

    // ---- Parachute ----

    @Test
    void parachuteSlowsTheFallPreventsFallDamageAndWearsDown() {
        // Stone at y 49 puts the landing at y 50.
        ServerPlayer jumper = standingOnStone(1000, 49, 1000);
        // Raised to y 100, 50 blocks above the stone.
        jumper.setPos(1000.5, 100, 1000.5);
        ItemStack parachute = new ItemStack(FableItems.PARACHUTE);
        jumper.setItemInHand(InteractionHand.MAIN_HAND, parachute);
        // Counts ticks until the player is on the ground, at most 2000.
        int ticks = fallUntilLanded(jumper);

        assertEquals(50.0, jumper.getY());
        assertEquals(20.0F, jumper.getHealth(), "no fall damage");
        // At about 0.08 blocks a tick, 50 blocks take around 625 ticks.
        assertTrue(ticks > 600, "about 0.08 blocks a tick instead of free fall: " + ticks);
        // 1 to open (no fall distance yet), then 1 for every 20th tick in the air.
        assertEquals(1 + (ticks - 1) / 20, parachute.getDamageValue());

        // A second player at x 1002 makes the same fall with empty hands.
        ServerPlayer without = standingOnStone(1002, 49, 1000);
        without.setPos(1002.5, 100, 1000.5);
        // Free fall covers 50 blocks in well under 100 ticks.
        assertTrue(fallUntilLanded(without) < 100);
        assertTrue(without.getHealth() < 20.0F, "the same fall hurts without a parachute");
    }

    @Test
    void parachuteChargesItsOpeningOnceFromTheFallDistanceAndBrakesOnTheGround() {
        // Taken out in mid-fall (9 blocks) in the off hand: 1 + 9 / 3 = 4, once.
        ServerPlayer falling = FableHost.player();
        falling.setPos(1100.5, 200, 1000.5);
        // Set by hand because no falling ticks happened; this is the distance the opening cost is
        // read from.
        falling.fallDistance = 9.0;
        falling.setDeltaMovement(0.0, -0.5, 0.0);
        ItemStack off = new ItemStack(FableItems.PARACHUTE);
        // Only the off hand holds one, so that one is used.
        falling.setItemInHand(InteractionHand.OFF_HAND, off);
        falling.tick();
        assertEquals(4, off.getDamageValue());
        assertEquals(0.0, falling.fallDistance, "the fall is reset");
        // -0.5 plus -0.08 gravity is -0.58, times 0.98 drag is -0.5684, halved is -0.2842.
        assertEquals((-0.5 - 0.08) * 0.98 * 0.5, falling.getDeltaMovement().y, 1.0E-9, "sinking speed halved");
        // A second tick with the parachute already open must not charge the opening again.
        falling.tick();
        assertEquals(4, off.getDamageValue(), "opened only once");

        // With one in each hand the main hand's is used and worn.
        ServerPlayer both = FableHost.player();
        both.setPos(1102.5, 200, 1000.5);
        ItemStack main = new ItemStack(FableItems.PARACHUTE);
        ItemStack spare = new ItemStack(FableItems.PARACHUTE);
        both.setItemInHand(InteractionHand.MAIN_HAND, main);
        both.setItemInHand(InteractionHand.OFF_HAND, spare);
        // No fall distance yet, so the opening costs 1, charged only to the main hand's parachute.
        both.tick();
        assertEquals(1, main.getDamageValue());
        assertEquals(0, spare.getDamageValue());

        // On the ground it brakes: horizontal speed x0.75 compared with a player without one.
        ServerPlayer braking = standingOnStone(1104, 49, 1000);
        braking.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.PARACHUTE));
        ServerPlayer walking = standingOnStone(1106, 49, 1000);
        // A first tick lets both players settle on their stone before speeds are set.
        braking.tick();
        walking.tick();
        // The same horizontal speed for both; each keeps its own vertical speed from the tick
        // before.
        braking.setDeltaMovement(0.4, braking.getDeltaMovement().y, 0.4);
        walking.setDeltaMovement(0.4, walking.getDeltaMovement().y, 0.4);
        braking.tick();
        walking.tick();
        assertTrue(braking.onGround());
        // Comparing with a player without one cancels the ground friction both get, leaving only
        // the parachute's factor of 0.75 on x and z.
        assertEquals(walking.getDeltaMovement().x * 0.75, braking.getDeltaMovement().x, 1.0E-9);
        assertEquals(walking.getDeltaMovement().z * 0.75, braking.getDeltaMovement().z, 1.0E-9);
    }

    // ---- Citrin Star ----

    @Test
    void citrinStarTurnsTheTargetsPoisonIntoRegeneration() {
        ServerPlayer thrower = FableHost.player();
        // Put in the level by throwStarAt, 3 blocks in front of the thrower.
        Horse target = new Horse(EntityType.HORSE, thrower.level());
        // Poison for 600 ticks at amplifier 0; the star turns it into Regeneration.
        target.addEffect(new MobEffectInstance(MobEffects.POISON, 600, 0));
        thrower.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.CITRIN_STAR, 4));

        throwStarAt(thrower, target, 2000);

        // 4 stars less the one thrown.
        assertEquals(3, thrower.getMainHandItem().getCount(), "one star used");
        // The launch sound is played for the thrower.
        assertTrue(thrower.level().getPlayedSounds().stream()
                .anyMatch(s -> s.player() == thrower && s.sound() == SoundEvents.FIREWORK_ROCKET_LAUNCH));
        assertNull(target.getEffect(MobEffects.POISON));
        MobEffectInstance regeneration = target.getEffect(MobEffects.REGENERATION);
        assertNotNull(regeneration);
        assertEquals(0, regeneration.getAmplifier());
        // 600 ticks of Poison become 200 ticks of Regeneration.
        assertEquals(200, regeneration.getDuration(), "capped at 200 ticks");
    }

    @Test
    void citrinStarKeepsShortDurationsAndAmplifiersLeavesUnlistedEffectsAndCostsNothingInCreative() {
        ServerPlayer thrower = FableHost.player();
        // Creative mode, so the throws use no stars.
        thrower.setGameMode(GameType.CREATIVE);
        thrower.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.CITRIN_STAR, 2));

        Horse weak = new Horse(EntityType.HORSE, thrower.level());
        // 150 ticks is under the 200 cap and is kept, and amplifier 2 carries over to Strength.
        weak.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 150, 2));
        // Resistance is not in the list, so the star leaves it as it is.
        weak.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 600, 0));
        throwStarAt(thrower, weak, 2100);
        assertNull(weak.getEffect(MobEffects.WEAKNESS));
        assertEquals(150, weak.getEffect(MobEffects.STRENGTH).getDuration());
        assertEquals(2, weak.getEffect(MobEffects.STRENGTH).getAmplifier());
        assertEquals(600, weak.getEffect(MobEffects.RESISTANCE).getDuration(), "not listed: untouched");

        Horse fireproof = new Horse(EntityType.HORSE, thrower.level());
        // Fire Resistance at amplifier 1 turns into the mod's Flammable, keeping amplifier 1.
        fireproof.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 300, 1));
        throwStarAt(thrower, fireproof, 2110);
        assertNull(fireproof.getEffect(MobEffects.FIRE_RESISTANCE));
        assertEquals(1, fireproof.getEffect(FablePlayerEffects.FLAMMABLE).getAmplifier());

        Horse plain = new Horse(EntityType.HORSE, thrower.level());
        plain.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 600, 0));
        throwStarAt(thrower, plain, 2120);
        // hurtTime above 0 shows the star hit; full health shows the hit did no damage.
        assertTrue(plain.hurtTime > 0, "hit");
        assertEquals(plain.getMaxHealth(), plain.getHealth(), "for 0 damage");
        // Only Resistance is left; the hit added nothing.
        assertEquals(1, plain.getActiveEffects().size());

        assertEquals(2, thrower.getMainHandItem().getCount(), "creative throws are free");
    }

    /** Every listed effect flips to a listed effect that flips back, except Fire Resistance -> Flammable. */
    @Test
    void starEffectsAndEnchantmentOppositesArePairedBothWays() {
        // Each entry's effect, looked up by its status effect, must be the very object the entry
        // holds.
        for (StarEffects entry : StarEffects.values()) {
            StarEffect registered = StarEffect.getStarEffect(entry.getStarEffect().getStatusEffect());
            assertSame(entry.getStarEffect(), registered, entry + " registered at start");
            // Flammable has no entry of its own, so Fire Resistance turns one way only.
            if (entry == StarEffects.FIRE_RESISTANCE_STAR_EFFECT) {
                assertSame(FablePlayerEffects.FLAMMABLE, registered.getChangeStatusEffect());
                assertNull(StarEffect.getStarEffect(FablePlayerEffects.FLAMMABLE));
            } else {
                // Otherwise the effect the entry turns into has its own entry, which turns back
                // into the first.
                StarEffect back = StarEffect.getStarEffect(registered.getChangeStatusEffect());
                assertSame(registered.getStatusEffect(), back.getChangeStatusEffect(), entry.toString());
            }
        }

        // The mod's own enchantments, each expected to have an opposite.
        List<ResourceKey<Enchantment>> keys = List.of(FableEnchantments.LIFE_STEALER, FableEnchantments.FOCUS,
                FableEnchantments.VITALITY, FableEnchantments.ADRENALINE, FableEnchantments.INDESTRUCTION,
                FableEnchantments.SOUL_BOUND, FableEnchantments.INVULNERABILITY, FableEnchantments.PENETRATION);
        for (ResourceKey<Enchantment> key : keys) {
            ResourceKey<Enchantment> opposite = FableMod.getInstance().getOpposites().getOpposite(key);
            assertNotNull(opposite, key.toString());
            // Opposites pair both ways: the opposite of the opposite is the key again.
            assertEquals(key, FableMod.getInstance().getOpposites().getOpposite(opposite));
        }
        // A vanilla enchantment has no opposite.
        assertNull(FableMod.getInstance().getOpposites().getOpposite(Enchantments.SHARPNESS));
    }

    // ---- Scroll of Ascension ----

    @Test
    void scrollHeldTenSecondsUndergroundLiftsThePlayerToTheFirstLedgeAbove() {
        int x = 4000;
        int z = 4000;
        // Stone at y 19, so the player stands at y 20.
        ServerPlayer player = standingOnStone(x, 19, z);
        // Stone from y 22 to 69 leaves y 20 and 21 as the player's air, and y 70, on top of stone
        // 69, as the first air above.
        fill(x, 22, 70, z);
        player.setPos(x + 0.5, 20, z + 0.5);
        ItemStack scroll = new ItemStack(FableItems.SCROLL_OF_ASCENSION);
        player.setItemInHand(InteractionHand.MAIN_HAND, scroll);
        // The client copy is needed because the client sends the payload once the use has lasted
        // long enough.
        LocalPlayer client = clientOf(player);
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.SCROLL_OF_ASCENSION));

        // Both sides start using the scroll together.
        FableItems.SCROLL_OF_ASCENSION.use(player.level(), player, InteractionHand.MAIN_HAND);
        FableItems.SCROLL_OF_ASCENSION.use(client.level(), client, InteractionHand.MAIN_HAND);
        // 200 ticks is exactly 10 s, and nothing has happened yet.
        tick(200, player, client);
        assertEquals(20.0, player.getY(), "not yet: 10 s have not passed");
        assertEquals(1, scroll.getCount());
        // The 201st tick fires it.
        tick(1, player, client);

        assertEquals(new BlockPos(x, 70, z), player.blockPosition(), "the first air gap on solid ground");
        assertTrue(scroll.isEmpty(), "the scroll is used up");
        // A new stack is checked because cooldowns go by item, not by stack.
        assertTrue(player.getCooldowns().isOnCooldown(new ItemStack(FableItems.SCROLL_OF_ASCENSION)));
        // The teleport sound plays at y 70, where the player lands.
        assertTrue(player.level().getPlayedSounds().stream()
                .anyMatch(s -> s.sound() == SoundEvents.CHORUS_FRUIT_TELEPORT && s.y() == 70.0));
        // The use ends once it has fired: held on, the client sends nothing more.
        tick(5, player, client);
        // The client has stopped using the item, so no second payload goes out.
        assertFalse(client.isUsingItem());
        // No failure message was sent.
        assertTrue(player.getSystemMessages().isEmpty());
    }

    @Test
    void scrollWorksOnlyBelowY49InTheOverworldAndSkipsLowOrNearLedges() {
        // Y 48 counts as underground; in an open column there is no ledge to go to.
        ServerPlayer deep = standingOnStone(4100, 47, 4000);
        // Stone at 47 puts the player at y 48, just below 49.
        assertEquals(List.of("§cNo suitable location found."), holdScrollTenSeconds(deep));
        assertEquals(48.0, deep.getY());
        // A search that finds nothing still sets the cooldown.
        assertTrue(deep.getCooldowns().isOnCooldown(new ItemStack(FableItems.SCROLL_OF_ASCENSION)));

        // Stone at 48 puts the player at y 49, no longer underground.
        ServerPlayer shallow = standingOnStone(4102, 48, 4000);
        assertEquals(List.of("§cItem cannot be used here."), holdScrollTenSeconds(shallow));
        // Refused before any use: no cooldown and the scroll is still there.
        assertFalse(shallow.getCooldowns().isOnCooldown(new ItemStack(FableItems.SCROLL_OF_ASCENSION)));
        assertEquals(1, shallow.getMainHandItem().getCount());

        // The Nether of the shared server; the scroll is refused outside the overworld even at y
        // 10.
        ServerLevel nether = FableHost.server().getLevel(Level.NETHER);
        ServerPlayer inNether = new ServerPlayer(nether, new GameProfile(UUID.randomUUID(), "Nether"));
        nether.setBlock(new BlockPos(4104, 9, 4000), Blocks.STONE.defaultBlockState(), 3);
        inNether.setPos(4104.5, 10, 4000.5);
        assertEquals(List.of("§cItem cannot be used here."), holdScrollTenSeconds(inNether));

        // The receiver skips gaps at Y 59 or lower and gaps fewer than 10 blocks up.
        ServerPlayer low = standingOnStone(4106, 44, 4000);
        // The player stands at y 45; stone 47 to 57 leaves air at 58 and 59, too low, and stone 60
        // to 64 leaves y 65 as the first accepted ledge.
        fill(4106, 47, 58, 4000);
        fill(4106, 60, 65, 4000);
        low.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.SCROLL_OF_ASCENSION));
        // The payload is sent straight away, skipping the 10 s hold, and arrives as this player,
        // the last one connected.
        ClientPlayNetworking.send(new ScrollOfAscensionPayload(true));
        assertEquals(65.0, low.getY(), "not the gap at 58");
        assertTrue(low.getMainHandItem().isEmpty());

        // The player stands at y 55; stone 57 to 59 leaves air at 60, only 5 blocks up, so the
        // ledge at 70 above stone 62 to 69 is chosen.
        ServerPlayer high = standingOnStone(4108, 54, 4000);
        fill(4108, 57, 60, 4000);
        fill(4108, 62, 70, 4000);
        high.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.SCROLL_OF_ASCENSION));
        ClientPlayNetworking.send(new ScrollOfAscensionPayload(true));
        assertEquals(70.0, high.getY(), "not the gap 5 blocks up at 60");
    }

    /** A dedicated server does not search itself: it runs requestascensionscroll (not in the mod) as the player. */
    @Test
    void scrollOnADedicatedServerRunsTheAscensionCommandAsThePlayer() {
        // A separate dedicated server with its own player list and command dispatcher.
        MinecraftServer dedicated = new MinecraftServer(true);
        ServerPlayer player = new ServerPlayer(dedicated.overworld(), new GameProfile(UUID.randomUUID(), "Remote"));
        dedicated.getPlayerList().placePlayerPastJoin(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.SCROLL_OF_ASCENSION));
        // Connected after placing, so the payloads below arrive as this player on the dedicated
        // server.
        ClientPlayNetworking.connect(player);

        // No requestascensionscroll command is registered yet, so running it fails and the player
        // gets one message.
        ClientPlayNetworking.send(new ScrollOfAscensionPayload(false));
        assertEquals(1, player.getSystemMessages().size(), "without the command the player is told it failed");

        List<Entity> ranAs = new ArrayList<>();
        // Records the entity the command runs for and leaves the scroll alone.
        dedicated.getCommands().getDispatcher().register("requestascensionscroll", context -> {
            ranAs.add(context.getSource().getEntity());
            return 1;
        });
        ClientPlayNetworking.send(new ScrollOfAscensionPayload(false));
        assertEquals(List.of(player), ranAs);
        // The scroll is untouched: on a dedicated server only the command would use it up.
        assertEquals(1, player.getMainHandItem().getCount(), "the command decides about the scroll");
        // Drops this server's player as the payload target before the next test connects its own.
        ClientPlayNetworking.connect(null);
    }

    // ---- Oger Statue ----

    @Test
    void ogerStatueFacesThePlayerItVoiceLineCoolsDownAndAFrogCroaks() {
        ServerPlayer player = FableHost.player();
        ServerLevel level = player.level();
        // Each yaw is paired with the facing at the same index in faces.
        float[] yaws = {0, 90, 180, 270};
        Direction[] faces = {Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST};
        for (int i = 0; i < 4; i++) {
            player.setYRot(yaws[i]);
            // Two blocks apart at y 60, so each placement lands in its own air block.
            BlockPos pos = new BlockPos(5000 + 2 * i, 60, 5000);
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.OGER_STATUE));
            FableItems.OGER_STATUE.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND,
                    new BlockHitResult(new Vec3(pos.getX() + 0.5, 60, pos.getZ() + 0.5), pos)));
            BlockState placed = level.getBlockState(pos);
            assertSame(FableBlocks.OGER_STATUE, placed.getBlock());
            assertEquals(faces[i], placed.getValue(BlockStateProperties.HORIZONTAL_FACING), "faces the player");
            // Facing i is north turned i quarter turns clockwise, so the shape must be north's
            // turned the same number of times.
            assertEquals(turned(northShape(), i), boxes(shape(placed)), "the shape turns with the facing");
        }

        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.OGER_STATUE));
        // The count before the use marks where this use's sounds start.
        int before = level.getPlayedSounds().size();
        FableItems.OGER_STATUE.use(level, player, InteractionHand.MAIN_HAND);
        List<Level.PlayedSound> played = level.getPlayedSounds().subList(before, level.getPlayedSounds().size());
        assertEquals(1, played.size());
        assertTrue(voiceLines().contains(played.get(0).sound()));
        // After 19 ticks the cooldown still holds; the 20th tick ends it.
        tick(19, player);
        assertTrue(player.getCooldowns().isOnCooldown(player.getMainHandItem()));
        player.tick();
        assertFalse(player.getCooldowns().isOnCooldown(player.getMainHandItem()), "20 ticks");

        Frog frog = new Frog(EntityType.FROG, level);
        frog.setPos(5020.5, 60, 5000.5);
        // Used on a frog, the statue plays the croak at the frog's position, read back from the
        // last sound.
        FableItems.OGER_STATUE.interactLivingEntity(player.getMainHandItem(), player, frog, InteractionHand.MAIN_HAND);
        Level.PlayedSound croak = level.getPlayedSounds().get(level.getPlayedSounds().size() - 1);
        assertSame(FableSounds.A_FROSCH.value(), croak.sound());
        assertEquals(5020.5, croak.x(), "at the frog");
    }

    @Test
    void ogerStatuePlaysAllSevenLinesOnlyFrogsCroakAndRotationOrMirrorTurnsIt() {
        ServerPlayer player = FableHost.player();
        ServerLevel level = player.level();
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.OGER_STATUE));
        // 200 uses: a given line of 7 is missing with probability (6/7)^200 < 1e-13.
        Set<SoundEvent> heard = new HashSet<>();
        // Each use adds one sound, read at the index it lands at.
        for (int i = 0; i < 200; i++) {
            int before = level.getPlayedSounds().size();
            FableItems.OGER_STATUE.use(level, player, InteractionHand.MAIN_HAND);
            heard.add(level.getPlayedSounds().get(before).sound());
        }
        // All seven lines and nothing else.
        assertEquals(voiceLines(), heard);

        int before = level.getPlayedSounds().size();
        FableItems.OGER_STATUE.interactLivingEntity(player.getMainHandItem(), player,
                new Horse(EntityType.HORSE, level), InteractionHand.MAIN_HAND);
        // A horse gets no sound.
        assertEquals(before, level.getPlayedSounds().size(), "only a frog croaks");

        OgerBlock block = (OgerBlock) FableBlocks.OGER_STATUE;
        BlockState north = block.defaultBlockState();
        BlockState east = block.rotate(north, Rotation.CLOCKWISE_90);
        assertEquals(Direction.EAST, east.getValue(BlockStateProperties.HORIZONTAL_FACING));
        // LEFT_RIGHT turns north into south.
        assertEquals(Direction.SOUTH, block.mirror(north, Mirror.LEFT_RIGHT).getValue(BlockStateProperties.HORIZONTAL_FACING));
        // East lies along the mirror's axis, so LEFT_RIGHT returns the same state object.
        assertSame(east, block.mirror(east, Mirror.LEFT_RIGHT), "mirrored along its own axis only");
        assertEquals(Direction.WEST, block.mirror(east, Mirror.FRONT_BACK).getValue(BlockStateProperties.HORIZONTAL_FACING));

        BlockPos pos = new BlockPos(0, 0, 0);
        // For every facing the collision, interaction, support, occlusion and visual shapes must
        // all match getShape.
        for (Direction facing : new Direction[]{Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST}) {
            BlockState state = north.setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
            Set<List<Double>> outline = boxes(shape(state));
            assertEquals(outline, boxes(block.getCollisionShape(state, level, pos, () -> null)), facing + " collision");
            assertEquals(outline, boxes(block.getInteractionShape(state, level, pos)), facing + " interaction");
            assertEquals(outline, boxes(block.getBlockSupportShape(state, level, pos)), facing + " support");
            assertEquals(outline, boxes(block.getOcclusionShape(state)), facing + " occlusion");
            assertEquals(outline, boxes(block.getVisualShape(state, level, pos, () -> null)), facing + " visual");
        }
    }

    // ---- helpers ----

    private static ItemStack emptyOrbIn(ServerPlayer player) {
        ItemStack orb = new ItemStack(FableItems.SOUL_ORB);
        // Crafted so the orb starts empty, at damage 1395.
        FableItems.SOUL_ORB.onCraftedBy(orb, player);
        player.setItemInHand(InteractionHand.MAIN_HAND, orb);
        return orb;
    }

    /** A new player standing on a stone block at (x, y, z). */
    private static ServerPlayer standingOnStone(int x, int y, int z) {
        ServerPlayer player = FableHost.player();
        // The stone is at y, and the player stands on it at y + 1, centred on the block.
        player.level().setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
        player.setPos(x + 0.5, y + 1, z + 0.5);
        return player;
    }

    /** Stone in the column at (x, z) from fromY up to, not including, toY. */
    private static void fill(int x, int fromY, int toY, int z) {
        // toY is left out: fill(x, 22, 70, z) sets 22 to 69.
        for (int y = fromY; y < toY; y++) {
            FableHost.level().setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
        }
    }

    private static int fallUntilLanded(ServerPlayer player) {
        int ticks = 0;
        // A do-while runs at least one tick, so a player already on the ground counts as 1.
        do {
            player.tick();
            ticks++;
        } while (!player.onGround() && ticks < 2000);
        // Returns 2000 if the player never landed.
        return ticks;
    }

    /**
     * The player and its client use a new scroll and hold it for 205 ticks (past 10 s); the
     * messages the player got.
     */
    private static List<String> holdScrollTenSeconds(ServerPlayer player) {
        // The client is made first, and making it connects payloads to this player.
        LocalPlayer client = clientOf(player);
        for (Player side : List.of(player, client)) {
            side.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(FableItems.SCROLL_OF_ASCENSION));
            FableItems.SCROLL_OF_ASCENSION.use(side.level(), side, InteractionHand.MAIN_HAND);
        }
        // 205 ticks, past the 200 of 10 s.
        tick(205, player, client);
        return player.getSystemMessages().stream().map(Component::getString).toList();
    }

    /**
     * The player as its client sees it: at the same place on the same stone, in a client level of
     * the same dimension. What the client sends goes to the player.
     */
    private static LocalPlayer clientOf(ServerPlayer player) {
        // A new client level of the same dimension, apart from the server's level.
        ClientLevel level = new ClientLevel(player.level().dimension());
        // Only the block under the player is copied, enough for the client player to stand on.
        level.setBlock(player.blockPosition().below(), Blocks.STONE.defaultBlockState(), 3);
        LocalPlayer client = new LocalPlayer(level, player.getGameProfile());
        client.setPos(player.getX(), player.getY(), player.getZ());
        // Connects so that what the client sends arrives as this server player.
        ClientPlayNetworking.connect(player);
        return client;
    }

    /** Ticks each player in turn, the given number of times. */
    private static void tick(int ticks, Player... players) {
        // Each round ticks every player once in the order given, so a server player and its client
        // stay in step.
        for (int i = 0; i < ticks; i++) {
            for (Player player : players) {
                player.tick();
            }
        }
    }

    /** The thrower at (x, 60, 3000) looks south at the target 3 blocks away; the star flies until it hits. */
    private static void throwStarAt(ServerPlayer thrower, LivingEntity target, int x) {
        ServerLevel level = thrower.level();
        // The thrower at z 3000 and the target at 3003; yaw 0 looks toward +z.
        thrower.setPos(x + 0.5, 60, 3000.5);
        thrower.setYRot(0);
        target.setPos(x + 0.5, 60, 3003.5);
        level.addFreshEntity(target);
        // One use must succeed, and only the main hand throws.
        assertEquals(InteractionResult.SUCCESS, FableItems.CITRIN_STAR.use(level, thrower, InteractionHand.MAIN_HAND), "the other hand is not used as well");
        // The new star is found next to the thrower, in its box grown by 1 block.
        List<CitrinStarEntity> stars = level.getEntitiesOfClass(CitrinStarEntity.class, thrower.getBoundingBox().inflate(1, 1, 1));
        assertEquals(1, stars.size());
        CitrinStarEntity star = stars.get(0);
        // At most 20 ticks; 3 blocks are crossed well before that.
        for (int i = 0; i < 20 && !star.isRemoved(); i++) {
            star.tick();
        }
        assertTrue(star.isRemoved(), "the star hit");
    }

    private static Set<SoundEvent> voiceLines() {
        return Set.of(FableSounds.RAINER_1.value(), FableSounds.RAINER_2.value(), FableSounds.RAINER_3.value(),
                FableSounds.RAINER_4.value(), FableSounds.RAINER_5.value(), FableSounds.RAINER_6.value(),
                FableSounds.RAINER_7.value());
    }

    private static VoxelShape shape(BlockState state) {
        // The position and context passed are fixed, the origin and a null context, so only the
        // state decides the shape.
        return ((OgerBlock) state.getBlock()).getShape(state, FableHost.level(), new BlockPos(0, 0, 0), () -> null);
    }

    private static Set<List<Double>> northShape() {
        // The default state faces north.
        return boxes(shape(FableBlocks.OGER_STATUE.defaultBlockState()));
    }

    /**
     * Each box becomes a list of its min and max corners, put in a set so equal shapes compare
     * equal whatever the box order.
     */
    private static Set<List<Double>> boxes(VoxelShape shape) {
        Set<List<Double>> boxes = new HashSet<>();
        for (AABB box : shape.toAabbs()) {
            boxes.add(List.of(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ));
        }
        return boxes;
    }

    /** The boxes turned clockwise (seen from above) by quarter turns: x becomes 1 - z, z becomes x. */
    private static Set<List<Double>> turned(Set<List<Double>> boxes, int quarterTurns) {
        // With zero turns the input set comes back as it is.
        Set<List<Double>> result = boxes;
        for (int i = 0; i < quarterTurns; i++) {
            Set<List<Double>> next = new HashSet<>();
            for (List<Double> b : result) {
                // A box [minX, minY, minZ, maxX, maxY, maxZ] becomes x from 1 − maxZ to 1 − minZ
                // and z from minX to maxX, with y unchanged; x 0.2 to 0.4 with z 0.1 to 0.3 turns
                // into x 0.7 to 0.9 with z 0.2 to 0.4.
                next.add(List.of(1 - b.get(5), b.get(1), b.get(0), 1 - b.get(2), b.get(4), b.get(3)));
            }
            result = next;
        }
        return result;
    }
}
