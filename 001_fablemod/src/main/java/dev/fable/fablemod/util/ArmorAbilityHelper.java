/*
 * Static queries over what a living entity has equipped, used to scale effects by armor tags and
 * trim materials. Every method walks all equipment slots and treats the humanoid armor slots
 * specially. For entities that are not living, each returns a neutral result: multiplier 1, count
 * 0 or false. The citrin and nether material tags weigh double in both the multiplier and the
 * piece count, and matching trims lower the multiplier only for those two tags. Nothing is cached;
 * each call reads the current equipment.
 */
package dev.fable.fablemod.util;

import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.materials.FableTrimMaterials;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.trim.ArmorTrim;
import net.minecraft.world.item.equipment.trim.TrimMaterial;

public class ArmorAbilityHelper
{

    // Useful method for getting the total cooldown reduction, poison reduction, etc.
    public static double getSpecificReductionPercentage(Entity entity, TagKey<Item> type)
    {
        // Starts at 1, meaning no reduction, and each match subtracts from it, so a caller
        // multiplies a base value by the result. Example: three armor pieces in an ordinary tag
        // give 1 - 3 * 0.25 = 0.25.
        double multiplier = 1;
        if(entity instanceof LivingEntity livingEntity)
        {
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                if(slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
                {
                    ItemStack stack = livingEntity.getItemBySlot(slot);

                    if(!stack.isEmpty() && stack.is(type))
                    {
                        // The two tags are compared by identity against the constants. For them a
                        // piece counts 0.5, so two citrin pieces alone already reach 0.
                        if(type != FableTags.CITRIN_MATERIAL && type != FableTags.NETHER_MATERIAL) multiplier -= 0.25d;
                        else multiplier -= 0.5d;
                    }

                    if(!stack.isEmpty() && stack.get(DataComponents.TRIM) != null)
                    {
                        ArmorTrim trim = stack.get(DataComponents.TRIM);
                        assert trim != null;
                        if(trim.material().unwrapKey().isPresent())
                        {
                            // A trim subtracts 0.2 only when its material matches the tag being
                            // asked about. Example: two citrin pieces, one with a citrin trim,
                            // give 1 - 1.0 - 0.2 = -0.2, which the max on return turns into 0.
                            if(trim.material().unwrapKey().get().equals(FableTrimMaterials.CITRIN) && type == FableTags.CITRIN_MATERIAL) multiplier -= 0.2d;
                            if(trim.material().unwrapKey().get().equals(FableTrimMaterials.NETHER) && type == FableTags.NETHER_MATERIAL) multiplier -= 0.2d;
                        }
                    }
                }
                else
                {
                    ItemStack stack = livingEntity.getItemBySlot(slot);
                    // A tagged item in any non-armor slot, such as a held item, removes the whole
                    // multiplier at once.
                    if(!stack.isEmpty() && stack.is(type)) multiplier -= 1d;
                }
            }
        }
        return Math.max(0, multiplier);
    }

    public static int getSpecificArmorCount(Entity entity, TagKey<Item> type)
    {
        // Counts armor pieces in the tag, two per piece for the citrin and nether tags, so two
        // such pieces already read as a full set.
        int count = 0;
        if(entity instanceof LivingEntity livingEntity)
        {
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                if(slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
                {
                    ItemStack stack = livingEntity.getItemBySlot(slot);

                    if(!stack.isEmpty() && stack.is(type))
                    {
                        if(type != FableTags.CITRIN_MATERIAL && type != FableTags.NETHER_MATERIAL) count += 1;
                        else count += 2;
                    }
                }
                else
                {
                    ItemStack stack = livingEntity.getItemBySlot(slot);
                    // A tagged item in any non-armor slot forces the count to 4. The min on return
                    // caps the total at 4 either way; for example, three citrin pieces give 6,
                    // which is returned as 4.
                    if(!stack.isEmpty() && stack.is(type)) count = 4;
                }
            }
        }
        return Math.min(4, count);
    }

    public static boolean hasArmorTrimBoost(Entity entity, ResourceKey<TrimMaterial> trimMaterial)
    {
        int counter = 0;
        if(entity instanceof LivingEntity livingEntity)
        {
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                if(slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
                {
                    ItemStack stack = livingEntity.getItemBySlot(slot);

                    // The trim lookup comes before the empty check here; an empty stack is still
                    // skipped before counting.
                    if(stack.getComponents().get(DataComponents.TRIM) != null)
                    {
                        ArmorTrim trim = stack.getComponents().get(DataComponents.TRIM);
                        assert trim != null;
                        // Matches with Holder.is on the key. The counter must reach 4, one
                        // matching trim per armor slot, before the boost applies.
                        if(!stack.isEmpty() && trim.material().is(trimMaterial)) counter++;
                    }
                }
            }
        }
        return counter >= 4;
    }

    public static int getAppliedTrimCount(Entity entity, ResourceKey<TrimMaterial> trimMaterial)
    {
        int counter = 0;
        if(entity instanceof LivingEntity livingEntity)
        {
            for (EquipmentSlot slot : EquipmentSlot.values())
            {
                if(slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR)
                {
                    ItemStack stack = livingEntity.getItemBySlot(slot);

                    if(stack.getComponents().get(DataComponents.TRIM) != null)
                    {
                        ArmorTrim trim = stack.getComponents().get(DataComponents.TRIM);
                        assert trim != null;
                        // Matches by the holder's registry key, so a trim material without a key
                        // is never counted. Returns how many armor pieces carry that trim.
                        if(!stack.isEmpty() && trim.material().unwrapKey().isPresent() && trim.material().unwrapKey().get().equals(trimMaterial)) counter++;
                    }
                }
            }
        }
        return counter;
    }
}
