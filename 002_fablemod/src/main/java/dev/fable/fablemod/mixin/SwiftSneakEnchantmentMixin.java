/*
 * Overwrites five methods of class_7267 outright, so their original bodies never run.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.class_7267;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(value = class_7267.class)
public class SwiftSneakEnchantmentMixin {
    @Overwrite
    public int method_8182(int level) {
        // Returns 10 at level 1, 30 at level 2 and 50 at level 3. method_20742 adds 50 to each,
        // giving 80 at level 2.
        return 10 + 20 * (level - 1);
    }

    @Overwrite
    public int method_20742(int level) {
        return method_8182(level) + 50;
    }

    @Overwrite
    public boolean method_8193() {
        return false;
    }

    @Overwrite
    public boolean method_25949() {
        return true;
    }

    @Overwrite
    public boolean method_25950() {
        return true;
    }
}
