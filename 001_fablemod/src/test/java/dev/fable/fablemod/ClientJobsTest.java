/*
 * Drives client features through the running game client: the update check against a local HTTP
 * server serving a versions file, the render-settings rewrite for the sodium-extra mod in a child
 * JVM, forced options, the end poem, the Titan switch key and the item model properties. Tests
 * share the single Minecraft instance and two system properties. Each test that changes mc.screen,
 * mc.player, standard error or a property puts it back in finally. Waiting is done by ticking the
 * client in tickUntil, since screen changes and key presses only take effect on a tick.
 */
package dev.fable.fablemod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.InputConstants;
import com.sun.net.httpserver.HttpServer;

import dev.fable.fablemod.client.FableModClient;
import dev.fable.fablemod.client.compatibility.CompatibilityHandler;
import dev.fable.fablemod.client.version.OutdatedVersionScreen;
import dev.fable.fablemod.entries.FableItems;
import dev.fable.fablemod.events.KeyInputHandler;
import dev.fable.fablemod.items.TitanBowItem;
import dev.fable.fablemod.items.TitanCrossbowItem;
import dev.fable.fablemod.items.TitanCrossbowItem.ChargeFableType;
import dev.fable.fablemod.util.model_properties.ArrowIndex;
import dev.fable.fablemod.util.model_properties.ChargedFableProjectiles;
import dev.fable.fablemod.util.model_properties.UsingParachute;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.Reader;
import java.io.StringReader;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import java.util.function.BooleanSupplier;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.properties.conditional.ConditionalItemModelProperties;
import net.minecraft.client.renderer.item.properties.select.SelectItemModelProperties;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

import standin.versions.VersionServer;

/** Client: update check, Sodium Extra settings, forced options, credits, Titan switch key, item model properties. */
class ClientJobsTest {
    /**
     * System property that points the version checker at an endpoint; showTitleScreen sets it and
     * each update test clears it afterwards.
     */
    private static final String VERSION_API = "fablemod.versionApi";
    /**
     * System property naming the game directory, read by the compatibility handler here and passed
     * on to the child JVM.
     */
    private static final String GAME_DIR = "standin.gameDir";

    /**
     * Brings up the server through FableHost once, before any test runs; the player and item tests
     * depend on it.
     */
    @BeforeAll
    static void start() {
        FableHost.server();
    }

    // ---- Update check ----

    @Test
    void newerFabricReleaseForThisGameOpensTheUpdateScreenOnce(@TempDir Path dir) throws Exception {
        // Six releases; the newest that counts, 1.11, is read back from the rendered version line.
        Path versions = dir.resolve("versions.json");
        // Forge's 2.0.0 and the 3.0.0 for another game version are skipped; 1.10 is newer than 1.9,
        // and the two-part 1.11 newer than 1.10.5.
        Files.writeString(versions, "[" + release("1.9.0", "fabric", "1.21.11") + "," + release("1.10.0-mc1.21.11", "Fabric", "1.21.11")
                + "," + release("1.11", "fabric", "1.21.11") + "," + release("1.10.5", "fabric", "1.21.11")
                + "," + release("2.0.0", "forge", "1.21.11") + "," + release("3.0.0", "fabric", "1.21.10") + "]");
        Minecraft mc = Minecraft.getInstance();
        // Port 0 lets the system choose a free port; showTitleScreen reads the actual port from
        // the server's address.
        HttpServer server = VersionServer.start(0, versions);
        try {
            showTitleScreen(server);
            // The check runs in the background, so the client is ticked until the update screen
            // appears or 10 s pass.
            tickUntil(() -> mc.screen instanceof OutdatedVersionScreen, 10_000);
            Screen shown = mc.screen;
            assertInstanceOf(OutdatedVersionScreen.class, shown);
            // A fresh extractor records each drawn text. The screen draws exactly the heading and
            // the version line, current 1.0.0 against newest 1.11.
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            shown.extractRenderState(graphics, 0, 0, 0);
            List<String> texts = graphics.drawnTexts().stream().map(GuiGraphicsExtractor.DrawnText::text).toList();
            assertEquals(List.of("Neues Update verfügbar!", "Deine Version: 1.0.0 >> Aktuelle Version: 1.11"), texts);

            // "Schließen" goes back to the title screen, whose init does not check again.
            ((Button) shown.children().get(0)).onPress();
            // A second wait of 1 s that is expected to run out, because the update screen must not
            // come back.
            tickUntil(() -> mc.screen instanceof OutdatedVersionScreen, 1000);
            assertInstanceOf(TitleScreen.class, mc.screen);
            // The flag stays set after the screen closes; showTitleScreen has to reset it before
            // another check can open anything.
            assertTrue(FableModClient.getVersionChecker().isOpened());
        } finally {
            // Stopping the server, clearing the property and dropping the screen put the shared
            // client back for the next test.
            server.stop(0);
            System.clearProperty(VERSION_API);
            mc.screen = null;
        }
    }

    @Test
    void equalOrOlderReleaseAndFailedRequestsOpenNothing(@TempDir Path dir) throws Exception {
        Path versions = dir.resolve("versions.json");
        // 1.0.0-mc1.21.11 matches the running 1.0.0 once the game-version suffix is dropped, as
        // with 1.10.0-mc1.21.11 above, and 0.9.5 is older, so nothing is newer.
        Files.writeString(versions, "[" + release("1.0.0-mc1.21.11", "fabric", "1.21.11") + "," + release("0.9.5", "fabric", "1.21.11") + "]");
        Minecraft mc = Minecraft.getInstance();
        HttpServer server = VersionServer.start(0, versions);
        // Standard error is captured with autoflush, so the checker's report can be searched while
        // the client ticks; finally restores the original stream.
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported, true, StandardCharsets.UTF_8));
        try {
            // Nothing signals "no update"; the newer case opens within milliseconds, so 2 s shows a wrong screen.
            showTitleScreen(server);
            tickUntil(() -> false, 2000);
            assertInstanceOf(TitleScreen.class, mc.screen);

            // A failed request is reported (the stack trace on standard error) and opens nothing.
            Files.delete(versions);
            showTitleScreen(server);
            tickUntil(() -> reported.toString().contains("status: 404"), 10_000);
            assertTrue(reported.toString().contains("Failed to fetch versions, status: 404"), reported::toString);
            assertInstanceOf(TitleScreen.class, mc.screen);

            // Once the server is stopped, the request cannot connect, and a ConnectException is
            // reported instead.
            server.stop(0);
            showTitleScreen(server);
            tickUntil(() -> reported.toString().contains("ConnectException"), 10_000);
            assertTrue(reported.toString().contains("ConnectException"), reported::toString);
            assertInstanceOf(TitleScreen.class, mc.screen);
        } finally {
            System.setErr(err);
            server.stop(0);
            System.clearProperty(VERSION_API);
            mc.screen = null;
        }
    }

    private static String release(String version, String loader, String gameVersion) {
        // One release with a single loader and a single game version. The values are pasted in
        // unescaped, so they must not contain quotes.
        return "{\"version_number\": \"" + version + "\", \"loaders\": [\"" + loader + "\"], \"game_versions\": [\"" + gameVersion + "\"]}";
    }

    /** A new session's first title screen, with the checker asking the local server. */
    private static void showTitleScreen(HttpServer server) {
        System.setProperty(VERSION_API, "http://127.0.0.1:" + server.getAddress().getPort() + VersionServer.PATH);
        // Reset so this title screen counts as the session's first; otherwise the flag left by an
        // earlier check would keep it from asking.
        FableModClient.getVersionChecker().setOpened(false);
        Minecraft.getInstance().setScreen(new TitleScreen());
    }

    /** Ticks the client until done, at most millis. */
    private static void tickUntil(BooleanSupplier done, long millis) throws InterruptedException {
        // A timeout does not throw; the loop just ends and the caller's assertion decides.
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            // The 10 ms sleep gives the background request time to finish between ticks.
            Thread.sleep(10);
            Minecraft.getInstance().tick();
        }
        // One more tick after the loop, so at least one tick runs even when done is already true.
        Minecraft.getInstance().tick();
    }

    // ---- Sodium Extra compatibility ----

    @Test
    void sodiumExtraRenderSettingsAreRewrittenOnlyWhenSodiumExtraIsLoaded(@TempDir Path gameDir) throws Exception {
        // The render settings differ from the ones the handler writes, and the extra section must
        // survive the rewrite.
        Path options = gameDir.resolve("config/sodium-extra-options.json");
        Files.createDirectories(options.getParent());
        String before = "{\"render_settings\": {\"global_fog\": false, \"fog_type_config\": {\"lava\": 5}, \"beacon_beam\": false},"
                + " \"extra_settings\": {\"show_fps\": true}}";
        Files.writeString(options, before);

        // This JVM has no sodium-extra: the file stays as it is.
        System.setProperty(GAME_DIR, gameDir.toString());
        try {
            // Called in this JVM with the temp directory as game directory; with no such mod
            // loaded, the file must stay byte for byte.
            CompatibilityHandler.handleCompatibilityIssues();
        } finally {
            System.clearProperty(GAME_DIR);
        }
        assertEquals(before, Files.readString(options));

        // A start with a sodium-extra mod on the class path.
        Path sodiumExtra = gameDir.resolve("mods/sodium-extra");
        Files.createDirectories(sodiumExtra);
        // A minimal descriptor with the id sodium-extra is enough for the new start to find the
        // mod on its class path.
        Files.writeString(sodiumExtra.resolve("fabric.mod.json"), "{\"id\": \"sodium-extra\", \"version\": \"0.6.0\"}");
        String output = startInNewJvm(gameDir, sodiumExtra);
        assertTrue(output.contains("[Fable] Sodium Extra Render Settings were adjusted!"), output);

        // The whole render_settings object is compared. The ten listed keys become true,
        // limit_beacon_beam_height becomes false and fog_type_config is emptied, so the lava entry
        // is gone; extra_settings is left as it was.
        JsonObject after = JsonParser.parseString(Files.readString(options)).getAsJsonObject();
        JsonObject render = new JsonObject();
        for (String key : List.of("global_fog", "light_updates", "item_frame", "armor_stand", "painting", "piston", "beacon_beam",
                "enchanting_table_book", "item_frame_name_tag", "player_name_tag")) {
            render.addProperty(key, true);
        }
        render.addProperty("limit_beacon_beam_height", false);
        render.add("fog_type_config", new JsonObject());
        assertEquals(render, after.getAsJsonObject("render_settings"));
        assertEquals(JsonParser.parseString("{\"show_fps\": true}"), after.get("extra_settings"));
    }

    /** Runs the start (standin.loader.Main) in a new JVM with this one's agent and class path plus extraClassPath. */
    private static String startInNewJvm(Path gameDir, Path extraClassPath) throws Exception {
        // The child needs the same agent as this JVM; orElseThrow fails if this JVM was started
        // without one.
        String agent = ManagementFactory.getRuntimeMXBean().getInputArguments().stream()
                .filter(arg -> arg.startsWith("-javaagent:")).findFirst().orElseThrow();
        // The child gets the game directory as a system property and this JVM's class path with
        // the extra entry appended.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), agent,
                "-D" + GAME_DIR + "=" + gameDir, "-cp", System.getProperty("java.class.path") + File.pathSeparator + extraClassPath,
                "standin.loader.Main").redirectErrorStream(true).start();
        // All output, with standard error merged in, is read to the end before waitFor, so a full
        // pipe cannot stall the child.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The exit code must be 0; the output becomes the failure message.
        assertEquals(0, process.waitFor(), output);
        return output;
    }

    // ---- Forced options ----

    @Test
    void loadedOptionsAreForcedAndTheirSlidersLocked(@TempDir Path gameDir) throws Exception {
        // The written values are overruled on load: gamma reads 3.0, glint speed, glint strength
        // and damage tilt read 1.0, and darkness reads 0.0. The distortion value keeps 0.4 until
        // the next client tick.
        Files.writeString(gameDir.resolve("options.txt"), "gamma:0.2\nglintSpeed:0.1\nglintStrength:0.3\ndamageTiltStrength:0.0\n"
                + "darknessEffectScale:0.8\nscreenEffectScale:0.4\n");
        Options loaded = new Options(gameDir.toFile());
        assertEquals(3.0, option(loaded, "gamma"));
        assertEquals(1.0, option(loaded, "glintSpeed"));
        assertEquals(1.0, option(loaded, "glintStrength"));
        assertEquals(1.0, option(loaded, "damageTiltStrength"));
        assertEquals(0.0, loaded.darknessEffectScale().get());
        assertEquals(0.4, loaded.screenEffectScale().get());

        // The client's tick puts back darkness 0 and distortion 1.
        Options options = Minecraft.getInstance().options;
        // Set on the live client's options, so the tick has something to put back.
        options.darknessEffectScale().set(0.7);
        options.screenEffectScale().set(0.2);
        Minecraft.getInstance().tick();
        assertEquals(0.0, options.darknessEffectScale().get());
        assertEquals(1.0, options.screenEffectScale().get());

        // Both forced sliders are inactive and carry the fairness tooltip; an unforced option such
        // as field of view stays active with no tooltip.
        for (OptionInstance<Double> forced : List.of(options.darknessEffectScale(), options.screenEffectScale())) {
            AbstractWidget slider = forced.createButton(0, 0, 150);
            assertFalse(slider.active);
            assertEquals("§7This value is forced because of fairness reasons by the §cFable-Mod §7and cannot be changed.",
                    slider.getTooltip().getMessage().getString());
        }
        AbstractWidget free = new OptionInstance<>("options.fov", 70.0).createButton(0, 0, 150);
        assertTrue(free.active);
        assertNull(free.getTooltip());
    }

    /** An option the client keeps private, by the field name GameOptionsMixin shadows. */
    @SuppressWarnings("unchecked")
    private static double option(Options options, String name) throws ReflectiveOperationException {
        // getDeclaredField throws when Options has no field of that name, and the cast assumes the
        // field holds a Double option.
        Field field = Options.class.getDeclaredField(name);
        field.setAccessible(true);
        return ((OptionInstance<Double>) field.get(options)).get();
    }

    // ---- Credits ----

    @Test
    void endPoemNamesThePlayerScramblesMarkersAndWrapsWider() throws Exception {
        WinScreen screen = new WinScreen();
        // Initialized at 427 × 240; the wrap width follows from this size.
        screen.init(Minecraft.getInstance(), 427, 240);
        String marker = "§f§k§a§b";
        // Four poem lines: the player token, two markers, one 45-character word, and thirty z
        // words with spaces between them, 59 characters in all.
        String poem = "Hello PLAYERNAME.\nI see " + marker + " in you, " + marker + ".\n" + "y".repeat(45) + "\n" + "z ".repeat(30).trim() + "\n";

        // The stand-in has no poem file; the screen's own (private) reader step gets this text.
        Method addPoemFile = WinScreen.class.getDeclaredMethod("addPoemFile", Reader.class);
        addPoemFile.setAccessible(true);
        // The lines list is read live. The lines init already added are counted first, so only the
        // lines from the poem below are compared.
        List<FormattedCharSequence> lines = poemLines(screen);
        int before = lines.size();
        addPoemFile.invoke(screen, new StringReader(poem));
        List<String> added = lines.subList(before, lines.size()).stream().map(FormattedCharSequence::getString).toList();

        // No blank line after each poem line; wrapped at 274 px (45 characters here) instead of 256.
        assertEquals(5, added.size(), added::toString);
        assertEquals("Hello Player.", added.get(0));
        // PLAYERNAME became the player's name above; each marker becomes §f§k followed by 3 to 6 X
        // characters.
        assertTrue(added.get(1).matches("I see §f§kX{3,6} in you, §f§kX{3,6}\\."), added.get(1));
        assertEquals("y".repeat(45), added.get(2));
        // 45 characters hold 23 z words, since 23 × 2 − 1 = 45; the other 7 words wrap onto the
        // next line.
        assertEquals("z ".repeat(23).trim(), added.get(3));
        assertEquals("z ".repeat(7).trim(), added.get(4));
    }

    @SuppressWarnings("unchecked")
    private static List<FormattedCharSequence> poemLines(WinScreen screen) throws ReflectiveOperationException {
        Field field = WinScreen.class.getDeclaredField("lines");
        field.setAccessible(true);
        // The field's own list is returned, not a copy, so later additions show up in it.
        return (List<FormattedCharSequence>) field.get(screen);
    }

    // ---- Titan switch key ----

    @Test
    void switchKeyStepsTheHeldTitanBowAndCrossbowOnClientAndServer() throws Exception {
        assertEquals("key.fablemod.titan_bow_switch", KeyInputHandler.titan_bow_switch_key.getName());
        ServerPlayer server = FableHost.player();
        // A client player in an overworld client level with the server player's profile, installed
        // as mc.player so the key handler acts on it.
        LocalPlayer client = new LocalPlayer(new ClientLevel(Level.OVERWORLD), server.getGameProfile());
        Minecraft mc = Minecraft.getInstance();
        mc.player = client;
        try {
            // Both players get the same bow and arrows, so client and server step the indicator
            // from the same inventory.
            give(List.of(client, server), FableItems.TITAN_BOW, Items.ARROW, FableItems.WITHER_ARROW, FableItems.ICE_ARROW);
            // Starting from 0, the three presses give 1, 3 and then 0 again.
            for (int expected : new int[] {1, 3, 0}) {
                pressSwitchKey();
                assertEquals(expected, TitanBowItem.getArrowIndicator(client.getMainHandItem()));
                assertEquals(expected, TitanBowItem.getArrowIndicator(server.getMainHandItem()));
            }

            // Crossbow: arrows only keep mode 1; with a splash potion it toggles 1 -> 2 -> 1.
            client.getInventory().getNonEquipmentItems().clear();
            server.getInventory().getNonEquipmentItems().clear();
            give(List.of(client, server), FableItems.TITAN_CROSSBOW, Items.ARROW);
            pressSwitchKey();
            assertEquals(1, TitanCrossbowItem.getMode(client.getMainHandItem()));
            // give puts a new crossbow in hand and adds another arrow as well as the splash
            // potion.
            give(List.of(client, server), FableItems.TITAN_CROSSBOW, Items.ARROW, Items.SPLASH_POTION);
            for (int expected : new int[] {2, 1}) {
                pressSwitchKey();
                assertEquals(expected, TitanCrossbowItem.getMode(client.getMainHandItem()));
                assertEquals(expected, TitanCrossbowItem.getMode(server.getMainHandItem()));
            }
        } finally {
            // Cleared so later tests do not act on this client player.
            mc.player = null;
        }
    }

    /**
     * Puts held in each player's main hand, replacing what was there, and adds each carried item
     * to the inventory; repeated calls add items up.
     */
    private static void give(List<Player> players, Item held, Item... carried) {
        for (Player player : players) {
            player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(held));
            for (Item item : carried) {
                player.getInventory().add(new ItemStack(item));
            }
        }
    }

    /** Left Alt is pressed; the next client tick handles it. */
    private static void pressSwitchKey() {
        // click records one press of the key bound to left Alt, and the tick that follows lets the
        // key handler consume it.
        KeyMapping.click(InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_LEFT_ALT);
        Minecraft.getInstance().tick();
    }

    // ---- Item model properties ----

    @Test
    void itemModelPropertiesGiveTheValuesOfTheStack() {
        // Each property must be registered under its fablemod id; assertSame checks that it is the
        // very same instance.
        assertSame(ArrowIndex.TYPE, SelectItemModelProperties.ID_MAPPER.getValue(id("arrow_index")));
        assertSame(ChargedFableProjectiles.TYPE, SelectItemModelProperties.ID_MAPPER.getValue(id("fable_charge_type")));
        assertSame(UsingParachute.CODEC, ConditionalItemModelProperties.ID_MAPPER.getValue(id("using_parachute")));

        ItemStack bow = new ItemStack(FableItems.TITAN_BOW);
        // An unset indicator reads 0; after setArrowIndicator(6) it reads 6.
        assertEquals(0, new ArrowIndex().get(bow, null, null, 0, ItemDisplayContext.GUI));
        TitanBowItem.setArrowIndicator(6, bow);
        assertEquals(6, new ArrowIndex().get(bow, null, null, 0, ItemDisplayContext.GUI));

        ServerPlayer player = FableHost.player();
        ItemStack parachute = new ItemStack(FableItems.PARACHUTE);
        UsingParachute usingParachute = new UsingParachute();
        // True only while the player holds the parachute: it is false when not in hand. In the off
        // hand it is true for first person and head, and false for GUI, ground and fixed. With no
        // entity it is false.
        assertFalse(usingParachute.get(parachute, null, player, 0, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
        player.setItemInHand(InteractionHand.OFF_HAND, parachute);
        assertTrue(usingParachute.get(parachute, null, player, 0, ItemDisplayContext.FIRST_PERSON_RIGHT_HAND));
        assertTrue(usingParachute.get(parachute, null, player, 0, ItemDisplayContext.HEAD));
        for (ItemDisplayContext plain : List.of(ItemDisplayContext.GUI, ItemDisplayContext.GROUND, ItemDisplayContext.FIXED)) {
            assertFalse(usingParachute.get(parachute, null, player, 0, plain));
        }
        assertFalse(usingParachute.get(parachute, null, null, 0, ItemDisplayContext.NONE));

        ItemStack crossbow = new ItemStack(FableItems.TITAN_CROSSBOW);
        assertEquals(ChargeFableType.NONE, chargeType(crossbow));
        // An empty charged list, as after firing, makes getProjectileForTexture give the string
        // null.
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(List.of()));
        assertEquals("null", TitanCrossbowItem.getProjectileForTexture(crossbow), "a fired crossbow holds none");
        // Mode 2 with nothing loaded reads BOTTLE; each charged call below replaces the loaded
        // list while the mode stays 2.
        TitanCrossbowItem.setMode(crossbow, 2);
        assertEquals(ChargeFableType.BOTTLE, chargeType(crossbow));
        ItemStack witherPotion = new ItemStack(Items.SPLASH_POTION);
        // A splash potion whose only custom effect is Wither reads WITHER; a splash potion with no
        // contents reads WATER.
        witherPotion.set(DataComponents.POTION_CONTENTS, new PotionContents(Optional.empty(), List.of(new MobEffectInstance(MobEffects.WITHER, 100, 0))));
        assertEquals(ChargeFableType.WITHER, charged(crossbow, witherPotion));
        assertEquals(ChargeFableType.WATER, charged(crossbow, new ItemStack(Items.SPLASH_POTION)));
        assertEquals(ChargeFableType.ARROW, charged(crossbow, new ItemStack(Items.SPECTRAL_ARROW)));
        assertEquals(ChargeFableType.ROCKET, charged(crossbow, new ItemStack(Items.FIREWORK_ROCKET)));
        assertEquals(ChargeFableType.ENDER_PEARL, charged(crossbow, new ItemStack(Items.ENDER_PEARL)));
    }

    private static ChargeFableType charged(ItemStack crossbow, ItemStack projectile) {
        // Loads exactly one projectile, replacing any earlier list, then reads the resulting type.
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(List.of(projectile)));
        return chargeType(crossbow);
    }

    private static ChargeFableType chargeType(ItemStack crossbow) {
        // Reads the property with no level and no entity, in the GUI context.
        return new ChargedFableProjectiles().get(crossbow, null, null, 0, ItemDisplayContext.GUI);
    }

    private static Identifier id(String path) {
        // Builds an identifier in the fablemod namespace, the one the properties are registered
        // under.
        return Identifier.fromNamespaceAndPath("fablemod", path);
    }
}
