/*
 * A Mixin accessor that gives OptionInstance a setter for its private value field. Callers cast an
 * OptionInstance to this interface to write the value directly.
 */
package dev.fable.fablemod.mixin;

import net.minecraft.client.OptionInstance;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(OptionInstance.class)
public interface OptionInstanceAccessor {

    /**
     * Writes the option's private value directly, past the range check in set, which would refuse
     * a value such as gamma 3.0.
     */
    @Accessor("value")
    void fablemod$setValue(Object value);
}
