/*
 * Declares the mod's block constants as static finals, each built once when the class loads. Every
 * constant takes a settings object that is copied by FabricBlockSettings.method_9630 from an
 * existing class_2246 field and adjusted by chained calls. That object is passed into a
 * class_2431, a class_2248 or one of the mod's own block classes. The private helper gives two
 * constants a function of block state.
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
    // light level is litLevel while the block state is lit, otherwise 0
    private static ToIntFunction<class_2680> createLightLevelFromLitBlockState(int litLevel) {
        // The lambda reads the boolean property class_2741.field_12548 from the state through
        // method_11654. With litLevel 13, as DIAMOND_FURNACE passes, a state where the property is
        // true yields 13 and any other state yields 0.
        return (state) -> state.method_11654(class_2741.field_12548) ? litLevel : 0;
    }

    /**
     * Each of the five class_2431 constants passes the same (2, 5) pair through
     * class_6019.method_35017. They differ in the copied block, the method_9629 numbers and, for
     * deepslate, one method_9626 call.
     */
    public static final class_2248 CITRIN_ORE = new class_2431(class_6019.method_35017(2, 5), FabricBlockSettings.method_9630(class_2246.field_10340)
            .method_9629(4.5F, 5f)
            .method_29292());
    public static final class_2248 CITRIN_BLOCK = new class_2248((FabricBlockSettings.method_9630(class_2246.field_10085)
            .method_9629(4.5F, 6f)
            .method_9626(class_2498.field_11533)
            .method_29292()));
    /**
     * The deepslate variants copy class_2246.field_28888 in place of field_10340 and also pass
     * class_2498.field_29033 to method_9626.
     */
    public static final class_2248 DEEPSLATE_CITRIN_ORE = new class_2431(class_6019.method_35017(2, 5), FabricBlockSettings.method_9630(class_2246.field_28888)
            .method_9626(class_2498.field_29033)
            .method_9629(4.5F, 5f)
            .method_29292());

    public static final class_2248 NETHER_ORE = new class_2431(class_6019.method_35017(2, 5), FabricBlockSettings.method_9630(class_2246.field_10515)
            .method_9629(4.5F, 6f)
            .method_29292());
    public static final class_2248 NETHER_BLOCK = new class_2248((FabricBlockSettings.method_9630(class_2246.field_10085)
            .method_9629(5f, 6f)
            .method_9626(class_2498.field_11533)
            .method_29292()));

    public static final class_2248 TITAN_ORE = new class_2431(class_6019.method_35017(2, 5), FabricBlockSettings.method_9630(class_2246.field_10340)
            .method_9629(10f, 7f)
            .method_29292());
    public static final class_2248 TITAN_BLOCK = new class_2248((FabricBlockSettings.method_9630(class_2246.field_10201)
            .method_9629(12f, 7f)
            .method_9626(class_2498.field_11533)
            .method_29292()));
    public static final class_2248 DEEPSLATE_TITAN_ORE = new class_2431(class_6019.method_35017(2, 5), FabricBlockSettings.method_9630(class_2246.field_28888)
            .method_9626(class_2498.field_29033)
            .method_9629(8.5f, 7f)
            .method_29292());

    /**
     * OGER_STATUE is the only constant whose chain never calls method_29292.
     */
    public static final class_2248 OGER_STATUE = new OgerBlock( FabricBlockSettings.method_9630(class_2246.field_10446)
            .method_9629(.5f, 4f)
            .method_9626(class_2498.field_11543));

    /**
     * DIAMOND_FURNACE and ORKUS_ALTAR alone pass the helper's function to method_9631, giving 13
     * and 4 respectively while the property is true.
     */
    public static final class_2248 DIAMOND_FURNACE = new DiamondFurnaceBlock( FabricBlockSettings.method_9630(class_2246.field_10201)
            .method_9626(class_2498.field_11533)
            .method_9629(3.5f, 9f)
            .method_29292().method_9631(createLightLevelFromLitBlockState(13)));

    public static final class_2248 ORKUS_ALTAR = new OrkusBlock( FabricBlockSettings.method_9630(class_2246.field_22108)
            .method_9626(class_2498.field_11533).method_9626(class_2498.field_22150)
            .method_9629(5.5f, 12f)
            .method_29292().method_9631(createLightLevelFromLitBlockState(4)));

    /**
     * Uses the same method_9629 pair (5.5, 12) as ORKUS_ALTAR but copies class_2246.field_10085,
     * like CITRIN_BLOCK and NETHER_BLOCK.
     */
    public static final class_2248 FABLE_GRAIL = new FableGrail(FabricBlockSettings.method_9630(class_2246.field_10085)
            .method_9626(class_2498.field_11533)
            .method_9629(5.5f, 12f)
            .method_29292());
}
