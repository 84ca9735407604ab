package dev.fable.fablemod.blocks;

import dev.fable.fablemod.blocks.entity.FableBlockEntities;
import dev.fable.fablemod.blocks.entity.OrkusBlockEntity;
import dev.fable.fablemod.events.sound.FableSounds;

import java.util.stream.Stream;

import net.minecraft.class_1264;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_247;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Block with an inventory block entity and a LIT state that drives particles and sound.
 */
@SuppressWarnings("deprecation")
public class OrkusBlock extends class_2237 implements class_2343 {
    //Sets 'lit' state, adds SHAPE and adds particles to the block.
    public static final class_2746 LIT = class_2746.method_11825("lit");
    public OrkusBlock(class_4970.class_2251 settings) {
        super(settings);
        // Starts unlit, so a freshly placed block shows no particles and plays no ritual sound
        // until LIT is set.
        this.method_9590(this.field_10647.method_11664().method_11657(LIT, false));
    }
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(LIT);
    }
    /**
     * Display tick: on each call while lit, there is a 15% chance of the ritual sound. One
     * particle always rises from each top corner, 0.85 above the block's base, with upward speed
     * 0.2.
     */
    @Override
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
        if (state.method_11654(LIT)) {
            double x = pos.method_10263();
            double y = pos.method_10264() + 0.85;
            double z = pos.method_10260();
            if (random.method_43058() < 0.15) {
                // The sound is local to this client, so each client rolls its own chance.
                world.method_8486(x, y, z, FableSounds.RITUAL, class_3419.field_15245, 1F, 1F, false);
            }
            world.method_8406(class_2398.field_11215, x, y, z, 0, 0.2, 0);
            world.method_8406(class_2398.field_11215, x + 1, y, z + 1, 0, 0.2, 0);
            world.method_8406(class_2398.field_11215, x + 1, y, z , 0, 0.2, 0);
            world.method_8406(class_2398.field_11215, x, y, z + 1, 0, 0.2, 0);

        }
    }
    /**
     * The shape is the same for every state, so one merged shape serves all six queries. Units are
     * sixteenths of a block.
     */
    private static final class_265 SHAPE = Stream.of(
            method_9541(14, 14, 14, 16, 16, 16),
            method_9541(14, 14, 0, 16, 16, 2),
            method_9541(0, 14, 14, 2, 16, 16),
            method_9541(0, 14, 0, 2, 16, 2),
            method_9541(2, 9, 2, 14, 11, 14),
            method_9541(1, 11, 1, 15, 15, 15),
            method_9541(6, 4, 6, 10, 9, 10),
            method_9541(4, 2, 4, 12, 4, 12),
            method_9541(1, 1, 1, 15, 2, 15),
            method_9541(0, 0, 0, 16, 1, 16)
    ).reduce((v1, v2) -> {return class_259.method_1072(v1, v2, class_247.field_1366);}).get();

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {return SHAPE;}
    @Override
    public class_265 method_25959(class_2680 state, class_1922 world, class_2338 pos) {return SHAPE;}
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {return SHAPE;}
    @Override
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {return SHAPE;}
    @Override
    public class_265 method_9571(class_2680 state, class_1922 world, class_2338 pos) {return SHAPE;}
    @Override
    public class_265 method_9584(class_2680 state, class_1922 world, class_2338 pos) {return SHAPE;}
    /**
     * The entity-block base class renders nothing by default. Returning this is what makes the
     * block model show.
     */
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    //Drops inventory items and updates comparators when the block is replaced
    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Toggling LIT replaces the state but keeps the same block. This check stops the inventory
        // from being dropped then. The contents are scattered before super removes the block
        // entity.
        if (state.method_26204() != newState.method_26204()) {
            class_2586 blockEntity = world.method_8321(pos);
            if (blockEntity instanceof OrkusBlockEntity) {
                class_1264.method_5451(world, pos, (OrkusBlockEntity) blockEntity);
                world.method_8455(pos,this);
            }

            super.method_9536(state, world, pos, newState, moved);
        }
    }

    //Right click opens up the inventory.
    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // The screen opens only on the server. The client does nothing here but returns the same
        // result.
        if (!world.field_9236) {
            class_3908 screenHandlerFactory = state.method_26196(world, pos);

            if (screenHandlerFactory != null) {
                //Opens up ORKUS screen.
                player.method_17355(screenHandlerFactory);
            }
        }

        return class_1269.field_5812;
    }

    @Nullable
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new OrkusBlockEntity(pos, state);
    }
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // The helper returns a ticker only when type is ORKUS_ALTAR, so the cast always holds.
        // There is no side check, so the tick runs on both client and server.
        return method_31618(type, FableBlockEntities.ORKUS_ALTAR, (world1, pos, state1, blockEntity) ->
                OrkusBlockEntity.tick(world1, pos, state1, (OrkusBlockEntity) blockEntity));
    }

}
