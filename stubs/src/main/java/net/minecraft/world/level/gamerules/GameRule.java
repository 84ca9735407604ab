// Stand-in for Minecraft's net.minecraft.world.level.gamerules.GameRule: a game rule's id and default value (values live in GameRules). Not the real implementation.
package net.minecraft.world.level.gamerules;

import net.minecraft.resources.Identifier;

public final class GameRule<T> {
    private final Identifier id;
    private final T defaultValue;

    GameRule(Identifier id, T defaultValue) {
        this.id = id;
        this.defaultValue = defaultValue;
    }

    public T defaultValue() {
        return this.defaultValue;
    }
}
