/*
 * Throws a new CitrinStarEntity on each use. The entity is given the held stack, launched from the
 * user's facing and added to the world. A sound then plays at the user's position, and one item is
 * taken from the stack unless method_7337 is true.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entities.CitrinStarEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class CitrinStarItem extends class_1792 {

    public CitrinStarItem(class_1792.class_1793 settings){
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        CitrinStarEntity citrinStarEntity = new CitrinStarEntity(world, user);
        // The entity receives the stack before its count is reduced below.
        citrinStarEntity.method_16940(itemStack);
        // Aims along the user's method_36455 and method_36454, the same call MultiBowItem uses,
        // but with fixed -2.0F, 2.0F and 1.0F for the rest.
        citrinStarEntity.method_24919(user, user.method_36455(), user.method_36454(), -2.0F, 2.0F, 1.0F);
        world.method_8649(citrinStarEntity);
        user.method_6104(hand);
        world.method_8396(user, user.method_24515(), class_3417.field_14702, class_3419.field_15248, 1.0F, 1.0F);
        if (!user.method_7337()) {
            itemStack.method_7934(1);
        }
        // The throw is reported as taken (the hand was swung above), so the other hand is not used
        // as well.
        return class_1271.method_22428(itemStack);
    }
}
