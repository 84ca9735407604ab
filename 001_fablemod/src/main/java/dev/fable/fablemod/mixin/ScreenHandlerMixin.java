/*
 * Before the server handles a container click, turns expired decaying heads into zombie heads.
 * This covers both the stack on the cursor and the clicked slot's stack, so the click then acts on
 * the replaced items.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.util.DecayingHead;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerInput;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public class ScreenHandlerMixin {
    @Inject(method = "doClick", at = @At(value = "HEAD"))
    private void decayBeforeSlotUse(
        int slotIndex,
        int buttonNum,
        ContainerInput containerInput,
        Player player,
        CallbackInfo ci
    ) {
        // Client clicks return at once, and the check needs the player's ServerLevel.
        if (!(player instanceof ServerPlayer)) return;
        
        final AbstractContainerMenu self = (AbstractContainerMenu) (Object) this;
        final ServerLevel world = ((ServerPlayer) player).level();

        if (DecayingHead.checkIfShouldDecay(self.getCarried(), world)) {
            self.setCarried(new ItemStack(Items.ZOMBIE_HEAD, self.getCarried().getCount()));
        }

        // Skips indices outside the slot list, such as negative ones for clicks that hit no slot.
        if (!(slotIndex < 0 || slotIndex >= self.slots.size())) {
            final Slot slot = self.slots.get(slotIndex);
            if (DecayingHead.checkIfShouldDecay(slot.getItem(), world)) {
                // The new zombie head keeps only the count; no components of the old stack carry
                // over.
                slot.setByPlayer(new ItemStack(Items.ZOMBIE_HEAD, slot.getItem().getCount()));
            }
        }
    }
}
