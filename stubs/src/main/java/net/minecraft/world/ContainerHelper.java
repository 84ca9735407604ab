// Stand-in for Minecraft's net.minecraft.world.ContainerHelper: saves a container's stacks under "Items" and reads them back. Not the real implementation.
package net.minecraft.world;

import com.mojang.serialization.Codec;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import java.util.ArrayList;
import java.util.List;

public class ContainerHelper {
    /** The stacks by slot index; the stored form is a list of copies. */
    private static final Codec<List<ItemStack>> ITEMS_CODEC = new Codec<>() {
        @Override
        public Object encode(List<ItemStack> items) {
            return copyAll(items);
        }

        @Override
        public List<ItemStack> decode(Object stored) {
            List<ItemStack> items = new ArrayList<>();
            for (Object stack : (List<?>) stored) {
                items.add((ItemStack) stack);
            }
            return copyAll(items);
        }
    };

    public static void saveAllItems(ValueOutput output, NonNullList<ItemStack> items) {
        output.store("Items", ITEMS_CODEC, items);
    }

    /** Slots beyond what was saved keep their stacks. */
    public static void loadAllItems(ValueInput input, NonNullList<ItemStack> items) {
        input.read("Items", ITEMS_CODEC).ifPresent(saved -> {
            for (int slot = 0; slot < saved.size() && slot < items.size(); slot++) {
                items.set(slot, saved.get(slot));
            }
        });
    }

    private static List<ItemStack> copyAll(List<ItemStack> items) {
        List<ItemStack> copy = new ArrayList<>(items.size());
        for (ItemStack stack : items) {
            copy.add(stack.copy());
        }
        return copy;
    }
}
