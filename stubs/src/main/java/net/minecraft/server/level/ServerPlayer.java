// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: a player on the server, with its connection, game mode, opened menus, death and respawn copy (restoreFrom). Not the real implementation.
package net.minecraft.server.level;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.gamerules.GameRules;

import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection;
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private int containerCounter;

    public ServerPlayer(ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    @Override
    public ServerLevel level() {
        return (ServerLevel) super.level();
    }

    public GameType gameMode() {
        return gameType;
    }

    public boolean setGameMode(GameType gameMode) {
        // Unlike the game, this stub sends no game-mode change to the player's connection.
        if (this.gameType == gameMode) {
            return false;
        }
        this.gameType = gameMode;
        gameMode.updatePlayerAbilities(getAbilities());
        return true;
    }

    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this);
    }

    /** Opens the provider's menu under the next container id; an open menu is closed first. */
    @Override
    public OptionalInt openMenu(@Nullable MenuProvider provider) {
        if (provider == null) {
            return OptionalInt.empty();
        }
        closeContainer();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, getInventory(), this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        // The game also sends the open-screen packet and sets up the menu's syncing here; this
        // stub sends nothing.
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    /** Dying closes the open menu first. */
    @Override
    public void die(DamageSource source) {
        closeContainer();
        super.die(source);
    }

    /**
     * Copies the old player into this new one (respawn, or alive = true when changing dimension):
     * the game mode always; inventory and experience when alive, under keepInventory, or for a
     * spectator; health when alive.
     */
    public void restoreFrom(ServerPlayer oldPlayer, boolean alive) {
        setGameMode(oldPlayer.gameMode());
        if (alive || level().getGameRules().get(GameRules.KEEP_INVENTORY) || oldPlayer.isSpectator()) {
            getInventory().replaceWith(oldPlayer.getInventory());
            experienceLevel = oldPlayer.experienceLevel;
            totalExperience = oldPlayer.totalExperience;
            experienceProgress = oldPlayer.experienceProgress;
        }
        if (alive) {
            setHealth(oldPlayer.getHealth());
        }
    }
}
