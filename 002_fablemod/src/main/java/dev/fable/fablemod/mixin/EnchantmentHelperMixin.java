/*
 * Edits, in place, the list that class_1890's getPossibleEntries returns, at the tail of that
 * method. For class_1819 items it appends at most one entry each for class_1893.field_9097,
 * THINNESS and THICKNESS. For class_1787 items it strips every THICKNESS and THINNESS entry. The
 * returned list must be mutable, since add and remove act on it directly.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.enchantments.ModEnchantments;

import java.util.List;

import net.minecraft.class_1787;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1890.class)
public class EnchantmentHelperMixin {

    @Inject(method = "getPossibleEntries", at = @At("TAIL"), cancellable = true)
    private static void enableEnchantmentsForShields(final int power, final class_1799 stack, final boolean treasureAllowed, CallbackInfoReturnable<List<class_1889>> cir) {
        if (stack.method_7909() instanceof class_1819) {
            // Counts down from method_8183 to method_8187 inclusive, so the first hit is the
            // highest level whose range holds power. For example, with levels 1 to 3 and power 20,
            // if level 3 needs 25..75 and level 2 needs 15..65, level 3 fails and level 2 is
            // added. No entry is added if no level fits, and nothing checks whether one is already
            // in the list.
            for (int i = class_1893.field_9097.method_8183(); i > class_1893.field_9097.method_8187() - 1; i--) {
                final List<class_1889> updatedList = cir.getReturnValue();
                if (power >= class_1893.field_9097.method_8182(i) && power <= class_1893.field_9097.method_20742(i)) {
                    updatedList.add(new class_1889(class_1893.field_9097, i));
                    cir.setReturnValue(updatedList);
                    break;
                }
            }
            for (int i = ModEnchantments.THINNESS.method_8183(); i > ModEnchantments.THINNESS.method_8187() - 1; i--) {
                final List<class_1889> updatedList = cir.getReturnValue();
                if (power >= ModEnchantments.THINNESS.method_8182(i) && power <= ModEnchantments.THINNESS.method_20742(i)) {
                    updatedList.add(new class_1889(ModEnchantments.THINNESS, i));
                    cir.setReturnValue(updatedList);
                    break;
                }
            }
            for (int i = ModEnchantments.THICKNESS.method_8183(); i > ModEnchantments.THICKNESS.method_8187() - 1; i--) {
                final List<class_1889> updatedList = cir.getReturnValue();
                if (power >= ModEnchantments.THICKNESS.method_8182(i) && power <= ModEnchantments.THICKNESS.method_20742(i)) {
                    updatedList.add(new class_1889(ModEnchantments.THICKNESS, i));
                    cir.setReturnValue(updatedList);
                    break;
                }
            }
        }
        if (stack.method_7909() instanceof class_1787) {
            final List<class_1889> updatedList = cir.getReturnValue();

            // Walks from the end so that remove(i) never shifts an entry that is still to be
            // checked.
            for (int i = updatedList.size() - 1; i >= 0; i--) {
                final class_1889 entry = updatedList.get(i);
                if (entry.field_9093.equals(ModEnchantments.THICKNESS) || entry.field_9093.equals(ModEnchantments.THINNESS)) {
                    updatedList.remove(i);
                }
            }
        }
    }
}
