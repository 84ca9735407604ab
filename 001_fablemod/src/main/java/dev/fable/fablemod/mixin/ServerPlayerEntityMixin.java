/*
 * Hooks a server player's respawn copy and death. At the head of restoreFrom, soul-bound stacks
 * are copied from the old player before vanilla's own copying runs. After vanilla death handling,
 * die may drop a head of the player with an expiration time for DecayingHead.
 */
package dev.fable.fablemod.mixin;

import dev.fable.fablemod.entries.FableDataComponentTypes;
import dev.fable.fablemod.entries.FableEnchantments;
import dev.fable.fablemod.entries.gamerules.FableGameRules;
import dev.fable.fablemod.util.BetterEnchantmentHelper;
import dev.fable.fablemod.util.DecayingHead;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ResolvableProfile;
import net.minecraft.world.level.gamerules.GameRules;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The ServerPlayerEntity mixin
 * Contains helper mixins for soulbound enchantment as well as the decaying head item
 */
@Mixin(ServerPlayer.class)
public abstract class ServerPlayerEntityMixin {

    /**
     * Shadows ServerPlayer's level(), so the die hook can read game rules without a cast.
     */
    @Shadow public abstract ServerLevel level();

    /**
     * Overly simple mixin to allow the soulbound enchantment to work.
     */
    @Inject(method = "restoreFrom", at = @At(value = "HEAD"))
    private void carryOverSoulBoundItems(ServerPlayer oldPlayer, boolean alive, CallbackInfo ci) {
        final ServerPlayer newPlayer = (ServerPlayer) (Object) this;

        final Inventory oldInv = oldPlayer.getInventory();
        // Soul-bound copying is needed only when keepInventory is off, and spectators are skipped.
        if (!newPlayer.level().getGameRules().get(GameRules.KEEP_INVENTORY) && !oldPlayer.isSpectator()) {
            for (int i = 0; i < oldInv.getContainerSize(); i++) {
                final ItemStack stack = oldInv.getItem(i);
                if (BetterEnchantmentHelper.hasThisEnchantment(FableEnchantments.SOUL_BOUND, stack)) {
                    // Uses the same index in the new inventory, so each soul-bound item returns to
                    // the slot it held; copy() keeps the two players from sharing one stack
                    // object.
                    newPlayer.getInventory().setItem(i, stack.copy());
                }
            }
        }
    }
    
    @Inject(method = "die", at = @At(value = "TAIL"))
    private void dropPlayerHeadsIfEnabled(DamageSource damageSource, CallbackInfo ci) {
        if (this.level().getGameRules().get(FableGameRules.DROP_PLAYER_HEADS_ON_DEATH)) {
            final ServerPlayer player = (ServerPlayer) (Object) this;
            
            final ItemStack playerHead = new ItemStack(Items.PLAYER_HEAD);
            // The profile component makes the head show this player's skin.
            playerHead.set(DataComponents.PROFILE, ResolvableProfile.createResolved(player.getGameProfile()));
            // A negative decay time leaves the head with no mark; otherwise the mark is game time
            // plus decay ticks, e.g. 24000 + 6000 = 30000.
            if (DecayingHead.getDecayTimeInTicks(this.level()) >= 0) {
                playerHead.set(FableDataComponentTypes.DECAYING_HEAD_EXPIRATION_MARK,
                    player.level().getGameTime() + DecayingHead.getDecayTimeInTicks(this.level()));
            }
            
            // Spawned at the player's position with velocity (0, 1, 0), so the head pops upward.
            player.level().addFreshEntity(new ItemEntity(
                player.level(), player.getX(), player.getY(), player.getZ(), playerHead, 0, 1, 0
            ));
        }
    }
}
