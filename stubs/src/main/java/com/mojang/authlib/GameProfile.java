// Stand-in for authlib's com.mojang.authlib.GameProfile: a player's UUID and name. Not the real implementation.
package com.mojang.authlib;

import java.util.UUID;

public record GameProfile(UUID id, String name) {
}
