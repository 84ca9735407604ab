/*
 * Checks player heads dropped on death, their decay in a menu, the refusal to place a marked head,
 * the decay default a dedicated server gets, the check that kicks joining players and the
 * save-inventory payload, all on the server FableHost shares. Each test puts its players at its
 * own x so the search for dropped heads only sees that test's drops. Tests that change a game rule
 * restore the defaults (90 minutes, heads dropped) in a finally block, because the rules live on
 * the shared world and later tests read them. Times are read from the level's current game time,
 * since earlier tests have already ticked it.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.gamerules.FableGameRules;
import dev.fable.fablemod.networking.packets.Payloads.SaveInventoryPayload;
import dev.fable.fablemod.util.DecayingHead;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gamerules.GameRules;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class HeadsRulesJobsTest {

    /**
     * A fresh player at (x, 100, 0); a distinct x per test keeps one test's drops out of another's
     * search box.
     */
    private static ServerPlayer playerAt(double x) {
        ServerPlayer player = FableHost.player();
        player.setPos(x, 100, 0);
        return player;
    }

    private static List<ItemStack> headsDroppedAt(ServerPlayer player) {
        List<ItemStack> heads = new ArrayList<>();
        // A box 2 blocks wide around the player; z is fixed at -1 to 1 because playerAt always
        // puts players at z 0. For a player at x 1000, y 100 it covers x 999 to 1001 and y 99 to
        // 101.
        AABB around = new AABB(player.getX() - 1, player.getY() - 1, -1, player.getX() + 1, player.getY() + 1, 1);
        for (ItemEntity entity : player.level().getEntitiesOfClass(ItemEntity.class, around)) {
            // Only player heads are collected; anything else the player drops is ignored.
            if (entity.getItem().is(Items.PLAYER_HEAD)) {
                heads.add(entity.getItem());
            }
        }
        return heads;
    }

    private static void kill(ServerPlayer player) {
        // Float.MAX_VALUE from a generic damage source kills at once, whatever the player's
        // health.
        player.hurtServer(player.level(), player.level().damageSources().generic(), Float.MAX_VALUE);
    }

    @Test
    void dyingPlayerDropsAHeadMarkedWithTheDecayTimeOnlyWhileTheRuleIsOn() {
        ServerLevel level = FableHost.level();
        ServerPlayer player = playerAt(1000);
        // Read before the kill, so the expected mark is the tick of death plus the decay time.
        long deathTime = level.getGameTime();
        kill(player);

        List<ItemStack> heads = headsDroppedAt(player);
        // Exactly one head; a second would mean another drop landed in this box.
        assertEquals(1, heads.size());
        // The default decay time is 90 minutes, marked in ticks from the time of death.
        assertEquals(deathTime + 90 * 60 * 20, heads.getFirst().get(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK));

        GameRules rules = level.getGameRules();
        try {
            // The rule is set on the shared world; the finally block puts both rules back even
            // when an assertion fails.
            rules.set(FableGameRules.PLAYER_HEAD_DECAY_TIME, -1, null);
            ServerPlayer lasting = playerAt(1010);
            kill(lasting);
            // getFirst throws if the list is empty, so this also checks that a head still drops
            // while decay is off.
            assertNull(headsDroppedAt(lasting).getFirst().get(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK),
                    "a negative decay time drops a head that never decays");

            rules.set(FableGameRules.DROP_PLAYER_HEADS_ON_DEATH, false, null);
            ServerPlayer headless = playerAt(1020);
            kill(headless);
            // With drops turned off nothing is found near the player, while the decay rule is
            // still at -1.
            assertTrue(headsDroppedAt(headless).isEmpty());
        } finally {
            // Back to the defaults the other tests expect: 90 minutes and heads dropped.
            rules.set(FableGameRules.PLAYER_HEAD_DECAY_TIME, 90, null);
            rules.set(FableGameRules.DROP_PLAYER_HEADS_ON_DEATH, true, null);
        }
    }

    @Test
    void markedHeadDecaysAfterTheRuleInMinutesWhenClickedInAMenu() {
        ServerLevel level = FableHost.level();
        GameRules rules = level.getGameRules();
        // One minute puts the decay point 60 × 20 = 1200 ticks ahead, short enough to tick through
        // in the test.
        rules.set(FableGameRules.PLAYER_HEAD_DECAY_TIME, 1, null);
        try {
            ServerPlayer player = playerAt(1100);
            ItemStack head = new ItemStack(Items.PLAYER_HEAD, 2);
            // Marked the way a death drop is: the current game time plus the rule's minutes in
            // ticks, here 1200.
            head.set(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK, level.getGameTime() + DecayingHead.getDecayTimeInTicks(level));
            // Inventory slot 9 is the first main-inventory slot above the hotbar.
            player.getInventory().setItem(9, head);
            // Hotbar slot 0 is the main hand, so using the backpack from there opens its menu as
            // the player's containerMenu.
            player.getInventory().setItem(0, new ItemStack(FableItems.SMALL_BACKPACK));
            FableItems.SMALL_BACKPACK.use(level, player, InteractionHand.MAIN_HAND);
            // Small bag: 6 bag slots, then the 27 main inventory slots, so inventory slot 9 is menu slot 6.
            int headSlot = 6;

            // Ticks 1 to 1199 leave game time one tick before the mark.
            for (int tick = 1; tick < 60 * 20; tick++) {
                level.tick();
            }
            // Two PICKUP clicks take the stack up and put it back, so the head is checked on a
            // click without being moved.
            player.containerMenu.clicked(headSlot, 0, ContainerInput.PICKUP, player);
            player.containerMenu.clicked(headSlot, 0, ContainerInput.PICKUP, player);
            assertTrue(player.containerMenu.getSlot(headSlot).getItem().is(Items.PLAYER_HEAD), "one tick before the minute is up");

            // The 1200th tick reaches the mark.
            level.tick();
            // One click now picks up the stack, which has turned on this click.
            player.containerMenu.clicked(headSlot, 0, ContainerInput.PICKUP, player);
            ItemStack carried = player.containerMenu.getCarried();
            assertTrue(carried.is(Items.ZOMBIE_HEAD));
            // The count of 2 is kept: the whole stack turns, not one item of it.
            assertEquals(2, carried.getCount());
        } finally {
            // Restored in finally so the shared world goes back to 90 minutes even when the test
            // fails.
            rules.set(FableGameRules.PLAYER_HEAD_DECAY_TIME, 90, null);
        }
    }

    @Test
    void markedHeadCannotBePlacedButAnUnmarkedOneCan() {
        ServerLevel level = FableHost.level();
        ServerPlayer player = playerAt(1200);
        BlockItem headItem = (BlockItem) Items.PLAYER_HEAD;
        // Ten blocks below the player; the first check reads air here, so a refused placement
        // leaves the block empty.
        BlockPos pos = new BlockPos(1200, 90, 0);

        ItemStack marked = new ItemStack(Items.PLAYER_HEAD);
        // A mark 100,000 ticks ahead keeps the head from decaying during the test, so only the
        // mark itself stops the placement.
        marked.set(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK, level.getGameTime() + 100_000);
        player.setItemInHand(InteractionHand.MAIN_HAND, marked);
        // Aimed at the centre of the block at pos.
        headItem.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(1200.5, 90.5, 0.5), pos)));

        assertSame(Blocks.AIR, level.getBlockState(pos).getBlock());
        // §c is the red colour code; the refusal is read back as the last system message.
        assertEquals("§cA decaying head cannot be placed!", player.getSystemMessages().getLast().getString());
        // The refusal resends the player's equipment, so the client shows the head still in hand
        // instead of placed.
        assertTrue(player.connection.getSentPackets().stream().anyMatch(ClientboundSetEquipmentPacket.class::isInstance),
                "the placer's client is told what it still holds");
        // The count stays 1: a refused placement uses nothing up.
        assertEquals(1, player.getMainHandItem().getCount());

        // A head without the mark places at the same spot, which is still air after the refusal.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.PLAYER_HEAD));
        headItem.useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(1200.5, 90.5, 0.5), pos)));
        assertSame(Blocks.PLAYER_HEAD, level.getBlockState(pos).getBlock());
    }

    @Test
    void dedicatedServerStartRewritesOnlyTheDefaultDecayTime() {
        // A second server, apart from FableHost's, built as dedicated; its game rules start from
        // the defaults.
        MinecraftServer dedicated = new MinecraftServer(true);
        // Firing SERVER_STARTED by hand runs the mod's start listeners on this server only.
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(dedicated);
        // 72 × 60 = 4320 minutes.
        assertEquals(72 * 60, dedicated.overworld().getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME),
                "72 hours, in the minutes the rule is read in");

        MinecraftServer adminSet = new MinecraftServer(true);
        // A value other than the default 90 counts as set by an admin and is kept by the start
        // listener.
        adminSet.overworld().getGameRules().set(FableGameRules.PLAYER_HEAD_DECAY_TIME, 30, adminSet);
        ServerLifecycleEvents.SERVER_STARTED.invoker().onServerStarted(adminSet);
        assertEquals(30, adminSet.overworld().getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME));

        // The shared integrated server never went through this listener call, so it still has 90.
        assertEquals(90, FableHost.level().getGameRules().get(FableGameRules.PLAYER_HEAD_DECAY_TIME),
                "the integrated server keeps 90");
    }

    /** The licence service stand-in always refuses, so every joining player is kicked. */
    @Test
    void everyJoiningPlayerIsDisconnectedAndRemoved() {
        List<ServerPlayer> joined = new ArrayList<>();
        for (String name : List.of("First", "Second")) {
            // Built directly and placed with placeNewPlayer, so unlike FableHost.player these
            // players go through the join and its check.
            ServerPlayer player = new ServerPlayer(FableHost.level(), new GameProfile(UUID.randomUUID(), name));
            FableHost.server().getPlayerList().placeNewPlayer(player);
            joined.add(player);
        }
        // The check runs on the common pool after the join.
        assertTrue(ForkJoinPool.commonPool().awaitQuiescence(10, TimeUnit.SECONDS));

        // Each player is checked four ways: connection closed, the reason text, gone from the
        // player list and gone from the world.
        for (ServerPlayer player : joined) {
            assertTrue(player.connection.isDisconnected());
            assertEquals("\u00a7cYou have been banned by Fable!", player.connection.getDisconnectReason().getString());
            assertFalse(FableHost.server().getPlayerList().getPlayers().contains(player));
            // Searching the player's own bounding box finds no ServerPlayer, so the entity was
            // taken out of the level too.
            assertTrue(FableHost.level().getEntitiesOfClass(ServerPlayer.class, player.getBoundingBox()).isEmpty());
        }
    }

    @Test
    void saveInvPayloadRunsTheSiCommandAsTheSender() {
        ServerPlayer player = FableHost.player();
        List<Entity> ranFor = new ArrayList<>();
        // A si command that records the entity it runs for; it stays registered on the shared
        // server after this test.
        FableHost.server().getCommands().getDispatcher().register("si", context -> {
            ranFor.add(context.getSource().getEntity());
            return 1;
        });

        // Sent as the player FableHost.player connected last, which is the one made above.
        ClientPlayNetworking.send(new SaveInventoryPayload(false));
        // One server tick runs the handling of the payload, which dispatches si with the sender as
        // the source.
        FableHost.server().tick();

        // Exactly one run, for this player.
        assertEquals(List.of(player), ranFor);
    }
}
