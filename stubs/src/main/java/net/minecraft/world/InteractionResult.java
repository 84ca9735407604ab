// Stand-in for Minecraft's net.minecraft.world.InteractionResult: the outcome of a use, and the stack a success leaves in the hand. Not the real implementation.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public interface InteractionResult {
    Success SUCCESS = new Success(true, null);
    Success CONSUME = new Success(false, null);
    Fail FAIL = new Fail();
    Pass PASS = new Pass();

    /**
     * swingHand: whether the hand swings; heldItemTransformedTo: the stack that replaces the
     * used one, or null when the hand keeps what it holds.
     */
    record Success(boolean swingHand, @Nullable ItemStack heldItemTransformedTo) implements InteractionResult {
        public Success heldItemTransformedTo(ItemStack stack) {
            return new Success(this.swingHand, stack);
        }
    }

    record Fail() implements InteractionResult {
    }

    record Pass() implements InteractionResult {
    }
}
