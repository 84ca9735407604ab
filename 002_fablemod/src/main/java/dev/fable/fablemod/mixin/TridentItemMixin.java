/*
 * During class_1835 construction, rewrites the arguments of each matched modifier constructor
 * call. The modifier whose UUID matches the fixed string gets value 9996, and every other argument
 * is passed through unchanged.
 */
package dev.fable.fablemod.mixin;

import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1835;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArgs;
import org.spongepowered.asm.mixin.injection.invoke.arg.Args;

@Mixin(class_1835.class)
public class TridentItemMixin {
    @ModifyArgs(method = "<init>", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/attribute/EntityAttributeModifier;<init>(Ljava/util/UUID;Ljava/lang/String;DLnet/minecraft/entity/attribute/EntityAttributeModifier$Operation;)V"))
    private void injected(Args args) {
        UUID uuid = args.get(0);
        String name = args.get(1);
        double value = args.get(2);
        class_1322.class_1323 operation = args.get(3);
        // Compared case-insensitively because UUID.toString yields lowercase hex while the literal
        // is uppercase.
        if (uuid.toString().equalsIgnoreCase("FA233E1C-4180-4865-B01B-BCCE9785ACA3")) {
            args.set(2, 9996D);
        } else {
            args.set(2, value);
        }
        args.set(0, uuid);
        args.set(1, name);
        args.set(3, operation);
    }
}
