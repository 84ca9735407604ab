/*
 * Holds a fixed list of input-to-output item pairs covering ores, mod items, food and building
 * blocks, and answers lookups against it. isValid decides whether a cook may run given the current
 * input and output slots. getOutput names what an input becomes, and existIngredient only checks
 * that an input is known. Each input appears once, so lookups by input are unambiguous, and
 * chained pairs such as cobblestone to stone to smooth stone take one cook per step.
 */
package dev.fable.fablemod.entries.objects;

import com.google.common.collect.Lists;

import dev.fable.fablemod.blocks.entity.DiamondFurnaceBlockEntity;
import dev.fable.fablemod.entries.FableItems;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class SmeltingRecipes {

    /**
     * Searched linearly in registration order. register appends without checking whether the input
     * is already present.
     */
    private final List<SmeltingRecipe> recipes = Lists.newArrayList();

    public SmeltingRecipes() {
        this.register(new SmeltingRecipe(Items.IRON_ORE, Items.IRON_INGOT));
        this.register(new SmeltingRecipe(Items.RAW_IRON, Items.IRON_INGOT));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_IRON_ORE, Items.IRON_INGOT));
        this.register(new SmeltingRecipe(Items.COPPER_ORE, Items.COPPER_INGOT));
        this.register(new SmeltingRecipe(Items.RAW_COPPER, Items.COPPER_INGOT));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_COPPER_ORE, Items.COPPER_INGOT));
        this.register(new SmeltingRecipe(Items.GOLD_ORE, Items.GOLD_INGOT));
        this.register(new SmeltingRecipe(Items.NETHER_GOLD_ORE, Items.GOLD_INGOT));
        this.register(new SmeltingRecipe(Items.RAW_GOLD, Items.GOLD_INGOT));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_GOLD_ORE, Items.GOLD_INGOT));
        this.register(new SmeltingRecipe(Items.GILDED_BLACKSTONE, Items.GOLD_INGOT));
        // Each ore variant needs its own row, because every lookup compares the exact Item and no
        // tags are consulted.
        this.register(new SmeltingRecipe(Items.ANCIENT_DEBRIS, Items.NETHERITE_SCRAP));

        this.register(new SmeltingRecipe(FableItems.TITAN_POWDER, FableItems.TITAN_INGOT));
        this.register(new SmeltingRecipe(FableItems.TITAN_ORE, FableItems.TITAN_CRYSTAL));
        this.register(new SmeltingRecipe(FableItems.DEEPSLATE_TITAN_ORE, FableItems.TITAN_CRYSTAL));
        this.register(new SmeltingRecipe(FableItems.CITRIN_ORE, FableItems.CITRIN_FRAGMENT));
        this.register(new SmeltingRecipe(FableItems.DEEPSLATE_CITRIN_ORE, FableItems.CITRIN_FRAGMENT));
        this.register(new SmeltingRecipe(FableItems.NETHER_ORE, FableItems.NETHER_INGOT));
        this.register(new SmeltingRecipe(FableItems.NETHER_SHARD, FableItems.NETHER_INGOT));

        this.register(new SmeltingRecipe(Items.POTATO, Items.BAKED_POTATO));
        this.register(new SmeltingRecipe(Items.BEEF, Items.COOKED_BEEF));
        this.register(new SmeltingRecipe(Items.CHICKEN, Items.COOKED_CHICKEN));
        this.register(new SmeltingRecipe(Items.COD, Items.COOKED_COD));
        this.register(new SmeltingRecipe(Items.MUTTON, Items.COOKED_MUTTON));
        this.register(new SmeltingRecipe(Items.PORKCHOP, Items.COOKED_PORKCHOP));
        this.register(new SmeltingRecipe(Items.RABBIT, Items.COOKED_RABBIT));
        this.register(new SmeltingRecipe(Items.SALMON, Items.COOKED_SALMON));
        this.register(new SmeltingRecipe(Items.KELP, Items.DRIED_KELP));

        this.register(new SmeltingRecipe(Items.DIAMOND_ORE, Items.DIAMOND));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_DIAMOND_ORE, Items.DIAMOND));
        this.register(new SmeltingRecipe(Items.LAPIS_ORE, Items.LAPIS_LAZULI));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_LAPIS_ORE, Items.LAPIS_LAZULI));
        this.register(new SmeltingRecipe(Items.REDSTONE_ORE, Items.REDSTONE));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_REDSTONE_ORE, Items.REDSTONE));
        this.register(new SmeltingRecipe(Items.COAL_ORE, Items.COAL));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_COAL_ORE, Items.COAL));
        this.register(new SmeltingRecipe(Items.EMERALD_ORE, Items.EMERALD));
        this.register(new SmeltingRecipe(Items.DEEPSLATE_EMERALD_ORE, Items.EMERALD));
        this.register(new SmeltingRecipe(Items.NETHER_QUARTZ_ORE, Items.QUARTZ));

        this.register(new SmeltingRecipe(Items.SAND, Items.GLASS));
        this.register(new SmeltingRecipe(Items.COBBLESTONE, Items.STONE));
        this.register(new SmeltingRecipe(Items.SANDSTONE, Items.SMOOTH_SANDSTONE));
        this.register(new SmeltingRecipe(Items.STONE, Items.SMOOTH_STONE));
        this.register(new SmeltingRecipe(Items.NETHERRACK, Items.NETHER_BRICK));
        this.register(new SmeltingRecipe(Items.NETHER_BRICKS, Items.CRACKED_NETHER_BRICKS));
    }

    public void register(SmeltingRecipe recipe) {
        recipes.add(recipe);
    }

    /**
     * True when some recipe accepts this input and has room in the output slot. With one row per
     * input, at most one recipe can match, and an empty output slot accepts any recipe's result.
     */
    public boolean isValid(ItemStack inputStack, ItemStack outputStack) {
        return recipes.stream().anyMatch(recipe -> recipe.matches(inputStack, outputStack));
    }

    /**
     * Ignores the output slot, so it can name a result that isValid would reject for lack of room.
     * Returns null for an unknown input; for example, NETHER_BRICKS gives CRACKED_NETHER_BRICKS,
     * while SMOOTH_STONE, which is only ever an output, gives null.
     */
    public Item getOutput(Item input) {
        SmeltingRecipe result = recipes.stream().filter(recipe -> recipe.input().equals(input)).findAny().orElse(null);

        return result != null ? result.output : null;
    }

    /**
     * Always agrees with getOutput(input) != null.
     */
    public boolean existIngredient(Item input) {
        return recipes.stream().anyMatch(recipe -> recipe.input().equals(input));
    }

    /**
     * Stores only the item pair, with no counts or cook times.
     */
    public record SmeltingRecipe(Item input, Item output) {
        public boolean matches(ItemStack inputStack, ItemStack outputStack) {
            // Compares by reference, so only the exact registered Item instance in the input slot
            // passes.
            if (inputStack.getItem() != input) return false;
            // The output slot must be empty, or hold this recipe's output with room for the one or
            // two items a cook adds. With a maximum of 64, a doubled output passes at 62 and fails
            // at 63. A slot holding a different item always fails.
            return outputStack.isEmpty() || (outputStack.getItem() == output &&
                    outputStack.getCount() + (DiamondFurnaceBlockEntity.needsToBeDuplicated(outputStack) ? 2 : 1) <= outputStack.getMaxStackSize());
        }
    }
}
