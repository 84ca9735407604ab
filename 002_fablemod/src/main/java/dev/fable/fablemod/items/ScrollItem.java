/*
 * Lets the item be held in continuous use. When use stops after at least ten seconds, it acts only
 * if isUnderground passes: it then sends the SCROLL_OF_ASCENSION message and sets a 400 cooldown,
 * and otherwise shows a refusal message. The time and place checks are worked out by the methods
 * below.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.networking.ModMessages;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

public class ScrollItem extends class_1792 {

    public ScrollItem(class_1792.class_1793 settings) {
        super(settings);
    }


    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts continuous use and returns the held stack through method_22428; the effect
        // happens only when use stops.
        user.method_6019(hand);
        class_1799 itemStack = user.method_5998(hand);
        return class_1271.method_22428(itemStack);

    }


    @Override
    public void method_7852(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // Elapsed seconds are method_7935 minus the ticks left, divided by 20. With 200 ticks gone
        // the result is 10 and the effect runs; with 199 nothing happens.
        float useProgressSeconds = ((stack.method_7935() - user.method_6014()) / 20F);


        if(useProgressSeconds >= 10) {
            user.method_24515();

            if (user instanceof class_1657) {
                if (this.isUnderground((class_1657) user)) {

                    // The packet is sent only from the client side in a client environment, so a
                    // single-player world sends it once. The 400 cooldown is set on either side.
                    if (world.field_9236 && FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                        ClientPlayNetworking.send(ModMessages.SCROLL_OF_ASCENSION, PacketByteBufs.create());}
                    ((class_1657) user).method_7357().method_7906(this, 400);
                }
                else {
                    user.method_43496(class_2561.method_30163("§cItem cannot be used here."));

                        }

                    }
        }
        super.method_7852(stack, world, user, remainingUseTicks);
    }

    public boolean isUnderground (class_1657 user){
        user.method_5770();
        // Tests the position from method_10084 of the player's block position. Its method_10264
        // must be under 50 and the dimension id must equal "minecraft:overworld", ignoring case,
        // so 49 passes and 50 fails.
        class_2338 blockPos = user.method_24515().method_10084();
        if (blockPos.method_10264() < 50 && user.method_37908().
                method_27983().method_29177().toString().equalsIgnoreCase("minecraft:overworld"))
            return true;
            else {
                return false;
        }
    }




    /**
     * Ticks divided by 20, capped at 20.0F; 500 ticks gives 25.0F, which is returned as 20.0F.
     */
    public float getUseProgress(int useTicks) {
        float f = (float)useTicks / 20.0F;

        if(f > 20.0F) {
            f = 20.0F;
        }
        return f;
    }


    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }
}
