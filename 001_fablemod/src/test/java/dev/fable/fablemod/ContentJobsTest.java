/*
 * Checks the mod's content against the game's registries and a running server: item and block
 * registration, block strength, ore experience and tool drops, lava resistance, biome ore
 * features, sounds and disc songs, foods and drinks, potion brewing and Wither Skeleton loot. Each
 * test gets its server, level or player from FableHost, then either compares registry entries by
 * identity or places blocks and entities and watches what the game does. Helpers build
 * mod-namespaced ids, gather entities in a small box around a position, drive a player through
 * eating, and check effect levels and durations. Positions sit far out and ten blocks apart, so
 * one box never reaches another spot's drops.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.fable.fablemod.entries.FableBlocks;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.entries.FablePlayerEffects;
import dev.fable.fablemod.entries.FablePotions;
import dev.fable.fablemod.entries.sound.FableSounds;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.JukeboxSong;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionBrewing;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

/** Materials, ores and blocks, ore generation, sounds and discs, foods, potions, Wither Bone loot. */
class ContentJobsTest {

    /**
     * Every lookup here uses the mod's namespace, so id("titan_ore") names titan_ore under
     * FableMod.MOD_ID.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(FableMod.MOD_ID, path);
    }

    /**
     * The box runs from two blocks below each coordinate to three above, covering the block and
     * two blocks on every side. For x 5000 it spans 4998 to 5003, so positions ten blocks apart
     * never share a box.
     */
    private static <T extends Entity> List<T> entitiesAt(ServerLevel level, Class<T> type, BlockPos pos) {
        return level.getEntitiesOfClass(type, new AABB(pos.getX() - 2, pos.getY() - 2, pos.getZ() - 2, pos.getX() + 3, pos.getY() + 3, pos.getZ() + 3));
    }

    // ---- items and blocks ----

    @Test
    void materialsOresAndStorageBlocksAreRegisteredUnderTheirIds() {
        // The return value is unused; the call is made only for what it sets up before the
        // registry checks.
        FableHost.server();
        // The tab's order, size and icon are checked by StartTest; its title is red "Fable".
        assertEquals("§cFable", FableMod.FABLE_GROUP.getDisplayName().getString());

        // Map.ofEntries is needed because Map.of takes at most ten pairs and this map has
        // twenty-one.
        Map<String, Item> materials = Map.ofEntries(Map.entry("citrin_fragment", FableItems.CITRIN_FRAGMENT),
                Map.entry("nether_shard", FableItems.NETHER_SHARD), Map.entry("nether_ingot", FableItems.NETHER_INGOT),
                Map.entry("wither_bone", FableItems.WITHER_BONE), Map.entry("titan_crystal", FableItems.TITAN_CRYSTAL),
                Map.entry("titan_powder", FableItems.TITAN_POWDER), Map.entry("titan_ingot", FableItems.TITAN_INGOT),
                Map.entry("warden_heart", FableItems.WARDEN_HEART), Map.entry("nightmare_fuel", FableItems.NIGHTMARE_FUEL),
                Map.entry("wither_essence", FableItems.WITHER_ESSENCE), Map.entry("weakness_essence", FableItems.WEAKNESS_ESSENCE),
                Map.entry("ice_essence", FableItems.ICE_ESSENCE), Map.entry("poison_essence", FableItems.POISON_ESSENCE),
                Map.entry("fire_essence", FableItems.FIRE_ESSENCE), Map.entry("darkness_essence", FableItems.DARKNESS_ESSENCE),
                Map.entry("regeneration_gem", FableItems.REGENERATION_GEM), Map.entry("speed_gem", FableItems.SPEED_GEM),
                Map.entry("strength_gem", FableItems.STRENGTH_GEM),
                Map.entry("sword_handle", FableItems.SWORD_HANDLE), Map.entry("spear_pole", FableItems.SPEAR_POLE),
                Map.entry("fabulous_template", FableItems.FABULOUS_TEMPLATE));
        // assertSame demands the very object held in the FableItems field, not an equal copy; the
        // path is the failure message.
        materials.forEach((path, item) -> assertSame(item, BuiltInRegistries.ITEM.getValue(id(path)), path));

        // Each block is registered under the id of its block item.
        Map<String, Block> blocks = Map.of("citrin_ore", FableBlocks.CITRIN_ORE, "citrin_deepslate_ore", FableBlocks.DEEPSLATE_CITRIN_ORE,
                "nether_ore", FableBlocks.NETHER_ORE, "titan_ore", FableBlocks.TITAN_ORE, "titan_deepslate_ore", FableBlocks.DEEPSLATE_TITAN_ORE,
                "citrin_block", FableBlocks.CITRIN_BLOCK, "nether_block", FableBlocks.NETHER_BLOCK, "titan_block", FableBlocks.TITAN_BLOCK);
        // Both the block and its item must resolve under the same path, and the block's asItem()
        // must return the registered item.
        blocks.forEach((path, block) -> {
            assertSame(block, BuiltInRegistries.BLOCK.getValue(id(path)), path);
            assertSame(BuiltInRegistries.ITEM.getValue(id(path)), block.asItem(), path);
        });

        List<String> template = FableItems.FABULOUS_TEMPLATE.getDefaultInstance()
                .getTooltipLines(Item.TooltipContext.EMPTY, null, TooltipFlag.NORMAL).stream().map(Component::getString).toList();
        assertEquals(List.of("Fable Items", "miscellaneous"), template.subList(1, 3));
    }

    @Test
    void blocksHaveTheHardnessAndBlastResistanceFableBlocksSets() {
        FableHost.server();
        // {hardness, blast resistance}; the copied vanilla block's values are overridden.
        Map<Block, float[]> strength = Map.of(FableBlocks.CITRIN_ORE, new float[] {3f, 5f},
                FableBlocks.DEEPSLATE_CITRIN_ORE, new float[] {3.1f, 5f}, FableBlocks.NETHER_ORE, new float[] {4.5f, 6f},
                FableBlocks.TITAN_ORE, new float[] {5f, 7f}, FableBlocks.DEEPSLATE_TITAN_ORE, new float[] {7.5f, 7f},
                FableBlocks.CITRIN_BLOCK, new float[] {4.5f, 6f}, FableBlocks.NETHER_BLOCK, new float[] {5f, 6f},
                FableBlocks.TITAN_BLOCK, new float[] {12f, 7f});
        // The floats are compared exactly, so the literals must match the values FableBlocks sets,
        // digit for digit.
        strength.forEach((block, values) -> {
            assertEquals(values[0], block.defaultDestroyTime(), block.toString());
            assertEquals(values[1], block.getExplosionResistance(), block.toString());
        });
    }

    @Test
    void brokenOresDropTwoToFiveExperienceAndStorageBlocksNone() {
        ServerLevel level = FableHost.level();
        // 90 breaks of each ore: one of its four values is missed with chance 4 * 0.75^90 (< 1e-10 for all five ores).
        for (Block ore : List.of(FableBlocks.CITRIN_ORE, FableBlocks.DEEPSLATE_CITRIN_ORE, FableBlocks.NETHER_ORE, FableBlocks.TITAN_ORE, FableBlocks.DEEPSLATE_TITAN_ORE)) {
            // Collects every experience value seen for this ore, so the range check below also
            // catches a value outside 2 to 5.
            Set<Integer> seen = new HashSet<>();
            for (int i = 0; i < 90; i++) {
                // Each break gets a fresh position: x runs 5000, 5010 up to 5890, so no box holds
                // an earlier orb.
                BlockPos pos = new BlockPos(5000 + 10 * i, 40, 5000);
                // Flag 3 both updates neighbours and sends the change to clients, as a normal
                // placement does.
                level.setBlock(pos, ore.defaultBlockState(), 3);
                // With drops enabled, destroyBlock returns true only if there was a block to
                // remove.
                assertTrue(level.destroyBlock(pos, true));
                List<ExperienceOrb> orbs = entitiesAt(level, ExperienceOrb.class, pos);
                // Exactly one orb must appear per break, so that orb's value is the whole
                // experience drop.
                assertEquals(1, orbs.size());
                seen.add(orbs.getFirst().getValue());
                // The orb is removed once read so it lingers in no later search.
                orbs.getFirst().discard();
            }
            // Every value from 2 to 5 must have appeared and nothing else; an ore giving 0 or 6
            // would add an element and fail.
            assertEquals(Set.of(2, 3, 4, 5), seen, ore.toString());
        }

        List<Block> storageBlocks = List.of(FableBlocks.CITRIN_BLOCK, FableBlocks.NETHER_BLOCK, FableBlocks.TITAN_BLOCK);
        for (Block storage : storageBlocks) {
            // The index puts the three storage blocks at z 5100, 5110 and 5120.
            BlockPos pos = new BlockPos(5000, 40, 5100 + 10 * storageBlocks.indexOf(storage));
            level.setBlock(pos, storage.defaultBlockState(), 3);
            // The result is not asserted here; only the missing orb matters.
            level.destroyBlock(pos, true);
            assertTrue(entitiesAt(level, ExperienceOrb.class, pos).isEmpty(), storage.toString());
        }
    }

    @Test
    void oresMinedWithAPickaxeDropThemselvesAndByHandNothing() {
        ServerPlayer player = FableHost.player();
        BlockPos pos = new BlockPos(5600, 40, 5600);
        // The second ore sits ten blocks away in x, so the two boxes don't overlap.
        BlockPos byHand = new BlockPos(5610, 40, 5600);
        player.level().setBlock(pos, FableBlocks.TITAN_ORE.defaultBlockState(), 3);
        player.level().setBlock(byHand, FableBlocks.TITAN_ORE.defaultBlockState(), 3);
        // A wooden pickaxe is enough for titan ore, the lowest tool tier.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WOODEN_PICKAXE));
        assertTrue(player.gameMode.destroyBlock(pos));
        // With an empty hand the block still breaks (destroyBlock true, air left behind) but must
        // drop nothing.
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY);
        assertTrue(player.gameMode.destroyBlock(byHand));
        assertTrue(player.level().getBlockState(byHand).isAir());
        // Exactly one drop is expected, the ore's own block item, not a processed material.
        assertEquals(List.of(FableItems.TITAN_ORE), entitiesAt(player.level(), ItemEntity.class, pos).stream().map(drop -> drop.getItem().getItem()).toList());
        assertTrue(entitiesAt(player.level(), ItemEntity.class, byHand).isEmpty());
    }

    @Test
    void netherItemsSurviveLavaWhileOtherMaterialsBurn() {
        ServerLevel level = FableHost.level();
        // true means the item must survive the lava hits below; the nether items are the
        // fire-resistant ones.
        Map<Item, Boolean> fireResistant = Map.of(FableItems.NETHER_INGOT, true, FableItems.NETHER_SHARD, true, FableItems.NETHER_ORE, true,
                FableItems.NETHER_BLOCK, true, FableItems.TITAN_INGOT, false, FableItems.CITRIN_FRAGMENT, false, FableItems.CITRIN_ORE, false);
        fireResistant.forEach((item, survives) -> {
            ItemEntity dropped = new ItemEntity(level, 5200, 40, 5200, new ItemStack(item));
            level.addFreshEntity(dropped);
            // Two ticks in lava: 8 damage against the item entity's 5 health.
            dropped.hurtServer(level, level.damageSources().source(DamageTypes.LAVA), 4.0F);
            // A fire-resistant item entity ignores lava damage, so it stays alive after both hits
            // while the others die.
            dropped.hurtServer(level, level.damageSources().source(DamageTypes.LAVA), 4.0F);
            assertEquals(survives, dropped.isAlive(), item.toString());
        });
    }

    // ---- ore generation ----

    @Test
    void oresAreAddedToOverworldBiomesAndNetherOreToNetherBiomesAsUndergroundOres() {
        FableHost.server();
        // A biome is selected by the dimension it generates in.
        List<ResourceKey<PlacedFeature>> overworld = BiomeModifications.getAddedFeatures(dimension -> dimension == Level.OVERWORLD, GenerationStep.Decoration.UNDERGROUND_ORES);
        List<ResourceKey<PlacedFeature>> nether = BiomeModifications.getAddedFeatures(dimension -> dimension == Level.NETHER, GenerationStep.Decoration.UNDERGROUND_ORES);
        // The list is compared in order, so the six features must be added in exactly this
        // sequence.
        assertEquals(List.of(id("ore_citrin_middle"), id("ore_citrin_small"), id("ore_titan_buried"), id("ore_titan_large"), id("ore_titan"),
                id("ore_diamond_boost")), overworld.stream().map(ResourceKey::identifier).toList());
        assertEquals(List.of(id("nether_ore")), nether.stream().map(ResourceKey::identifier).toList());
        // A predicate matching no biome returns nothing, showing the features are tied to the
        // dimension check and not added to all biomes.
        assertTrue(BiomeModifications.getAddedFeatures(dimension -> false, GenerationStep.Decoration.UNDERGROUND_ORES).isEmpty(),
                "a biome of another dimension gets nothing");
    }

    @Test
    void oreFeaturesResolveAtServerStartToTheirOres() {
        // The placed feature is read from the server's registries, where it resolves only once the
        // server has started.
        PlacedFeature titan = FableHost.server().registryAccess().lookupOrThrow(Registries.PLACED_FEATURE).getValue(id("ore_titan"));
        List<OreConfiguration.TargetBlockState> targets = titan.feature().value().config().targetStates;
        // The stone variant comes first and the deepslate variant second; the next checks rely on
        // index 1 being deepslate.
        assertEquals(List.of(FableBlocks.TITAN_ORE.defaultBlockState(), FableBlocks.DEEPSLATE_TITAN_ORE.defaultBlockState()),
                targets.stream().map(target -> target.state).toList());
        // The deepslate target must accept deepslate and reject stone, so titan ore in stone never
        // gets the deepslate look.
        assertTrue(targets.get(1).target.test(Blocks.DEEPSLATE.defaultBlockState(), RandomSource.create()));
        assertFalse(targets.get(1).target.test(Blocks.STONE.defaultBlockState(), RandomSource.create()));
    }

    // ---- sounds and music discs ----

    @Test
    void soundEventsAreRegisteredAndEachDiscPlaysItsOwnSong() {
        FableHost.server();
        // Sixteen sound ids, each of which must exist and be registered under its own location.
        List<String> sounds = List.of("hagebuddne", "luegenlord", "meddler", "fablesong", "smt", "a_frosch", "rainer_1", "rainer_2",
                "rainer_3", "rainer_4", "rainer_5", "rainer_6", "rainer_7", "ritual", "herr_winklaaaa", "halt_dein_maul");
        for (String path : sounds) {
            SoundEvent sound = BuiltInRegistries.SOUND_EVENT.getValue(id(path));
            assertNotNull(sound, path);
            assertEquals(id(path), sound.location());
        }

        // Five discs, each mapped to the sound its song must play.
        Map<Item, Holder<SoundEvent>> discs = Map.of(FableItems.HAGEBUDDNE_MUSIC_DISC, FableSounds.HAGEBUDDNE,
                FableItems.LUEGENLORD_MUSIC_DISC, FableSounds.LUEGENLORD, FableItems.MEDDLER_MUSIC_DISC, FableSounds.MEDDLER,
                FableItems.FABLESONG_MUSIC_DISC, FableSounds.FABLESONG, FableItems.SMT_MUSIC_DISC, FableSounds.SMT);
        // A jukebox plays the song the disc's component names, looked up in the server's jukebox songs.
        var songs = FableHost.server().registryAccess().lookupOrThrow(Registries.JUKEBOX_SONG);
        discs.forEach((disc, sound) -> {
            ItemStack stack = new ItemStack(disc);
            // The disc's component holds only a key; the song itself is resolved from the server's
            // registry below.
            ResourceKey<JukeboxSong> songKey = stack.get(DataComponents.JUKEBOX_PLAYABLE);
            // The song key shares the disc's item id, so each disc has a song named after itself.
            assertEquals(BuiltInRegistries.ITEM.getKey(disc), songKey.identifier());
            JukeboxSong song = songs.getValue(songKey);
            assertNotNull(song, songKey.toString());
            // The song must play the very SoundEvent registered in FableSounds, not an equal one.
            assertSame(sound.value(), song.soundEvent().value(), disc.toString());
            // Discs don't stack and are rare, like the game's own discs.
            assertEquals(1, stack.getMaxStackSize());
            assertEquals(Rarity.RARE, stack.get(DataComponents.RARITY));
        });
    }

    // ---- foods and drinks ----

    /** The player eats or drinks the item in the main hand: uses it, then the server ticks until it is consumed. */
    private static void consume(ServerPlayer player, Item item) {
        // A single item is placed, so an empty hand afterwards proves that one item was eaten.
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(item));
        // use only starts eating; its return value is ignored, and the next assertion confirms it
        // began.
        item.use(player.level(), player, InteractionHand.MAIN_HAND);
        assertTrue(player.isUsingItem(), item + " is being consumed");
        // Ticking stops as soon as eating ends; the cap of 100 ticks keeps a stuck item from
        // looping forever.
        for (int tick = 0; tick < 100 && player.isUsingItem(); tick++) {
            player.tick();
        }
        assertTrue(player.getMainHandItem().isEmpty(), item + " was used up");
    }

    /**
     * Amplifier is zero-based, so 2 means level III; duration is in ticks.
     */
    private static void assertEffect(LivingEntity entity, Holder<MobEffect> effect, int amplifier, int duration) {
        // getEffect returns null when the effect is absent, which assertNotNull reports by the
        // effect's name.
        MobEffectInstance instance = entity.getEffect(effect);
        assertNotNull(instance, effect.toString());
        assertEquals(amplifier, instance.getAmplifier(), effect.toString());
        // At most one tick of the effect has passed since the last bite.
        assertTrue(instance.getDuration() <= duration && instance.getDuration() >= duration - 1, effect + ": " + instance.getDuration());
    }

    @Test
    void foodsAreEdibleOnAFullHungerBarAndGiveTheirEffects() {
        ServerPlayer player = FableHost.player();
        // The player starts with a full hunger bar, so the golden head must be edible even when no
        // food is needed.
        assertFalse(player.getFoodData().needsFood());
        consume(player, FableItems.GOLDEN_HEAD);
        assertEffect(player, MobEffects.REGENERATION, 2, 200);
        assertEffect(player, MobEffects.ABSORPTION, 2, 1200);
        // Absorption gives four points per level: 4 × (2 + 1) = 12.
        assertEquals(12.0F, player.getAbsorptionAmount(), "Absorption III: six hearts");

        ServerPlayer hungry = FableHost.player();
        // A food level of 2 leaves room to measure what each food restores.
        hungry.getFoodData().setFoodLevel(2);
        consume(hungry, FableItems.DIAMOND_APPLE);
        // 2 + 4 = 6, so the diamond apple restores four hunger points.
        assertEquals(6, hungry.getFoodData().getFoodLevel());
        assertEffect(hungry, MobEffects.REGENERATION, 2, 100);
        assertEffect(hungry, MobEffects.ABSORPTION, 1, 1200);
        consume(hungry, FableItems.COPPER_BERRIES);
        // 6 + 2 = 8, so the copper berries restore two more.
        assertEquals(8, hungry.getFoodData().getFoodLevel());
        assertEffect(hungry, MobEffects.HASTE, 1, 6000);
        assertEffect(hungry, MobEffects.SPEED, 0, 160);

        // Each food has its own stack size: 8 for the diamond apple, 4 for the golden head, 16 for
        // copper berries.
        assertEquals(8, FableItems.DIAMOND_APPLE.getDefaultInstance().getMaxStackSize());
        assertEquals(4, FableItems.GOLDEN_HEAD.getDefaultInstance().getMaxStackSize());
        assertEquals(16, FableItems.COPPER_BERRIES.getDefaultInstance().getMaxStackSize());
    }

    @Test
    void drinksRestoreHungerWithTheDrinkingSoundAndGiveTheirAura() {
        ServerPlayer player = FableHost.player();
        // The fixed x of 5300 lets the sound check below pick out this player's drinks.
        player.setPos(5300, 40, 5300);
        player.getFoodData().setFoodLevel(5);
        consume(player, FableItems.ELIXIR);
        // 5 + 4 = 9, so the elixir restores four points.
        assertEquals(9, player.getFoodData().getFoodLevel());
        assertEffect(player, FablePlayerEffects.PURITY, 0, 3600);
        consume(player, FableItems.DREAM_BANE_DRAUGHT);
        // 9 + 7 = 16, so the draught restores seven; 16 is under the cap of 20, so nothing is cut
        // off.
        assertEquals(16, player.getFoodData().getFoodLevel());
        assertEffect(player, FablePlayerEffects.DREAM_BANE_AURA, 0, 3600);

        // Only honey-drink sounds at x 5300 are counted; exactly two, one per drink, means both
        // drinks use that sound.
        long drinkSounds = player.level().getPlayedSounds().stream()
                .filter(sound -> sound.x() == 5300 && sound.sound() == SoundEvents.HONEY_DRINK.value()).count();
        assertEquals(2, drinkSounds);
    }

    // ---- potions and brewing ----

    @Test
    void potionsAreRegisteredAndBrewedFromAwkwardPotions() {
        FableHost.server();
        Map<String, Holder<Potion>> potions = Map.of("mending_potion", FablePotions.MENDING_POTION, "wither_potion", FablePotions.WITHER_POTION,
                "hunger_potion", FablePotions.HUNGER_POTION, "mining_fatigue_potion", FablePotions.MINING_FATIGUE_POTION);
        // The Holder's value must be the very potion registered under that path.
        potions.forEach((path, potion) -> assertSame(potion.value(), BuiltInRegistries.POTION.getValue(id(path)), path));
        // Each potion holds one effect at amplifier 0: Mending for 2000 ticks, Wither and Hunger
        // for 900, Mining Fatigue for 1800.
        assertEffects(FablePotions.MENDING_POTION, FablePlayerEffects.MENDING, 2000);
        assertEffects(FablePotions.WITHER_POTION, MobEffects.WITHER, 900);
        assertEffects(FablePotions.HUNGER_POTION, MobEffects.HUNGER, 900);
        assertEffects(FablePotions.MINING_FATIGUE_POTION, MobEffects.MINING_FATIGUE, 1800);

        // A brewing stand mixes with the server's recipes (splash potions: the stand-in has no drinkable potion item).
        PotionBrewing brewing = FableHost.server().potionBrewing();
        // Each ingredient maps to the potion it must brew from an Awkward base.
        Map<Item, Holder<Potion>> mixes = Map.of(FableItems.TITAN_POWDER, FablePotions.MENDING_POTION, Items.WITHER_ROSE, FablePotions.WITHER_POTION,
                Items.ROTTEN_FLESH, FablePotions.HUNGER_POTION, Items.OBSIDIAN, FablePotions.MINING_FATIGUE_POTION);
        mixes.forEach((ingredient, result) -> {
            // mix takes the ingredient first, then the potion stack being brewed.
            ItemStack brewed = brewing.mix(new ItemStack(ingredient), splash(Potions.AWKWARD));
            // getOrDefault with EMPTY makes a stack without potion contents fail the check instead
            // of throwing.
            assertTrue(brewed.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY).is(result), ingredient.toString());
        });
        // Only an Awkward base brews: the mod's own potion with the same ingredient stays as it is.
        assertFalse(brewing.hasMix(splash(FablePotions.WITHER_POTION), new ItemStack(Items.WITHER_ROSE)));
        // Titan powder brews Mending, but the titan ingot is not an ingredient.
        assertFalse(brewing.hasMix(splash(Potions.AWKWARD), new ItemStack(FableItems.TITAN_INGOT)));
    }

    /**
     * Builds a splash potion carrying the given potion in its contents component.
     */
    private static ItemStack splash(Holder<Potion> potion) {
        ItemStack stack = new ItemStack(Items.SPLASH_POTION);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        return stack;
    }

    /**
     * The potion must hold exactly one effect, the given one by identity, with this duration and
     * amplifier 0.
     */
    private static void assertEffects(Holder<Potion> potion, Holder<MobEffect> effect, int duration) {
        List<MobEffectInstance> effects = potion.value().getEffects();
        assertEquals(1, effects.size());
        assertSame(effect, effects.getFirst().getEffect());
        assertEquals(duration, effects.getFirst().getDuration());
        assertEquals(0, effects.getFirst().getAmplifier());
    }

    // ---- Wither Bone loot ----

    @Test
    void witherSkeletonsDropAWitherBoneAndOtherLootIsUnchanged() {
        ServerLevel level = FableHost.level();
        BlockPos pos = new BlockPos(5400, 40, 5400);
        // TRIGGERED spawns the skeleton right away at the position, so its drops land inside the
        // search box.
        LivingEntity skeleton = EntityType.WITHER_SKELETON.spawn(level, pos, EntitySpawnReason.TRIGGERED);
        // Float.MAX_VALUE kills it in one hit, which rolls its death loot.
        skeleton.hurtServer(level, level.damageSources().generic(), Float.MAX_VALUE);
        List<ItemStack> drops = entitiesAt(level, ItemEntity.class, pos).stream().map(ItemEntity::getItem).toList();
        // Counts are summed across all stacks, so exactly one Wither Bone in total must drop,
        // however the stacks split.
        assertEquals(1, drops.stream().filter(stack -> stack.is(FableItems.WITHER_BONE)).mapToInt(ItemStack::getCount).sum());

        // The stand-in ships no vanilla loot, so the skeleton's table holds only the mod's pool and other tables stay empty.
        var tables = FableHost.server().reloadableRegistries();
        // The skeleton's table must hold one pool and the Warden's none, showing the mod adds a
        // pool only to the Wither Skeleton.
        assertEquals(1, tables.getLootTable(EntityType.WITHER_SKELETON.getDefaultLootTable().orElseThrow()).getPools().size());
        assertTrue(tables.getLootTable(EntityType.WARDEN.getDefaultLootTable().orElseThrow()).getPools().isEmpty());
    }
}
