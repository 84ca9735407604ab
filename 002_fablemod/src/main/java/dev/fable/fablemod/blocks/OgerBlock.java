package dev.fable.fablemod.blocks;

import java.util.stream.Stream;

import net.minecraft.class_1750;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_247;
import net.minecraft.class_2470;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2753;
import net.minecraft.class_3726;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;

/**
 * Four-way facing block whose shape follows its facing. Each shape table holds the same model
 * turned to one horizontal direction.
 */
public class OgerBlock extends class_2248 {
    public OgerBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    /**
     * Rotation changes only the facing property, so structure rotation turns the block in place.
     */
    @Override
    public class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(class_2741.field_12481, rotation.method_10503(state.method_11654(class_2741.field_12481)));
    }

    @Override
    public class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation that takes the current facing to its mirrored
        // facing, so only the facing property changes.
        return state.method_26186(mirror.method_10345(state.method_11654(class_2741.field_12481)));
    }

    // Places the block facing towards the player
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        return this.method_9564().method_11657(class_2741.field_12481, ctx.method_8042().method_10153());
    }

    /**
     * Registers the facing property on the block's states. Every facing read and write in this
     * class depends on it being added here.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(class_2741.field_12481);
    }

    public static final class_2753 FACING = class_2753.method_11845("facing",
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);

    /**
     * Box coordinates are in sixteenths of a block (0 to 16). The boxes are OR-merged into one
     * shape once, when the class loads, not on each query. The stream is never empty, so get()
     * always has a value.
     */
    private static final class_265 SHAPE_N = Stream.of(
            method_9541(7, 8, 3, 9, 9, 4),
            method_9541(9, 8, 3, 12, 10, 4),
            method_9541(4, 8, 3, 7, 10, 4),
            method_9541(13, 3, 6, 16, 5, 10),
            method_9541(0, 3, 6, 3, 5, 10),
            method_9541(13, 5, 6, 16, 9, 10),
            method_9541(0, 5, 6, 3, 9, 10),
            method_9541(9, 1, 7, 11, 2, 9),
            method_9541(5, 1, 7, 7, 2, 9),
            method_9541(5, 0, 5, 7, 1, 9),
            method_9541(9, 0, 5, 11, 1, 9),
            method_9541(3, 2, 3, 13, 8, 13),
            method_9541(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return class_259.method_1072(v1, v2, class_247.field_1366);}).get();
    /**
     * Each box is the matching SHAPE_N box turned a quarter turn: new x = 16 - old z, new z = old
     * x. For example, (7,8,3,9,9,4) becomes (12,8,7,13,9,9). The last two boxes are centred, so
     * they are the same in all four tables. Changing one table means changing all four.
     */
    private static final class_265 SHAPE_E = Stream.of(
            method_9541(12, 8, 7, 13, 9, 9),
            method_9541(12, 8, 9, 13, 10, 12),
            method_9541(12, 8, 4, 13, 10, 7),
            method_9541(6, 3, 13, 10, 5, 16),
            method_9541(6, 3, 0, 10, 5, 3),
            method_9541(6, 5, 13, 10, 9, 16),
            method_9541(6, 5, 0, 10, 9, 3),
            method_9541(7, 1, 9, 9, 2, 11),
            method_9541(7, 1, 5, 9, 2, 7),
            method_9541(7, 0, 5, 11, 1, 7),
            method_9541(7, 0, 9, 11, 1, 11),
            method_9541(3, 2, 3, 13, 8, 13),
            method_9541(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return class_259.method_1072(v1, v2, class_247.field_1366);}).get();
    /**
     * South is the half turn: x and z each become 16 minus their old value, so (7,8,3,9,9,4)
     * becomes (7,8,12,9,9,13).
     */
    private static final class_265 SHAPE_S = Stream.of(
            method_9541(7, 8, 12, 9, 9, 13),
            method_9541(4, 8, 12, 7, 10, 13),
            method_9541(9, 8, 12, 12, 10, 13),
            method_9541(0, 3, 6, 3, 5, 10),
            method_9541(13, 3, 6, 16, 5, 10),
            method_9541(0, 5, 6, 3, 9, 10),
            method_9541(13, 5, 6, 16, 9, 10),
            method_9541(5, 1, 7, 7, 2, 9),
            method_9541(9, 1, 7, 11, 2, 9),
            method_9541(9, 0, 7, 11, 1, 11),
            method_9541(5, 0, 7, 7, 1, 11),
            method_9541(3, 2, 3, 13, 8, 13),
            method_9541(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return class_259.method_1072(v1, v2, class_247.field_1366);}).get();
    /**
     * West is the other quarter turn: new x = old z, new z = 16 - old x, so (7,8,3,9,9,4) becomes
     * (3,8,7,4,9,9).
     */
    private static final class_265 SHAPE_W = Stream.of(
            method_9541(3, 8, 7, 4, 9, 9),
            method_9541(3, 8, 4, 4, 10, 7),
            method_9541(3, 8, 9, 4, 10, 12),
            method_9541(6, 3, 0, 10, 5, 3),
            method_9541(6, 3, 13, 10, 5, 16),
            method_9541(6, 5, 0, 10, 9, 3),
            method_9541(6, 5, 13, 10, 9, 16),
            method_9541(7, 1, 5, 9, 2, 7),
            method_9541(7, 1, 9, 9, 2, 11),
            method_9541(5, 0, 9, 9, 1, 11),
            method_9541(5, 0, 5, 9, 1, 7),
            method_9541(3, 2, 3, 13, 8, 13),
            method_9541(4, 8, 4, 12, 16, 12)
    ).reduce((v1, v2) -> {return class_259.method_1072(v1, v2, class_247.field_1366);}).get();
    /**
     * The six shape queries below all use this same facing switch and return the same table. Keep
     * them in step so that outline, collision and culling agree. The property only holds
     * horizontal directions, so the default branch only ever serves north.
     */
    @Override
    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034:
                return SHAPE_E;
            case field_11035:
                return SHAPE_S;
            case field_11039:
                return SHAPE_W;
            case field_11043: default:
                return SHAPE_N;
        }
    }
    @Override
    public class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034:
                return SHAPE_E;
            case field_11035:
                return SHAPE_S;
            case field_11039:
                return SHAPE_W;
            case field_11043: default:
                return SHAPE_N;
        }
    }
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034:
                return SHAPE_E;
            case field_11035:
                return SHAPE_S;
            case field_11039:
                return SHAPE_W;
            case field_11043: default:
                return SHAPE_N;
        }
    }
    @Override
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034:
                return SHAPE_E;
            case field_11035:
                return SHAPE_S;
            case field_11039:
                return SHAPE_W;
            case field_11043: default:
                return SHAPE_N;
        }
    }
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034:
                return SHAPE_E;
            case field_11035:
                return SHAPE_S;
            case field_11039:
                return SHAPE_W;
            case field_11043: default:
                return SHAPE_N;
        }
    }
    @Override
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        switch (state.method_11654(class_2741.field_12481)) {
            case field_11034:
                return SHAPE_E;
            case field_11035:
                return SHAPE_S;
            case field_11039:
                return SHAPE_W;
            case field_11043: default:
                return SHAPE_N;
        }
    }

}
