/*
 * An armor item whose breakable flag is flipped by unbreakable() and written in inverted form into
 * the "Unbreakable" key of a tag. Its tooltip gains extra lines chosen by material. For two of the
 * materials, the line also depends on the value of method_7685(). These lines are added before the
 * superclass adds its own.
 */
package dev.fable.fablemod.items.fable;

import dev.fable.fablemod.items.fable.materials.FableArmorMaterials;

import java.util.List;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

public class FableArmorItem extends class_1738 {

  /**
   * Starts true. method_7846 returns it as is, and method_7860 stores its negation.
   */
  private boolean breakable = true;

  public FableArmorItem(
      class_1741 material,
      class_8051 type,
      class_1793 settings) {

    super(material, type, settings);
  }

  /**
   * Flips the flag on every call rather than setting it, so calling it twice leaves the item
   * breakable again. It returns this so it can be chained onto construction.
   */
  public FableArmorItem unbreakable() {
    if (breakable) {
      breakable = false;
    } else {
      breakable = true;
    }
    return this;
  }

  public boolean method_7846() {
    return breakable;
  }

  @Override
  public void method_7860(class_2487 tag) {
    super.method_7860(tag);
    // Written after the super call, so this is the last value put under that key by this method.
    tag.method_10556("Unbreakable", !breakable);

  }

  public boolean method_7870(class_1799 stack) {
    return true;
  }

  public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {

    // Materials are compared by reference, so only the exact constants from FableArmorMaterials
    // match.
    if (this.method_7686() == FableArmorMaterials.CITRIN) {
      tooltip.add(class_2561.method_30163("§2+25% Magic Protection"));
    }

    if (this.method_7686() == FableArmorMaterials.NETHER) {
      tooltip.add(class_2561.method_30163("§6+25% Fire Protection"));
    }

    if (this.method_7686() == FableArmorMaterials.TITAN) {
      // Four method_7685() values are handled; any other value adds no health line.
      switch (this.method_7685()) {
        case field_6169 -> {
          tooltip.add(class_2561.method_30163("§5+2 Max Health"));
        }

        case field_6174 -> {
          tooltip.add(class_2561.method_30163("§5+4 Max Health"));
        }

        case field_6172 -> {
          tooltip.add(class_2561.method_30163("§5+3 Max Health"));
        }

        case field_6166 -> {
          tooltip.add(class_2561.method_30163("§5+1 Max Health"));
        }
      }
    }

    // Uses the same four cases and amounts as TITAN, but with negative values, after an extra line
    // that is always added for this material.
    if (this.method_7686() == FableArmorMaterials.NIGHTMARE) {
      tooltip.add(class_2561.method_30163("§dActivates §5Nightmare§d-Effect"));

      switch (this.method_7685()) {
        case field_6169 -> {
          tooltip.add(class_2561.method_30163("§c-2 Max Health"));
        }

        case field_6174 -> {
          tooltip.add(class_2561.method_30163("§c-4 Max Health"));
        }

        case field_6172 -> {
          tooltip.add(class_2561.method_30163("§c-3 Max Health"));
        }

        case field_6166 -> {
          tooltip.add(class_2561.method_30163("§c-1 Max Health"));
        }
      }
    }

    // Called last, so the lines above come before whatever the superclass adds.
    super.method_7851(stack, world, tooltip, context);
  }
}
