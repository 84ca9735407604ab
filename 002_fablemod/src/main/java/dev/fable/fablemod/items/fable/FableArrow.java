/*
 * An arrow item that adds no behavior and passes its settings straight to class_1744.
 */
package dev.fable.fablemod.items.fable;

import net.minecraft.class_1744;
import net.minecraft.class_1792;

public class FableArrow extends class_1744 {
  public FableArrow(class_1792.class_1793 settings) {
    super(settings);

  }
}
