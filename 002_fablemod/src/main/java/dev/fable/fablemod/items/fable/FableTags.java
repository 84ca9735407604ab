/*
 * Creates four class_6862 keys over class_7924.field_41197, each under the fablemod namespace with
 * the path passed to the private helper of().
 */
package dev.fable.fablemod.items.fable;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public class FableTags {

  public static final class_6862<class_1792> CITRIN_FRAGMENT = of("citrin_fragment");
  public static final class_6862<class_1792> NETHER_INGOT = of("nether_ingot");
  public static final class_6862<class_1792> DIAMOND = of("diamond");
  public static final class_6862<class_1792> TITAN_INGOT = of("titan_ingot");

  private static class_6862<class_1792> of(String id) {
    return class_6862.method_40092(class_7924.field_41197, new class_2960("fablemod", id));
  }
}
