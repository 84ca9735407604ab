/*
 * Keeps experience points in the item's damage value, where the points held equal max damage minus
 * damage. A freshly crafted orb is set fully damaged, so it holds none. Each use either empties a
 * non-empty orb into the player or draws the player's points into an empty one, up to max damage.
 * The helpers below turn levels and progress into total points.
 */
package dev.fable.fablemod.items;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SoulOrbItem extends Item {

    public SoulOrbItem(Item.Properties settings){
        super(settings);
    }

    @Override
    public void onCraftedBy(ItemStack stack, Player player) {
        super.onCraftedBy(stack, player);

        stack.setDamageValue(stack.getMaxDamage());
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {

        // total experience points of the player
        int xp = this.getExpPointsFromLevels(user.experienceLevel) + (int) (user.experienceProgress * this.getExpPointsToLevelUp(user.experienceLevel));

        ItemStack itemStack = user.getItemInHand(hand);

        // if soul orb holds xp, give all of it to the player
        if (itemStack.getDamageValue() < itemStack.getMaxDamage()) {
            int tempXp = itemStack.getMaxDamage() - itemStack.getDamageValue(); // xp that can be gained

            // player absorbs orb
            user.giveExperiencePoints(tempXp);

            tempXp = 0;

            // the orb is now empty
            itemStack.setDamageValue(itemStack.getMaxDamage());
        }
        // if all of the player's xp fits into the orb, store it
        else if (xp <= itemStack.getMaxDamage()) {
            // Damage becomes max minus the points stored, and the negative amount given takes
            // those points from the player.
            itemStack.setDamageValue(itemStack.getMaxDamage() - xp);
            user.giveExperiencePoints(-xp);
        }
        // otherwise fill the orb completely with the player's xp
        else {
            // Damage 0 means the orb is full. Only max damage points are taken, and the rest stay
            // with the player.
            itemStack.setDamageValue(0);
            user.giveExperiencePoints(-(itemStack.getMaxDamage()));
        }


        return super.use(world, user, hand);
    }

    public boolean isEnchantable(ItemStack stack) {
        return false;
    }

    public boolean isValidRepairItem(ItemStack stack, ItemStack ingredient) {
        return false;
    }


    // HELPER FUNCTIONS FOR DETERMINING EXPERIENCE LEVELS
    public int getExpPointsFromLevels(int level) {
        // Total points for a whole level, worked out in three ranges: level 16 gives 352, level 17
        // gives 394 and level 32 gives 1628. Negative levels give 0.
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
        // In the first branch, 352 points gives sqrt(361) - 3 = 16. Negative points give 0.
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
        // Points from a level to the next: level 15 needs 37, level 16 needs 42 and level 31 needs
        // 121. Negative levels give 0.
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
