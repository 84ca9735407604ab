// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: fills a server's placed feature registry from each
// data/<ns>/worldgen/placed_feature/<path>.json on the class path, with the minecraft:ore feature it names read from
// data/<ns>/worldgen/configured_feature/<path>.json. Not the real implementation.
package net.minecraft.data.worldgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlacementUtils {
    /** The blocks the features name must be registered: a server reads these at its start, after the mods' initialization. */
    public static void bootstrap(Registry<PlacedFeature> registry) {
        // Only each file's feature is read and its placement list is ignored, so these features
        // carry no placement modifiers as Minecraft's do; an id already in the registry keeps its
        // first value.
        for (Map.Entry<Identifier, String> file : Enchantments.dataFiles("worldgen/placed_feature").entrySet()) {
            if (registry.getValue(file.getKey()) == null) {
                ConfiguredFeature feature = configuredFeature(Identifier.parse(Enchantments.readJson(file.getValue()).get("feature").getAsString()));
                registry.register(ResourceKey.create(Registries.PLACED_FEATURE, file.getKey()), new PlacedFeature(Holder.direct(feature)));
            }
        }
    }

    /** An ore feature: its size, each target's rule (tag_match or block_match) and the default state of the block it puts there. */
    private static ConfiguredFeature configuredFeature(Identifier id) {
        String name = "data/" + id.getNamespace() + "/worldgen/configured_feature/" + id.getPath() + ".json";
        JsonObject json = Enchantments.readJson(name);
        if (json == null) {
            throw new IllegalStateException("Missing resource " + name);
        }
        if (!json.get("type").getAsString().equals("minecraft:ore")) {
            throw new IllegalStateException(name + ": the stand-in reads only minecraft:ore features");
        }
        JsonObject config = json.getAsJsonObject("config");
        List<OreConfiguration.TargetBlockState> targets = new ArrayList<>();
        for (JsonElement element : config.getAsJsonArray("targets")) {
            JsonObject target = element.getAsJsonObject().getAsJsonObject("target");
            // Only these two rule types are read; Minecraft has others, such as
            // random_block_match, and those throw here.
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
        // Only size and targets are read; discard_chance_on_air_exposure, which Minecraft's ore
        // configuration keeps, is ignored.
        return new ConfiguredFeature(new OreConfiguration(targets, config.get("size").getAsInt()));
    }

    private static Block block(String file, String id) {
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
        if (block == null) {
            throw new IllegalStateException(file + " names a block that is not registered: " + id);
        }
        return block;
    }
}
