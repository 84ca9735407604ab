// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext: an item used on a block: who, with which hand and stack,
// and the block hit. Not the real implementation.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

/**
 * Bundles the level, the optional player, the hand, the held stack and the block hit for an item
 * used on a block. Unlike Minecraft's UseOnContext, this stub offers no clicked face, click
 * location or secondary-use check: only the hit's block position.
 */
public class UseOnContext {
    private final Level level;
    @Nullable
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;

    public UseOnContext(Player player, InteractionHand hand, BlockHitResult hitResult) {
        this(player.level(), player, hand, player.getItemInHand(hand), hitResult);
    }

    protected UseOnContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.hitResult = hitResult;
    }

    public Level getLevel() {
        return this.level;
    }

    @Nullable
    public Player getPlayer() {
        return this.player;
    }

    public InteractionHand getHand() {
        return this.hand;
    }

    public ItemStack getItemInHand() {
        return this.itemStack;
    }

    public BlockPos getClickedPos() {
        return this.hitResult.getBlockPos();
    }

    protected BlockHitResult getHitResult() {
        return this.hitResult;
    }

    /** The horizontal direction the player faces (yaw 0 = south, 90 = west, 180 = north, 270 = east); north without a player. */
    public Direction getHorizontalDirection() {
        if (this.player == null) {
            return Direction.NORTH;
        }
        return switch ((int) Math.floor(this.player.getYRot() / 90.0 + 0.5) & 3) {
            case 0 -> Direction.SOUTH;
            case 1 -> Direction.WEST;
            case 2 -> Direction.NORTH;
            default -> Direction.EAST;
        };
    }
}
