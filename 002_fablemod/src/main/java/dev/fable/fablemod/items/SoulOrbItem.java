package dev.fable.fablemod.items;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

public class SoulOrbItem extends class_1792 {

    public SoulOrbItem(class_1792.class_1793 settings){
        super(settings);
    }

    @Override
    public void method_7843(class_1799 stack, class_1937 world, class_1657 player) {
        super.method_7843(stack, world, player);

        // Stored xp equals the maximum minus the damage, so a new orb starts at full damage and
        // holds nothing.
        stack.method_7974(stack.method_7936());
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {

        // total experience points of the player
        int xp = this.getExpPointsFromLevels(user.field_7520) + (int) (user.field_7510 * this.getExpPointsToLevelUp(user.field_7520));

        class_1799 itemStack = user.method_5998(hand);

        // if soul orb holds xp, give all of it to the player
        if (itemStack.method_7919() < itemStack.method_7936()) {
            // Example: maximum 100 with damage 30 gives 70.
            int tempXp = itemStack.method_7936() - itemStack.method_7919(); // xp that can be gained

            // player absorbs orb
            user.method_7255(tempXp);

            tempXp = 0;

            // the orb is now empty
            itemStack.method_7974(itemStack.method_7936());
        }
        // if all of the player's xp fits into the orb, store it
        else if (xp <= itemStack.method_7936()) {
            // Damage becomes maximum - xp, so the orb then holds exactly the player's xp.
            itemStack.method_7974(itemStack.method_7936() - xp);
            user.method_7255(-xp);
        }
        // otherwise fill the orb completely with the player's xp
        else {
            // A damage of 0 means the orb is full.
            itemStack.method_7974(0);
            user.method_7255(-(itemStack.method_7936()));
        }


        return super.method_7836(world, user, hand);
    }

    @Override
    public boolean method_7870(class_1799 stack) {
        return false;
    }

    @Override
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return false;
    }


    // HELPER FUNCTIONS FOR DETERMINING EXPERIENCE LEVELS
    public int getExpPointsFromLevels(int level) {
        // Level 16 gives 256 + 96 = 352. Level 17 gives 722.5 - 688.5 + 360 = 394. Negative levels
        // give 0.
        if(level >= 0 && level < 17){
            return (level * level) + (6 * level);
        }
        else if (level > 16 && level < 32){
            return (int)((2.5 * level * level) - (40.5 * level) + 360);
        }
        else if (level >= 32){
            return (int)((4.5 * level * level) - (162.5 * level) + 2220.0);
        }
        else {
            return 0;
        }
    }

    public int getLevelsFromExpPoints (int xp){
        // The inverse of the first branch above: xp 352 gives sqrt(361) - 3 = 16.
        if(xp >= 0 && xp < 353){
            return (int)Math.sqrt(xp + 9) - 3;
        }
        else if (xp > 352 && xp < 1508) {
            return 8 + (int)(Math.sqrt(0.4 * ((double) xp - 195.975)));
        }
        else if (xp > 1507){
            return 18 + (int)Math.sqrt(0.2222222222222222 * ((double) xp - 752.9861111111111));
        }
        else {
            return 0;
        }
    }

    public int getExpPointsToLevelUp (int level) {
        // Level 15 needs 37, level 16 needs 42. Negative levels give 0.
        if(level >= 0 && level < 16){
            return (2 * level) + 7;
        }
        else if (level > 15 && level < 31){
            return (5 * level) - 38;
        }
        else if (level > 30){
            return (9 * level) - 158;
        }
        else {
            return 0;
        }
    }
}
