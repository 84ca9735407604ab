/*
 * Declares two class_5321 keys in class_7924.field_44688, both with the path group, one under the
 * fablemod namespace and one under magicgames.
 */
package dev.fable.fablemod.items.fable;

import net.minecraft.class_1761;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class FableGroup {

  public static final class_5321<class_1761> FABLE = class_5321.method_29179(class_7924.field_44688,
      new class_2960("fablemod", "group"));

  public static final class_5321<class_1761> MAGIC_GAMES = class_5321.method_29179(class_7924.field_44688,
      new class_2960("magicgames", "group"));
}
