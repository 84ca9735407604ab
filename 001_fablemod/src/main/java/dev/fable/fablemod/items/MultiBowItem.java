/*
 * Bow that fires up to its level in arrows on one release, fanned out in pitch. releaseUsing
 * checks the draw, counts arrows from the player's ammo stack or takes the level in creative,
 * builds each arrow through createArrow, then aims them, spends ammo and durability and plays the
 * shot sound. The Focus enchantment narrows the spread through getFocusModifier, cuts the volley
 * to one arrow and sets a damage multiplier, while the inaccuracy curse widens the spread.
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.util.BetterEnchantmentHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

public class MultiBowItem extends BowItem {
    /**
     * Maximum arrows per release; creative players always fire this many, since their ammo counts
     * as this amount.
     */
    private final int level;

    public MultiBowItem(Properties settings, int level) {
        super(settings.enchantable(18));
        this.level = level;
    }

    /**
     * Each early exit returns false, which reports that the release did nothing; users that are
     * not players never fire.
     */
    public boolean releaseUsing(ItemStack stack, Level world, LivingEntity user, int remainingUseTicks) {
        if (!(user instanceof Player player)) return false;

        boolean flame = BetterEnchantmentHelper.getLevel(Enchantments.FLAME, stack) > 0;

        boolean creative = player.getAbilities().instabuild;
        ItemStack arrowStack = player.getProjectile(stack);

        // Without ammo only creative players may shoot; they get a plain arrow stack that belongs
        // to no inventory.
        if (arrowStack.isEmpty() && !creative) return false;
        if (arrowStack.isEmpty()) arrowStack = new ItemStack(Items.ARROW);

        // Charge is the number of ticks the bow was drawn; getPowerForTime turns it into a 0 to 1
        // pull, and anything under 0.1 fires nothing.
        int charge = this.getUseDuration(stack, user) - remainingUseTicks;
        float pull = BowItem.getPowerForTime(charge);
        if (pull < 0.1f) return false;

        int availableArrows = creative ? this.level : arrowStack.getCount();
        // Only the one stack that getProjectile chose is counted: level 3 with 2 arrows in it
        // fires 2, with 10 arrows it fires 3.
        int arrowCount = Math.min(availableArrows, this.level);

        if (arrowCount <= 0) return false;

        if (!world.isClientSide() && world instanceof ServerLevel serverWorld) {
            List<AbstractArrow> arrows = new ArrayList<>();
            // Inaccuracy is 1 minus the modifier: no enchantments give 1, Focus 3 gives 0, curse
            // level 3 alone gives 3.
            float focusModifier = getFocusModifier(stack);
            float inaccuracy = 1f - focusModifier;
            // Any Focus level cuts the volley to one arrow, and this reduced count is also what
            // ammo and durability are charged.
            if(BetterEnchantmentHelper.getLevel(FableEnchantments.FOCUS, stack) > 0) {
                arrowCount = 1;
            }

            for (int i = 0; i < arrowCount; i++) {
                AbstractArrow arrow = this.createArrow(serverWorld, arrowStack, player, stack, pull, focusModifier);
                if (flame) {
                    arrow.igniteForSeconds(62);
                }
                if (arrow != null) {
                    // Creative shots use no ammo, so none of their arrows can be picked up.
                    if (creative) {
                        arrow.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
                    }
                    arrows.add(arrow);
                }
            }

            float pitchOffsetStep = 2.5f;
            for (int i = 0; i < arrows.size(); i++) {
                // Offsets are centered on the player's pitch: with 3 arrows they are -2.5, 0 and
                // +2.5 degrees, with 2 arrows -1.25 and +1.25.
                float pitchOffset = pitchOffsetStep * (i - (arrows.size() - 1) / 2.0f);
                // Speed is pull times 3, so a full draw shoots at 3.0.
                arrows.get(i).shootFromRotation(player, player.getXRot() + pitchOffset, player.getYRot(), 0.0f, pull * 3f, inaccuracy);
                serverWorld.addFreshEntity(arrows.get(i));
            }

            if (!creative) {
                // An emptied ammo stack is also removed from the inventory.
                arrowStack.shrink(arrowCount);
                if (arrowStack.isEmpty()) {
                    player.getInventory().removeItem(arrowStack);
                }
            }

            // Durability drops by one per arrow fired, so a full volley wears the bow faster than
            // a single shot.
            stack.hurtAndBreak(arrowCount, player, player.getUsedItemHand());

            world.playSound(null, player.getX(), player.getY(), player.getZ(),
                    SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (world.getRandom().nextFloat() * 0.4F + 1.2F) + pull * 0.5F);

            player.awardStat(Stats.ITEM_USED.get(this));
        }

        return true;
    }

    /**
     * Uses the ammo item's own arrow factory, falling back to the vanilla arrow item when the ammo
     * is not an ArrowItem, then sets the critical flag and the Focus multiplier.
     */
    private AbstractArrow createArrow(ServerLevel world, ItemStack arrowStack, LivingEntity shooter, ItemStack bow, float pull, float focusModifier) {
        ArrowItem arrowItem = (arrowStack.getItem() instanceof ArrowItem) ? (ArrowItem) arrowStack.getItem() : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = arrowItem.createArrow(world, arrowStack, shooter, bow);
        // Only a pull of exactly 1.0, a full draw, makes a critical arrow.
        if (pull == 1.0F) arrow.setCritArrow(true);
        int focus = BetterEnchantmentHelper.getLevel(FableEnchantments.FOCUS, bow);
        if(focus > 0) {

            // Focus levels 1 to 3 map to 1.1, 1.25 and 1.5; any higher level maps to 1, and the
            // value is passed to setBaseDamageFromMob.
            float multiplier = switch (focus) {
                case 1 -> 1.1f;
                case 2 -> 1.25f;
                case 3 -> 1.5f;
                default -> 1f;
            };
            arrow.setBaseDamageFromMob(multiplier);
        }
        return arrow;
    }

    /**
     * Adds Focus bonuses and curse penalties and clamps the sum to [-2, 1]; for example Focus 2
     * with curse 1 gives 0.5 - 0.5 = 0, so inaccuracy becomes 1. Levels above 3 add nothing.
     */
    private float getFocusModifier(ItemStack stack) {
        int focus = BetterEnchantmentHelper.getLevel(FableEnchantments.FOCUS, stack);
        int inaccuracy = BetterEnchantmentHelper.getLevel(FableEnchantments.INACCURACY_CURSE, stack);
        float modifier = 0.0f;

        // Focus positive modifier
        switch (focus) {
            case 1 -> modifier += 0.25f;
            case 2 -> modifier += 0.5f;
            case 3 -> modifier += 1f;
        }

        // Inaccuracy (negative modifier)
        switch (inaccuracy) {
            case 1 -> modifier -= 0.5f;
            case 2 -> modifier -= 1f;
            case 3 -> modifier -= 2f;
        }

        return Mth.clamp(modifier, -2.0f, 1.0f);
    }
}
