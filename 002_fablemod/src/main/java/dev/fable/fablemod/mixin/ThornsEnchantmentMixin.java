/*
 * Changes class_1906 in three places. Its item check also accepts any stack whose item is a
 * class_1819, its constructor's slot array is replaced with a fixed five-slot list, and its
 * onUserDamaged body is replaced entirely. The replacement does nothing when a class_1819 is held
 * in method_6047 or method_6079 and field_9097 appears on either of those stacks. Otherwise it
 * rolls a chance from the level, damages the attacker and calls method_7956 with 2 on the stack
 * found by method_8204. The two @Unique helpers hold the chance and amount rules for that
 * replacement.
 */
package dev.fable.fablemod.mixin;

import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1819;
import net.minecraft.class_1890;
import net.minecraft.class_1893;
import net.minecraft.class_1906;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1906.class)
public class ThornsEnchantmentMixin {

    /**
     * Runs after the original check, so a class_1819 item is accepted whatever the original
     * returned, while other stacks keep the original result.
     */
    @Inject(at = @At(value = "RETURN"), method = "isAcceptableItem", cancellable = true)
    private void handleShieldThorns(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (stack.method_7909() instanceof class_1819) cir.setReturnValue(true);
    }

    /**
     * Ignores whatever slots the constructor was given and passes these five instead, so every
     * caller gets the same list.
     */
    @ModifyVariable(at = @At(value = "HEAD"), method = "<init>", argsOnly = true)
    private static class_1304[] makeApplicableToShields(class_1304... equipmentSlots) {
        return new class_1304[]{
                class_1304.field_6169,
                class_1304.field_6174,
                class_1304.field_6172,
                class_1304.field_6166,
                class_1304.field_6171
        };
    }

    /**
     * Cancelled at the end on every path, so the original method body never runs.
     */
    @Inject(at = @At(value = "HEAD"), method = "onUserDamaged", cancellable = true)
    public void makeItWorkOnShields(class_1309 user, class_1297 attacker, int level, CallbackInfo ci) {
        boolean holdsShieldWithThorns = false;
        // The flag is set only when a class_1819 is in either hand and either hand's map has
        // field_9097; e.g. a plain class_1819 in one hand and field_9097 on the other hand's item
        // still sets it.
        if (user.method_6047().method_7909() instanceof class_1819 || user.method_6079().method_7909() instanceof class_1819) {
            if (class_1890.method_8222(user.method_6079()).containsKey(class_1893.field_9097)
            || class_1890.method_8222(user.method_6047()).containsKey(class_1893.field_9097)) {
                holdsShieldWithThorns = true;
            }
        }
        if (!holdsShieldWithThorns) {
            class_5819 random = user.method_6051();
            // Looked up before the roll and may be null, which the check below handles.
            Map.Entry<class_1304, class_1799> entry = class_1890.method_8204(class_1893.field_9097, user);
            if (shouldDamageAttacker(level, random)) {
                // With a null attacker only the stack cost below applies.
                if (attacker != null) {
                    attacker.method_5643(user.method_48923().method_48818(user), getDamageAmount(level, random));
                }

                if (entry != null) {
                    entry.getValue().method_7956(2, user, (e) -> {
                        e.method_20235(entry.getKey());
                    });
                }
            }
        }

        ci.cancel();
    }

    @Unique
    private static boolean shouldDamageAttacker(int level, class_5819 random) {
        // Zero or negative levels never trigger.
        if (level <= 0) {
            return false;
        } else {
            // The threshold grows by 0.15 per level, e.g. level 3 compares method_43057 against
            // 0.45.
            return random.method_43057() < 0.15F * level;
        }
    }

    @Unique
    private static int getDamageAmount(int level, class_5819 random) {
        // Levels above 10 give exactly level minus 10 (level 13 gives 3); levels up to 10 give 1
        // plus method_43048(4).
        return level > 10 ? level - 10 : 1 + random.method_43048(4);
    }
}
