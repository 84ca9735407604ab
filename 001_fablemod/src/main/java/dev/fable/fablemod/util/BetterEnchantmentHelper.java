/*
 * Key-based helpers for reading, adding and removing enchantments on item stacks. Each stack
 * lookup scans the stack's enchantment holders and compares their registry keys with the given
 * key, so holders without a key never match. The methods that take a server resolve the key
 * through the enchantment registry instead of through the stack.
 */
package dev.fable.fablemod.util;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class BetterEnchantmentHelper
{
    public static boolean hasThisEnchantment(ResourceKey<Enchantment> enchantmentKey, ItemStack stack)
    {
        for (Holder<Enchantment> enchantment : stack.getEnchantments().keySet())
        {
            if (enchantment.unwrapKey().isPresent() && enchantment.unwrapKey().get().equals(enchantmentKey))
            {
                // Returns on the first holder with the key; a stack without the enchantment gives
                // false.
                return stack.getEnchantments().getLevel(enchantment) > 0;
            }
        }
        return false;
    }

    public static void removeSpecificEnchantment(ItemStack stack, ResourceKey<Enchantment> enchantmentKey, int level)
    {
        ItemEnchantments component = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        // The mutable copy keeps every other enchantment on the stack, and only the matching entry
        // is dropped from it.
        ItemEnchantments.Mutable builder = new ItemEnchantments.Mutable(component);

        for (Holder<Enchantment> entry : component.keySet())
        {
            if (entry.unwrapKey().isPresent() && entry.unwrapKey().get().equals(enchantmentKey))
            {
                int currentLevel = builder.getLevel(entry);

                // Removal happens only when the stored level equals the given level exactly. Any
                // other level leaves the stack untouched; for example, asking to remove level 2
                // from a level 3 entry does nothing.
                if (currentLevel == level)
                {
                    builder.removeIf(e -> e.unwrapKey().isPresent() && e.unwrapKey().get().equals(enchantmentKey));
                    stack.set(DataComponents.ENCHANTMENTS, builder.toImmutable());
                }
                // Stops after the first key match, whether or not anything was removed.
                break;
            }
        }
    }

    public static int getLevel(ResourceKey<Enchantment> enchantmentKey, ItemStack stack)
    {
        for (Holder<Enchantment> enchantment : stack.getEnchantments().keySet())
        {
            if (enchantment.unwrapKey().isPresent() && enchantment.unwrapKey().get().equals(enchantmentKey))
            {
                // Returns 0 when the stack does not carry the enchantment.
                return stack.getEnchantments().getLevel(enchantment);
            }
        }
        return 0;
    }


    public static boolean isMaxLevel(ResourceKey<Enchantment> enchantmentRegistryKey, ItemStack stack)
    {
        for (Holder<Enchantment> enchantment : stack.getEnchantments().keySet())
        {
            if (enchantment.unwrapKey().isPresent() && enchantment.unwrapKey().get().equals(enchantmentRegistryKey))
            {
                int currentLevel = stack.getEnchantments().getLevel(enchantment);
                int maxLevel = enchantment.value().getMaxLevel();

                // True once the stored level reaches the enchantment's own max level; false when
                // the stack lacks the enchantment.
                return currentLevel >= maxLevel;
            }
        }
        return false;
    }

    public static int getMaxLevel(MinecraftServer server, ResourceKey<Enchantment> enchantmentKey)
    {
        Registry<Enchantment> registry = server.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT);

        Enchantment enchantment = registry.getValue(enchantmentKey);

        // A key that is not in the registry yields 0 rather than an error.
        return enchantment != null ? enchantment.getMaxLevel() : 0;
    }

    public static void safeAddEnchantment(MinecraftServer server, ItemStack stack, ResourceKey<Enchantment> enchantmentKey, int level)
    {
        Registry<Enchantment> registry = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // If the key is not registered, nothing is added and no error is raised. The level is
        // passed to enchant unchanged.
        registry.get(enchantmentKey.identifier()).ifPresent(entry -> stack.enchant(entry, level));
    }
}
