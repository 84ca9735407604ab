// Stand-in for Minecraft's net.minecraft.world.item.component.ResolvableProfile: the player profile a player head shows. Not the real implementation.
package net.minecraft.world.item.component;

import com.mojang.authlib.GameProfile;

public record ResolvableProfile(GameProfile gameProfile) {
    public static ResolvableProfile createResolved(GameProfile profile) {
        return new ResolvableProfile(profile);
    }
}
