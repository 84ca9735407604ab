/*
 * Replaces the update method of class_1702 with its own logic, run from a HEAD injection that then
 * cancels. Each call consumes at most one 4-point step of field_7752, taking it first from
 * field_7753 and then from field_7756. field_7755 counts ticks toward either a heal or a 1-point
 * damage hit every 80 ticks. addExhaustion is used to add exhaustion and caps it at 40.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.class_1267;
import net.minecraft.class_1657;
import net.minecraft.class_1702;
import net.minecraft.class_1928;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1702.class)
public abstract class HungerManagerMixin {
    @Shadow private int field_7756;

    @Shadow private float field_7752;

    @Shadow private int field_7755;

    @Shadow private int field_7754;

    @Shadow private float field_7753;

    @Inject(method = "update", at = @At("HEAD"), cancellable = true)
    private void update(class_1657 player, CallbackInfo info) {
        class_1267 difficulty = player.method_37908().method_8407();
        // Copies field_7756 into field_7754 before this call can change it, so field_7754 holds
        // the value from the start of the tick.
        this.field_7754 = this.field_7756;

        // Only one 4-point step is taken per call, so 10 exhaustion needs two calls to fall to 2.
        // field_7756 is never lowered while difficulty is class_1267.field_5801.
        if (this.field_7752 > 4.0f) {
            this.field_7752 -= 4.0f;
            if (this.field_7753 > 0.0f) {
                this.field_7753 = Math.max(this.field_7753 - 1.0f, 0.0f);
            } else if (difficulty != class_1267.field_5801) {
                this.field_7756 = Math.max(this.field_7756 - 1, 0);
            }

        }
        boolean naturalRegeneration = player.method_37908().method_8450().method_8355(class_1928.field_19395);
        // Heals 1 every 80 ticks and adds 4 exhaustion when the game rule field_19395 and
        // player.method_7317 are both true. That needs either field_7753 above 0 with field_7756
        // at least 20, or, in the next branch, field_7756 at least 18.
        if (naturalRegeneration && this.field_7753 > 0.0f && player.method_7317() && field_7756 >= 20) {
            this.field_7755++;
            if (this.field_7755 >= 80) {
                player.method_6025(1.0f);
                this.addExhaustion(4.0f);
                this.field_7755 = 0;
            }
        } else if (naturalRegeneration && field_7756 >= 18 && player.method_7317()) {
            this.field_7755++;
            if (this.field_7755 >= 80) {
                player.method_6025(1.0f);
                this.addExhaustion(4.0f);
                this.field_7755 = 0;
            }
        } else if (field_7756 <= 0) {
            this.field_7755++;
            if (this.field_7755 >= 80) {
                // With field_7756 at 0 or below, a hit of 1 lands every 80 ticks. It applies when
                // method_6032 is above 10, on any value in field_5807, or when method_6032 is
                // above 1 in field_5802.
                if (player.method_6032() > 10.0f || difficulty == class_1267.field_5807 || player.method_6032() > 1.0f && difficulty == class_1267.field_5802) {
                    player.method_5643(player.method_48923().method_48825(), 1.0f);
                }
                this.field_7755 = 0;
            }
        } else {
            // Any other state resets the counter, so progress toward the 80-tick threshold does
            // not carry over between states.
            this.field_7755 = 0;
        }
        // Cancelling here is what keeps the original update body from also running and applying
        // its own hunger changes.
        info.cancel();

    }

    @Unique
    public void addExhaustion(float exhaustion) {
        // Clamps the total at 40, so adding 4 to 38 stores 40.
        this.field_7752 = Math.min(this.field_7752 + exhaustion, 40.0f);
    }

}
