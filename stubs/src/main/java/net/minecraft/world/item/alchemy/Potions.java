// Stand-in for Minecraft's net.minecraft.world.item.alchemy.Potions: the vanilla potions the mod names, registered as "minecraft:<name>". Not the real implementation.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Only awkward is defined here, unlike vanilla, which registers every potion.
 */
public class Potions {
    public static final Holder<Potion> AWKWARD = register("awkward", new Potion("awkward"));

    private static Holder<Potion> register(String name, Potion potion) {
        return Registry.registerForHolder(BuiltInRegistries.POTION, Identifier.withDefaultNamespace(name), potion);
    }
}
