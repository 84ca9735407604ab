package dev.fable.fablemod.blocks;

import dev.fable.fablemod.events.sound.FableSounds;

import java.util.Random;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_3419;
import net.minecraft.class_7102;

public class OgerBlockItem extends class_1747 {

    public OgerBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }

    /**
     * Only a class_7102 target plays the sound, at that entity's position. In every case the call
     * falls through to the inherited handling and returns its result.
     */
    @Override
    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) {
        class_1937 world = user.method_37908();
        if(entity instanceof class_7102) {
            world.method_8396(user, entity.method_24515(), FableSounds.A_FROSCH, class_3419.field_15254,1f,1f);
        }
        return super.method_7847(stack, user, entity, hand);};

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {

        // Plays one of seven random sounds and puts the item on cooldown
        Random random = new Random();
        // nextInt(7) returns 0 to 6, one value per case, so the default branch never runs.
        int bool = random.nextInt(7);

        switch (bool) {
            case 0:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_1, class_3419.field_15254, 1f, 1f);
                // 20 ticks is one second. Each case sets its own cooldown, so a new case must set
                // it too or it will have no cooldown.
                user.method_7357().method_7906(this, 20);
                break;
            case 1:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_2, class_3419.field_15254, 1f, 1f);
                user.method_7357().method_7906(this, 20);
                break;
            case 2:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_3, class_3419.field_15254, 1f, 1f);
                user.method_7357().method_7906(this, 20);
                break;
            case 3:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_4, class_3419.field_15254, 1f, 1f);
                user.method_7357().method_7906(this, 20);
                break;
            case 4:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_5, class_3419.field_15254, 1f, 1f);
                user.method_7357().method_7906(this, 20);
                break;
            case 5:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_6, class_3419.field_15254, 1f, 1f);
                user.method_7357().method_7906(this, 20);
                break;
            case 6:
                world.method_8396(user, user.method_24515(), FableSounds.RAINER_7, class_3419.field_15254, 1f, 1f);
                user.method_7357().method_7906(this, 20);
                break;
            default:
        }

        // The inherited result is returned after the sound and cooldown, so both happen whatever
        // that result is.
        return super.method_7836(world, user, hand);
    }
}
