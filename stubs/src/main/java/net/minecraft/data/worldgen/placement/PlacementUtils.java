// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: fills a server's placed feature registry from each
// data/<ns>/worldgen/placed_feature/<path>.json on the class path, with the minecraft:ore feature it names read from
// data/<ns>/worldgen/configured_feature/<path>.json. Not the real implementation.
package net.minecraft.data.worldgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlacementUtils {
    private static final Pattern DATA_FILE = Pattern.compile("data/([a-z0-9_.-]+)/worldgen/placed_feature/([a-z0-9_./-]+)\\.json");

    /** The blocks the features name must be registered: a server reads these at its start, after the mods' initialization. */
    public static void bootstrap(Registry<PlacedFeature> registry) {
        try {
            Enumeration<URL> roots = PlacementUtils.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                for (String name : Enchantments.listFiles(roots.nextElement())) {
                    Matcher matcher = DATA_FILE.matcher(name);
                    if (matcher.matches()) {
                        Identifier id = Identifier.fromNamespaceAndPath(matcher.group(1), matcher.group(2));
                        if (registry.getValue(id) == null) {
                            ConfiguredFeature feature = configuredFeature(Identifier.parse(read(name).get("feature").getAsString()));
                            registry.register(ResourceKey.create(Registries.PLACED_FEATURE, id), new PlacedFeature(Holder.direct(feature)));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read the placed feature data files", e);
        }
    }

    /** An ore feature: its size, each target's rule (tag_match or block_match) and the default state of the block it puts there. */
    private static ConfiguredFeature configuredFeature(Identifier id) throws IOException {
        String name = "data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json";
        JsonObject json = read(name);
        if (!json.get("type").getAsString().equals("minecraft:ore")) {
            throw new IllegalStateException(name + ": the stand-in reads only minecraft:ore features");
        }
        JsonObject config = json.getAsJsonObject("config");
        List<OreConfiguration.TargetBlockState> targets = new ArrayList<>();
        for (JsonElement element : config.getAsJsonArray("targets")) {
            JsonObject target = element.getAsJsonObject().getAsJsonObject("target");
            RuleTest rule = switch (target.get("predicate_type").getAsString()) {
                case "minecraft:tag_match" -> {
                    TagKey<Block> tag = TagKey.create(Registries.BLOCK, Identifier.parse(target.get("tag").getAsString()));
                    yield (state, random) -> state.is(tag);
                }
                case "minecraft:block_match" -> {
                    Block block = block(name, target.get("block").getAsString());
                    yield (state, random) -> state.is(block);
                }
                default -> throw new IllegalStateException(name + ": unknown predicate_type " + target.get("predicate_type"));
            };
            String ore = element.getAsJsonObject().getAsJsonObject("state").get("Name").getAsString();
            targets.add(OreConfiguration.target(rule, block(name, ore).defaultBlockState()));
        }
        return new ConfiguredFeature(new OreConfiguration(targets, config.get("size").getAsInt()));
    }

    private static Block block(String file, String id) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
        if (block == null) {
            throw new IllegalStateException(file + " names a block that is not registered: " + id);
        }
        return block;
    }

    private static JsonObject read(String name) throws IOException {
        try (InputStream in = PlacementUtils.class.getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("Missing resource " + name);
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
