// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTab: a creative inventory tab: title, icon, and the list of stacks its
// generator puts in when the contents are built. Not the real implementation.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;
    private List<ItemStack> displayItems = List.of();

    private CreativeModeTab(Component displayName, Supplier<ItemStack> iconGenerator, DisplayItemsGenerator displayItemsGenerator) {
        this.displayName = displayName;
        this.iconGenerator = iconGenerator;
        this.displayItemsGenerator = displayItemsGenerator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return this.displayName;
    }

    /** The icon, asked from the icon supplier each time. */
    public ItemStack getIconItem() {
        // Minecraft builds the icon once and then reuses it.
        return this.iconGenerator.get();
    }

    /** Fills the tab: runs the generator, which adds the stacks in display order. */
    public void buildContents(ItemDisplayParameters parameters) {
        // Minecraft throws when a stack is added twice or its count isn't 1. Here any stack is
        // kept.
        List<ItemStack> items = new ArrayList<>();
        this.displayItemsGenerator.accept(parameters, items::add);
        this.displayItems = items;
    }

    /** The stacks of the last buildContents, in order. */
    public List<ItemStack> getDisplayItems() {
        return Collections.unmodifiableList(this.displayItems);
    }

    public static class Builder {
        private Component displayName = Component.literal("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator displayItemsGenerator = (parameters, output) -> {
        };

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this.displayName, this.iconGenerator, this.displayItemsGenerator);
        }
    }

    /** Puts the tab's stacks into the output. */
    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    /** What the contents are built for (whether the player may see operator-only items). */
    public record ItemDisplayParameters(boolean hasPermissions) {
    }

    /** Receives the tab's stacks in order. */
    @FunctionalInterface
    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            this.accept(new ItemStack(item));
        }
    }
}
