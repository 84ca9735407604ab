package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import dev.fable.fablemod.blocks.DiamondFurnaceBlock;
import dev.fable.fablemod.blocks.OrkusBlock;
import dev.fable.fablemod.blocks.TwilightCrucibleBlock;
import dev.fable.fablemod.blocks.entity.DiamondFurnaceBlockEntity;
import dev.fable.fablemod.blocks.entity.OrkusBlockEntity;
import dev.fable.fablemod.blocks.entity.TwilightCrucibleBlockEntity;
import dev.fable.fablemod.entries.FableBlocks;
import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.sound.FableSounds;
import dev.fable.fablemod.screen.ScreenHandlers;
import dev.fable.fablemod.screen.bag.BagScreen;
import dev.fable.fablemod.screen.bag.BagScreenHandler;
import dev.fable.fablemod.screen.bag.PotionBagScreen;
import dev.fable.fablemod.screen.bag.PotionBagScreenHandler;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreen;
import dev.fable.fablemod.screen.blockentities.DiamondFurnaceScreenHandler;
import dev.fable.fablemod.screen.blockentities.OrkusScreen;
import dev.fable.fablemod.screen.blockentities.OrkusScreenHandler;
import dev.fable.fablemod.screen.blockentities.TwilightCrucibleScreen;
import dev.fable.fablemod.screen.blockentities.TwilightCrucibleScreenHandler;
import dev.fable.fablemod.util.BetterEnchantmentHelper;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.ProblemReporter;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.Arguments;
import org.junit.jupiter.params.provider.MethodSource;

/** Backpacks, potion bag, Diamond Furnace, Orkus Altar, Twilight Crucible, and their screens. */
class ContainerJobsTest {
    /** Each block of this class stands on its own spot, away from other tests' blocks. */
    private static int nextSpot;

    // ---- Backpacks and potion bag ----

    static Stream<Arguments> backpacks() {
        FableHost.server();
        return Stream.of(
                Arguments.of(FableItems.SMALL_BACKPACK, 6, ScreenHandlers.SMALL_BAG_SCREEN_HANDLER),
                Arguments.of(FableItems.MEDIUM_BACKPACK, 12, ScreenHandlers.MEDIUM_BAG_SCREEN_HANDLER),
                Arguments.of(FableItems.BIG_BACKPACK, 18, ScreenHandlers.BIG_BAG_SCREEN_HANDLER));
    }

    @ParameterizedTest
    @MethodSource("backpacks")
    void backpackOpensItsSlotsAndKeepsTheItemsOnTheBag(Item backpack, int bagSlots, MenuType<?> type) {
        ServerPlayer player = FableHost.player();
        ItemStack bag = new ItemStack(backpack);
        BagScreenHandler menu = (BagScreenHandler) openBag(player, bag);
        assertSame(type, menu.getType());
        assertEquals(bagSlots + 36, menu.slots.size());

        // The last bag slot takes the carried stack; closing writes it onto the bag.
        menu.setCarried(new ItemStack(Items.COBBLESTONE, 10));
        menu.clicked(bagSlots - 1, 0, ContainerInput.PICKUP, player);
        player.closeContainer();
        NonNullList<ItemStack> stored = NonNullList.withSize(bagSlots, ItemStack.EMPTY);
        bag.get(DataComponents.CONTAINER).copyInto(stored);
        assertEquals(10, stored.get(bagSlots - 1).getCount());

        AbstractContainerMenu reopened = openBag(player, bag);
        assertTrue(reopened.getSlot(bagSlots - 1).getItem().is(Items.COBBLESTONE));
        assertEquals(10, reopened.getSlot(bagSlots - 1).getItem().getCount());
    }

    @Test
    void noBagGoesIntoABagByClickShiftClickOrNumberKey() {
        ServerPlayer player = FableHost.player();
        ItemStack held = new ItemStack(FableItems.MEDIUM_BACKPACK);
        BagScreenHandler menu = (BagScreenHandler) openBag(player, held);
        int firstInventorySlot = 12;
        ItemStack other = new ItemStack(FableItems.POTION_BAG);
        player.getInventory().setItem(9, other);
        player.getInventory().setItem(1, new ItemStack(FableItems.SMALL_BACKPACK));

        menu.clicked(firstInventorySlot, 0, ContainerInput.QUICK_MOVE, player);
        menu.clicked(0, 1, ContainerInput.SWAP, player);
        menu.setCarried(new ItemStack(FableItems.BIG_BACKPACK));
        menu.clicked(1, 0, ContainerInput.PICKUP, player);
        for (int slot = 0; slot < 12; slot++) {
            assertTrue(menu.getSlot(slot).getItem().isEmpty(), "bag slot " + slot);
        }
        assertSame(other, player.getInventory().getItem(9));
        assertTrue(menu.getCarried().is(FableItems.BIG_BACKPACK));

        // The open bag itself cannot be picked up or thrown from the hotbar; other stacks still move in.
        menu.setCarried(ItemStack.EMPTY);
        menu.clicked(12 + 27, 0, ContainerInput.PICKUP, player);
        assertTrue(menu.getCarried().isEmpty());
        menu.clicked(12 + 27, 1, ContainerInput.THROW, player);
        assertSame(held, player.getMainHandItem());
        player.getInventory().setItem(10, new ItemStack(Items.COBBLESTONE, 5));
        menu.clicked(firstInventorySlot + 1, 0, ContainerInput.QUICK_MOVE, player);
        assertTrue(menu.getSlot(0).getItem().is(Items.COBBLESTONE));
    }

    @Test
    void potionBagTakesOnlyPotionsAndKeepsThemAcrossCloseAndReopen() {
        ServerPlayer player = FableHost.player();
        ItemStack bag = new ItemStack(FableItems.POTION_BAG);
        PotionBagScreenHandler menu = (PotionBagScreenHandler) openBag(player, bag);
        assertSame(ScreenHandlers.POTION_BAG_SCREEN_HANDLER, menu.getType());
        assertEquals(36 + 36, menu.slots.size());

        menu.setCarried(new ItemStack(Items.STONE));
        menu.clicked(0, 0, ContainerInput.PICKUP, player);
        assertTrue(menu.getSlot(0).getItem().isEmpty(), "stone is refused");
        menu.setCarried(new ItemStack(Items.SPLASH_POTION));
        menu.clicked(0, 0, ContainerInput.PICKUP, player);
        assertTrue(menu.getSlot(0).getItem().is(Items.SPLASH_POTION));
        menu.setCarried(new ItemStack(Items.STONE));
        menu.clicked(0, 0, ContainerInput.PICKUP, player);
        assertTrue(menu.getSlot(0).getItem().is(Items.SPLASH_POTION), "stone does not swap in for a potion");
        menu.setCarried(ItemStack.EMPTY);
        menu.clicked(36 + 27, 1, ContainerInput.THROW, player);
        assertSame(bag, player.getMainHandItem(), "the open bag is not thrown");

        // Shift-click: the stone in the first inventory row stays, the potion next to it moves in.
        player.getInventory().setItem(9, new ItemStack(Items.STONE));
        player.getInventory().setItem(10, new ItemStack(Items.LINGERING_POTION));
        menu.clicked(36, 0, ContainerInput.QUICK_MOVE, player);
        menu.clicked(37, 0, ContainerInput.QUICK_MOVE, player);
        assertTrue(player.getInventory().getItem(9).is(Items.STONE));
        assertTrue(menu.getSlot(1).getItem().is(Items.LINGERING_POTION));

        player.closeContainer();
        AbstractContainerMenu reopened = openBag(player, bag);
        assertTrue(reopened.getSlot(0).getItem().is(Items.SPLASH_POTION));
        assertTrue(reopened.getSlot(1).getItem().is(Items.LINGERING_POTION));
    }

    /** The player holds the bag in the main hand and uses it; the server opens the bag's menu. */
    private static AbstractContainerMenu openBag(ServerPlayer player, ItemStack bag) {
        player.setItemInHand(InteractionHand.MAIN_HAND, bag);
        bag.getItem().use(player.level(), player, InteractionHand.MAIN_HAND);
        return player.containerMenu;
    }

    // ---- Diamond Furnace ----

    @Test
    void diamondFurnaceBurnsCoalAndGivesTwoIngotsForOneRawIronAfter101Ticks() {
        BlockPos pos = place(FableBlocks.DIAMOND_FURNACE);
        DiamondFurnaceBlockEntity furnace = (DiamondFurnaceBlockEntity) level().getBlockEntity(pos);
        furnace.setItem(0, new ItemStack(Items.RAW_IRON));
        furnace.setItem(2, new ItemStack(Items.COAL, 2));

        tick(100);
        assertTrue(furnace.getItem(1).isEmpty());
        assertEquals(1, furnace.getItem(2).getCount(), "one coal burns");
        assertTrue(level().getBlockState(pos).getValue(DiamondFurnaceBlock.LIT));
        assertEquals(13, level().getBlockState(pos).getLightEmission());
        DiamondFurnaceScreenHandler menu = (DiamondFurnaceScreenHandler) openBlock(FableHost.player(), pos);
        assertTrue(menu.isBurning());
        assertEquals(100 * 24 / 100, menu.getCookProgressScaled());
        assertEquals(1501 * 13 / 1600, menu.getFuelProgressScaled());

        tick(1);
        assertTrue(furnace.getItem(1).is(Items.IRON_INGOT));
        assertEquals(2, furnace.getItem(1).getCount());
        assertTrue(furnace.getItem(0).isEmpty());
        assertEquals(0, menu.getCookProgressScaled());
    }

    @Test
    void furnaceRulesForFoodFuelOutputAndFaces() {
        // Cooked food is not doubled; a lava bucket leaves its bucket.
        DiamondFurnaceBlockEntity beef = furnaceWith(new ItemStack(Items.BEEF), ItemStack.EMPTY, new ItemStack(Items.LAVA_BUCKET));
        // An output slot holding another item stops cooking, so no fuel is taken.
        DiamondFurnaceBlockEntity blocked = furnaceWith(new ItemStack(Items.RAW_IRON), new ItemStack(Items.STONE), new ItemStack(Items.COAL));
        // Something that is not fuel never lights the furnace.
        DiamondFurnaceBlockEntity noFuel = furnaceWith(new ItemStack(Items.RAW_IRON), ItemStack.EMPTY, new ItemStack(Items.STONE));
        // One stick burns 100 ticks, one short of a finished item: the furnace goes out with it unsmelted.
        DiamondFurnaceBlockEntity stick = furnaceWith(new ItemStack(Items.COBBLESTONE), ItemStack.EMPTY, new ItemStack(Items.STICK));

        tick(101);
        assertTrue(beef.getItem(1).is(Items.COOKED_BEEF));
        assertEquals(1, beef.getItem(1).getCount());
        assertTrue(beef.getItem(2).is(Items.BUCKET));
        assertTrue(blocked.getItem(1).is(Items.STONE));
        assertEquals(1, blocked.getItem(2).getCount());
        assertEquals(0, blocked.burnTime);
        assertEquals(0, noFuel.burnTime);
        assertFalse(level().getBlockState(noFuel.getBlockPos()).getValue(DiamondFurnaceBlock.LIT));
        assertTrue(stick.getItem(1).isEmpty());
        assertTrue(stick.getItem(0).is(Items.COBBLESTONE));
        assertFalse(level().getBlockState(stick.getBlockPos()).getValue(DiamondFurnaceBlock.LIT));

        // Hoppers: the top feeds the ingredient, the sides the fuel, the bottom takes the output.
        assertArrayEquals(new int[] {0}, beef.getSlotsForFace(Direction.UP));
        assertArrayEquals(new int[] {2}, beef.getSlotsForFace(Direction.NORTH));
        assertArrayEquals(new int[] {1}, beef.getSlotsForFace(Direction.DOWN));
    }

    private static DiamondFurnaceBlockEntity furnaceWith(ItemStack ingredient, ItemStack output, ItemStack fuel) {
        DiamondFurnaceBlockEntity furnace = (DiamondFurnaceBlockEntity) level().getBlockEntity(place(FableBlocks.DIAMOND_FURNACE));
        furnace.setItem(0, ingredient);
        furnace.setItem(1, output);
        furnace.setItem(2, fuel);
        return furnace;
    }

    // ---- Orkus Altar ----

    @Test
    void orkusAltarDrainsAFullSoulOrbThenRunsTheRitualAndEnchantsWithLightning() {
        BlockPos pos = place(FableBlocks.ORKUS_ALTAR);
        OrkusBlockEntity altar = (OrkusBlockEntity) level().getBlockEntity(pos);
        ItemStack orb = new ItemStack(FableItems.SOUL_ORB);
        altar.setItem(0, new ItemStack(FableItems.WITHER_NETHERITE_SWORD));
        altar.setItem(2, orb);
        OrkusScreenHandler menu = (OrkusScreenHandler) openBlock(FableHost.player(), pos);

        // 1395 points: 278 ticks of 5, then 5 ticks of 1; the ritual starts on the last of them.
        tick(283);
        assertEquals(orb.getMaxDamage(), orb.getDamageValue());
        assertEquals(1395, menu.getXpAmount());
        assertEquals(0, menu.getRitualProgressionScaled());
        tick(175);
        assertTrue(level().getBlockState(pos).getValue(OrkusBlock.LIT));
        assertEquals(176 * 24 / 350, menu.getRitualProgressionScaled());
        // Saved and loaded mid-ritual, the altar keeps the XP that the roll depends on.
        OrkusBlockEntity reloaded = new OrkusBlockEntity(pos, level().getBlockState(pos));
        reloaded.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, level().getServer().registryAccess(),
                altar.saveWithoutMetadata(level().getServer().registryAccess())));
        assertEquals(1395, reloaded.xpAmount);
        assertEquals(176, reloaded.ritualTime);

        tick(174);
        assertTrue(altar.getItem(1).isEmpty());
        assertTrue(level().getEntitiesOfClass(LightningBolt.class, around(pos)).isEmpty());
        tick(1);
        assertEquals(1, level().getEntitiesOfClass(LightningBolt.class, around(pos)).size());
        assertTrue(altar.getItem(0).isEmpty());
        ItemStack result = altar.getItem(1);
        assertTrue(result.is(FableItems.WITHER_NETHERITE_SWORD));
        // 1395 XP is level 30, which always rolls from the good pool of a netherite sword; no sacrifice gives level I.
        ResourceKey<Enchantment> enchantment = onlyEnchantment(result);
        assertTrue(List.of(FableEnchantments.LIFE_STEALER, FableEnchantments.INDESTRUCTION, FableEnchantments.SOUL_BOUND,
                FableEnchantments.PENETRATION).contains(enchantment), enchantment::toString);
        assertEquals(1, BetterEnchantmentHelper.getLevel(enchantment, result));
        assertEquals(0, menu.getXpAmount());
        assertFalse(level().getBlockState(pos).getValue(OrkusBlock.LIT));
    }

    @Test
    void orkusRitualWithoutLevelsCursesUnlessAPlayerHeadIsSacrificed() {
        OrkusBlockEntity plain = altarWith(new ItemStack(FableItems.NETHER_HELMET), ItemStack.EMPTY);
        OrkusBlockEntity sacrifice = altarWith(new ItemStack(FableItems.NETHER_HELMET), new ItemStack(Items.PLAYER_HEAD, 2));
        OrkusBlockEntity notIngredient = altarWith(new ItemStack(Items.STONE), ItemStack.EMPTY);
        OrkusBlockEntity outputTaken = altarWith(new ItemStack(FableItems.NETHER_HELMET), ItemStack.EMPTY);
        outputTaken.setItem(1, new ItemStack(Items.STONE));
        // Every curse a chestplate can roll is blocked by its blessing, and Adrenaline is not maxed.
        ItemStack blessed = new ItemStack(FableItems.NETHER_CHESTPLATE);
        for (ResourceKey<Enchantment> blessing : List.of(FableEnchantments.VITALITY, FableEnchantments.INDESTRUCTION,
                FableEnchantments.SOUL_BOUND, FableEnchantments.ADRENALINE)) {
            BetterEnchantmentHelper.safeAddEnchantment(level().getServer(), blessed, blessing, 1);
        }
        OrkusBlockEntity blocked = altarWith(blessed.copy(), ItemStack.EMPTY);

        // One XP point starts the ritual on the first tick; it ends on tick 351.
        assertTimeoutPreemptively(Duration.ofSeconds(20), () -> tick(351));
        assertTrue(ItemStack.isSameItemSameComponents(blessed, blocked.getItem(1)), "no roll takes: it comes out as it went in");
        assertTrue(List.of(Enchantments.BINDING_CURSE, FableEnchantments.BREAKING_CURSE, Enchantments.VANISHING_CURSE)
                .contains(onlyEnchantment(plain.getItem(1))), "a helmet's curse");
        assertTrue(List.of(FableEnchantments.VITALITY, FableEnchantments.INDESTRUCTION, FableEnchantments.SOUL_BOUND)
                .contains(onlyEnchantment(sacrifice.getItem(1))), "a helmet's blessing");
        assertEquals(1, sacrifice.getItem(3).getCount(), "one head is consumed");
        assertTrue(notIngredient.getItem(1).isEmpty());
        assertTrue(notIngredient.getItem(0).is(Items.STONE));
        assertTrue(outputTaken.getItem(0).is(FableItems.NETHER_HELMET));

        // Shift-click routing of the altar's menu: orb, ingredient, sacrifice, anything else stays.
        ServerPlayer player = FableHost.player();
        OrkusScreenHandler menu = (OrkusScreenHandler) openBlock(player, place(FableBlocks.ORKUS_ALTAR));
        player.getInventory().setItem(9, new ItemStack(FableItems.SOUL_ORB));
        player.getInventory().setItem(10, new ItemStack(FableItems.NETHER_BOOTS));
        player.getInventory().setItem(11, new ItemStack(Items.NETHER_STAR));
        player.getInventory().setItem(12, new ItemStack(Items.COBBLESTONE));
        for (int slot = 4; slot < 8; slot++) {
            menu.clicked(slot, 0, ContainerInput.QUICK_MOVE, player);
        }
        assertTrue(menu.getSlot(2).getItem().is(FableItems.SOUL_ORB));
        assertTrue(menu.getSlot(0).getItem().is(FableItems.NETHER_BOOTS));
        assertTrue(menu.getSlot(3).getItem().is(Items.NETHER_STAR));
        assertTrue(player.getInventory().getItem(12).is(Items.COBBLESTONE));
    }

    @Test
    void litAltarPlaysTheRitualSoundOnItsDisplayTicks() {
        ClientLevel clientLevel = new ClientLevel(Level.OVERWORLD);
        BlockPos pos = new BlockPos(0, 64, 0);
        RandomSource random = RandomSource.create(9);
        Block altar = FableBlocks.ORKUS_ALTAR;
        for (int i = 0; i < 200; i++) {
            altar.animateTick(altar.defaultBlockState(), clientLevel, pos, random);
        }
        assertTrue(clientLevel.getPlayedSounds().isEmpty());
        // A 15 % chance per display tick: 200 ticks without it has a chance of 0.85^200 < 1e-14.
        for (int i = 0; i < 200; i++) {
            altar.animateTick(altar.defaultBlockState().setValue(OrkusBlock.LIT, true), clientLevel, pos, random);
        }
        assertFalse(clientLevel.getPlayedSounds().isEmpty());
        assertTrue(clientLevel.getPlayedSounds().stream().allMatch(s -> s.sound() == FableSounds.RITUAL.value()));
    }

    /** An altar with the item, a Soul Orb holding one point, and the sacrifice. */
    private static OrkusBlockEntity altarWith(ItemStack input, ItemStack sacrificed) {
        OrkusBlockEntity altar = (OrkusBlockEntity) level().getBlockEntity(place(FableBlocks.ORKUS_ALTAR));
        ItemStack orb = new ItemStack(FableItems.SOUL_ORB);
        orb.setDamageValue(orb.getMaxDamage() - 1);
        altar.setItem(0, input);
        altar.setItem(2, orb);
        altar.setItem(3, sacrificed);
        return altar;
    }

    /** The stack's one and only enchantment. */
    private static ResourceKey<Enchantment> onlyEnchantment(ItemStack stack) {
        assertEquals(1, stack.getEnchantments().keySet().size(), stack::toString);
        return stack.getEnchantments().keySet().iterator().next().unwrapKey().orElseThrow();
    }

    // ---- Twilight Crucible ----

    @Test
    void crucibleTurnsAPlayerHeadAndNetheriteArmorIntoFourGoldenApples() {
        TwilightCrucibleBlockEntity crucible = crucibleWith(new ItemStack(Items.PLAYER_HEAD),
                Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS);
        BlockPos pos = crucible.getBlockPos();
        TwilightCrucibleScreenHandler menu = (TwilightCrucibleScreenHandler) openBlock(FableHost.player(), pos);

        tick(175);
        assertTrue(level().getBlockState(pos).getValue(TwilightCrucibleBlock.LIT));
        assertEquals(175 * 24 / 350, menu.getRitualProgressionScaled());
        tick(175);
        assertTrue(crucible.getItem(5).isEmpty());
        tick(1);
        assertTrue(crucible.getItem(5).is(Items.GOLDEN_APPLE));
        assertEquals(4, crucible.getItem(5).getCount());
        for (int slot = 0; slot < 5; slot++) {
            assertTrue(crucible.getItem(slot).isEmpty(), "slot " + slot);
        }
        assertTrue(level().getPlayedSounds().stream().anyMatch(s -> s.sound() == SoundEvents.WARDEN_NEARBY_CLOSEST
                && s.x() == pos.getX() + 0.5 && s.z() == pos.getZ() + 0.5));
        assertFalse(level().getBlockState(pos).getValue(TwilightCrucibleBlock.LIT));

        // A double click gathers from the player's slots as anywhere else.
        ServerPlayer player = FableHost.player();
        TwilightCrucibleScreenHandler gathering = (TwilightCrucibleScreenHandler) openBlock(player, place(FableBlocks.TWILIGHT_CRUCIBLE));
        player.getInventory().setItem(0, new ItemStack(Items.STONE, 5));
        player.getInventory().setItem(9, new ItemStack(Items.STONE, 7));
        gathering.setCarried(new ItemStack(Items.STONE));
        gathering.clicked(7, 0, ContainerInput.PICKUP_ALL, player);
        assertEquals(13, gathering.getCarried().getCount());
    }

    @Test
    void crucibleYieldFollowsMaterialAndProtectionAndNeedsAFreshHeadAndTheRightSlots() {
        ItemStack[] diamond = {new ItemStack(Items.DIAMOND_HELMET), new ItemStack(Items.DIAMOND_CHESTPLATE),
                new ItemStack(Items.DIAMOND_LEGGINGS), new ItemStack(Items.DIAMOND_BOOTS)};
        for (ItemStack piece : diamond) {
            BetterEnchantmentHelper.safeAddEnchantment(level().getServer(), piece, Enchantments.PROTECTION, 4);
        }
        TwilightCrucibleBlockEntity protection = crucibleWith(new ItemStack(Items.PLAYER_HEAD), diamond);
        TwilightCrucibleBlockEntity leather = crucibleWith(new ItemStack(Items.PLAYER_HEAD),
                Items.LEATHER_HELMET, Items.LEATHER_CHESTPLATE, Items.LEATHER_LEGGINGS, Items.LEATHER_BOOTS);
        ItemStack oldHead = new ItemStack(Items.PLAYER_HEAD);
        oldHead.set(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK, level().getGameTime());
        TwilightCrucibleBlockEntity expired = crucibleWith(oldHead,
                Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS);
        ItemStack freshHead = new ItemStack(Items.PLAYER_HEAD);
        freshHead.set(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK, level().getGameTime() + 100_000);
        TwilightCrucibleBlockEntity swapped = crucibleWith(freshHead,
                Items.NETHERITE_CHESTPLATE, Items.NETHERITE_HELMET, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS);
        TwilightCrucibleBlockEntity interrupted = crucibleWith(new ItemStack(Items.PLAYER_HEAD),
                Items.NETHERITE_HELMET, Items.NETHERITE_CHESTPLATE, Items.NETHERITE_LEGGINGS, Items.NETHERITE_BOOTS);

        tick(100);
        assertEquals(100, interrupted.ritualTime);
        ItemStack boots = interrupted.getItem(4);
        interrupted.setItem(4, ItemStack.EMPTY);
        tick(1);
        assertEquals(0, interrupted.ritualTime, "taking a piece out aborts the ritual");
        interrupted.setItem(4, boots);

        tick(250);
        assertEquals(10, protection.getItem(5).getCount(), "4 x 0.5 x (IV + 1)");
        assertTrue(leather.getItem(5).isEmpty(), "leather yields nothing");
        assertTrue(leather.getItem(0).is(Items.PLAYER_HEAD), "the head stays when nothing is made");
        assertTrue(leather.getItem(1).isEmpty(), "the armor is used up all the same");
        assertTrue(expired.getItem(0).is(Items.ZOMBIE_HEAD), "an expired head decays");
        assertTrue(expired.getItem(5).isEmpty());
        assertTrue(swapped.getItem(5).isEmpty(), "a chestplate in the helmet slot does not count");
        assertTrue(interrupted.getItem(5).isEmpty(), "the restarted ritual is not finished yet");
    }

    private static TwilightCrucibleBlockEntity crucibleWith(ItemStack head, Item... armor) {
        return crucibleWith(head, Stream.of(armor).map(ItemStack::new).toArray(ItemStack[]::new));
    }

    private static TwilightCrucibleBlockEntity crucibleWith(ItemStack head, ItemStack... armor) {
        TwilightCrucibleBlockEntity crucible = (TwilightCrucibleBlockEntity) level().getBlockEntity(place(FableBlocks.TWILIGHT_CRUCIBLE));
        crucible.setItem(0, head);
        for (int i = 0; i < 4; i++) {
            crucible.setItem(i + 1, armor[i]);
        }
        return crucible;
    }

    // ---- Client screens ----

    static Stream<Arguments> screens() {
        FableHost.server();
        return Stream.of(
                Arguments.of(ScreenHandlers.SMALL_BAG_SCREEN_HANDLER, BagScreen.class, "small_backpack", 166),
                Arguments.of(ScreenHandlers.MEDIUM_BAG_SCREEN_HANDLER, BagScreen.class, "medium_backpack", 166),
                Arguments.of(ScreenHandlers.BIG_BAG_SCREEN_HANDLER, BagScreen.class, "big_backpack", 166),
                Arguments.of(ScreenHandlers.POTION_BAG_SCREEN_HANDLER, PotionBagScreen.class, "potion_bag", 186),
                Arguments.of(ScreenHandlers.DIAMOND_FURNACE_SCREEN_HANDLER, DiamondFurnaceScreen.class, "diamond_furnace", 166),
                Arguments.of(ScreenHandlers.ORKUS_SCREEN_HANDLER, OrkusScreen.class, "orkus_altar", 166),
                Arguments.of(ScreenHandlers.TWILIGHT_CRUCIBLE_SCREEN_HANDLER, TwilightCrucibleScreen.class, "twilight_crucible", 166));
    }

    @ParameterizedTest
    @MethodSource("screens")
    void eachMenuTypeOpensItsScreenWhichDrawsItsPanel(MenuType<?> type, Class<? extends Screen> screenClass, String texture, int panelHeight) {
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer previous = minecraft.player;
        Screen previousScreen = minecraft.screen;
        minecraft.player = new LocalPlayer(new ClientLevel(Level.OVERWORLD), new GameProfile(UUID.randomUUID(), "Viewer"));
        try {
            assertTrue(MenuScreens.create(type, minecraft, 1, Component.literal("Title")));
            assertInstanceOf(screenClass, minecraft.screen);
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            minecraft.screen.extractRenderState(graphics, 0, 0, 0);
            GuiGraphicsExtractor.Blit panel = graphics.blits().getFirst();
            assertEquals("textures/gui/" + texture + ".png", panel.texture().getPath());
            assertEquals(new GuiGraphicsExtractor.Blit(panel.texture(), (427 - 176) / 2, (240 - panelHeight) / 2, 176, panelHeight), panel);
        } finally {
            minecraft.player = previous;
            minecraft.screen = previousScreen;
        }
    }

    @Test
    void screensDrawProgressAndTheBagSlotsInRowsOfSix() {
        Minecraft minecraft = Minecraft.getInstance();
        ServerPlayer player = FableHost.player();

        // The screens are built over the server's menus (the stand-in does not sync menus to a client).
        // A furnace 50 ticks into its first coal: arrow 50 x 24 / 100 wide, flame 1551 x 13 / 1600 (+ 1) high.
        DiamondFurnaceBlockEntity furnace = furnaceWith(new ItemStack(Items.RAW_IRON), ItemStack.EMPTY, new ItemStack(Items.COAL));
        tick(50);
        DiamondFurnaceScreenHandler furnaceMenu = (DiamondFurnaceScreenHandler) openBlock(player, furnace.getBlockPos());
        List<GuiGraphicsExtractor.Blit> blits = draw(minecraft, new DiamondFurnaceScreen(furnaceMenu, player.getInventory(), Component.literal(""))).blits();
        assertEquals(12 + 1, blits.get(1).height(), "flame");
        assertEquals(12, blits.get(2).width(), "arrow");

        OrkusBlockEntity altar = altarWith(new ItemStack(FableItems.NETHER_HELMET), ItemStack.EMPTY);
        tick(1);
        OrkusScreenHandler orkusMenu = (OrkusScreenHandler) openBlock(player, altar.getBlockPos());
        GuiGraphicsExtractor orkus = draw(minecraft, new OrkusScreen(orkusMenu, player.getInventory(), Component.literal("")));
        assertEquals("1 XP", orkus.drawnTexts().getFirst().text());

        // Items put in a big backpack are drawn in three rows of six, centred over the inventory.
        ItemStack bag = new ItemStack(FableItems.BIG_BACKPACK);
        BagScreenHandler bagMenu = (BagScreenHandler) openBag(player, bag);
        bagMenu.getInventory().setItem(0, new ItemStack(Items.COBBLESTONE));
        bagMenu.getInventory().setItem(5, new ItemStack(Items.COBBLESTONE));
        bagMenu.getInventory().setItem(17, new ItemStack(Items.COBBLESTONE));
        List<GuiGraphicsExtractor.DrawnItem> items = draw(minecraft, new BagScreen(bagMenu, player.getInventory(), Component.literal(""))).drawnItems();
        int left = (427 - 176) / 2;
        int top = (240 - 166) / 2;
        assertEquals(List.of("35,16", "125,16", "125,52"), items.stream().filter(i -> i.stack().is(Items.COBBLESTONE))
                .map(i -> (i.x() - left) + "," + (i.y() - top)).toList());
        player.closeContainer();
    }

    private static GuiGraphicsExtractor draw(Minecraft minecraft, Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.init(minecraft, 427, 240);
        screen.extractRenderState(graphics, 0, 0, 0);
        return graphics;
    }

    // ---- helpers ----

    private static ServerLevel level() {
        return FableHost.level();
    }

    /** Places the block on a new spot of the overworld and returns its position. */
    private static BlockPos place(Block block) {
        BlockPos pos = new BlockPos(7000 + 4 * nextSpot++, 64, 7000);
        level().setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    /** The player uses the block (right click); the server opens its menu. */
    private static AbstractContainerMenu openBlock(ServerPlayer player, BlockPos pos) {
        level().getBlockState(pos).useWithoutItem(level(), player, new BlockHitResult(Vec3.ZERO, pos));
        return player.containerMenu;
    }

    private static AABB around(BlockPos pos) {
        return new AABB(pos.getX() - 1, pos.getY() - 1, pos.getZ() - 1, pos.getX() + 2, pos.getY() + 2, pos.getZ() + 2);
    }

    private static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            level().tick();
        }
    }
}
