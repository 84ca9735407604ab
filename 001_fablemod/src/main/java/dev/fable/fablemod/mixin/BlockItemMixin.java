/*
 * Stops a decaying player head from being placed on the server. At the start of placeBlock,
 * placement returns false if a server player places the player head while the decay time from
 * DecayingHead is zero or more and the stack carries the expiration mark. The server then resends
 * the held stack so clients show it still in hand.
 */
package dev.fable.fablemod.mixin;

import com.mojang.datafixers.util.Pair;

import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.util.DecayingHead;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@SuppressWarnings("unused")
@Mixin(BlockItem.class)
public class BlockItemMixin {
    @Inject(method = "placeBlock", at = @At("HEAD"), cancellable = true)
    private void cancelPlayerHeadPlacementIfNeeded(BlockPlaceContext context, BlockState state, CallbackInfoReturnable<Boolean> cir) {
        BlockItem blockItem = ((BlockItem) (Object) this);
        ItemStack itemStack = context.getItemInHand();
        // A negative decay time turns the rule off; heads without the mark, other block items and
        // placements with no server player go on normally.
        if (context.getPlayer() instanceof ServerPlayer player && (blockItem.equals(Items.PLAYER_HEAD) && DecayingHead.getDecayTimeInTicks(player.level()) >= 0 && itemStack.get(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK) != null)) {
            cir.setReturnValue(false);
            cir.cancel();

            // Gets the player hand used to place the head
            ClientboundSetEquipmentPacket packet = new ClientboundSetEquipmentPacket(player.getId(), List.of(Pair.of(context.getHand().asEquipmentSlot(), itemStack.copy())));

            // Notifies the user and other players on the server
            player.sendSystemMessage(Component.nullToEmpty("§cA decaying head cannot be placed!"));
            // The packet goes to every player on the server, not only the placer, so the other
            // players' view of the hand is corrected too.
            for (ServerPlayer serverPlayer : player.level().getServer().getPlayerList().getPlayers()) {
                serverPlayer.connection.send(packet);
            }
        }
    }
}
