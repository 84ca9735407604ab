/*
 * Holds the mod's block instances as static constants. Each is built from FabricBlockSettings
 * copied from a block in class_2246, then adjusted with method_9629 and two floats, and usually
 * with a class_2498 constant through method_9626 and a call to method_29292. Ore blocks are
 * class_2431 instances given class_6019.method_35017(2, 5). The furnace and altar get a light
 * function that depends on the block state.
 */
package dev.fable.fablemod.items.fable;

import dev.fable.fablemod.blocks.DiamondFurnaceBlock;
import dev.fable.fablemod.blocks.FableGrail;
import dev.fable.fablemod.blocks.OgerBlock;
import dev.fable.fablemod.blocks.OrkusBlock;

import java.util.function.ToIntFunction;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2431;
import net.minecraft.class_2498;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_6019;

public class FableBlocks {

  /**
   * Returns a function for method_9631 that yields litLevel when the state's
   * class_2741.field_12548 value is true and 0 otherwise. So DIAMOND_FURNACE gives 13 and
   * ORKUS_ALTAR gives 4, but only while that value is true.
   */
  private static ToIntFunction<class_2680> createLightLevelFromLitBlockState(int litLevel) {
    return state -> state.method_11654(class_2741.field_12548) ? litLevel : 0;
  }

  /**
   * All four ores share class_6019.method_35017(2, 5) and differ only in the block they copy and
   * their method_9629 values.
   */
  public static final class_2248 CITRIN_ORE = new class_2431(FabricBlockSettings.method_9630(class_2246.field_10340)
      .method_9629(4.5f, 5f).method_29292(),
      class_6019.method_35017(2, 5));

  public static final class_2248 CITRIN_BLOCK = new class_2248(FabricBlockSettings.method_9630(class_2246.field_10085)
      .method_9629(4.5f, 6f).method_9626(class_2498.field_11533).method_29292());

  /**
   * Both deepslate ores copy class_2246.field_28888 and add class_2498.field_29033, while the
   * other two ores add no method_9626 call.
   */
  public static final class_2248 DEEPSLATE_CITRIN_ORE = new class_2431(
      FabricBlockSettings.method_9630(class_2246.field_28888).method_9626(class_2498.field_29033)
          .method_9629(4.5f, 5f).method_29292(),
      class_6019.method_35017(2, 5));

  public static final class_2248 NETHER_ORE = new class_2431(FabricBlockSettings.method_9630(class_2246.field_10515)
      .method_9629(4.5f, 6f).method_29292(),
      class_6019.method_35017(2, 5));

  public static final class_2248 NETHER_BLOCK = new class_2248(FabricBlockSettings.method_9630(class_2246.field_10085)
      .method_9629(5f, 6f).method_9626(class_2498.field_11533).method_29292());

  public static final class_2248 TITAN_ORE = new class_2431(FabricBlockSettings.method_9630(class_2246.field_10340)
      .method_9629(10f, 7f).method_29292(),
      class_6019.method_35017(2, 5));

  public static final class_2248 TITAN_BLOCK = new class_2248(FabricBlockSettings.method_9630(class_2246.field_10201)
      .method_9629(12f, 7f).method_9626(class_2498.field_11533).method_29292());

  public static final class_2248 DEEPSLATE_TITAN_ORE = new class_2431(
      FabricBlockSettings.method_9630(class_2246.field_28888).method_9626(class_2498.field_29033)
          .method_9629(8.5f, 7f).method_29292(),
      class_6019.method_35017(2, 5));

  /**
   * The only block here built without method_29292.
   */
  public static final class_2248 OGER_STATUE = new OgerBlock(FabricBlockSettings.method_9630(class_2246.field_10446)
      .method_9629(0.5f, 4f).method_9626(class_2498.field_11543));

  /**
   * Uses 13 for createLightLevelFromLitBlockState, the highest value used in this class.
   */
  public static final class_2248 DIAMOND_FURNACE = new DiamondFurnaceBlock(
      FabricBlockSettings.method_9630(class_2246.field_10201).method_9626(class_2498.field_11533).method_9629(3.5f, 9f)
          .method_29292().method_9631(createLightLevelFromLitBlockState(13)));

  public static final class_2248 ORKUS_ALTAR = new OrkusBlock(
      FabricBlockSettings.method_9630(class_2246.field_22108).method_9626(class_2498.field_11533)
          .method_9626(class_2498.field_22150).method_9629(5.5f, 12f).method_29292()
          .method_9631(createLightLevelFromLitBlockState(4)));

  public static final class_2248 FABLE_GRAIL = new FableGrail(
      FabricBlockSettings.method_9630(class_2246.field_10085).method_9626(class_2498.field_11533).method_9629(5.5f,
          12f).method_29292());

}
