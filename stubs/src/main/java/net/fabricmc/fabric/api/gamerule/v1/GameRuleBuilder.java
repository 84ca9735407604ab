// Stand-in for Fabric API's net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder: builds a game rule with its default value and makes it known to GameRules. Not the real implementation.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;
import net.minecraft.world.level.gamerules.GameRules;

public class GameRuleBuilder<T> {
    private final T defaultValue;

    private GameRuleBuilder(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static GameRuleBuilder<Integer> forInteger(int defaultValue) {
        return new GameRuleBuilder<>(defaultValue);
    }

    public static GameRuleBuilder<Boolean> forBoolean(boolean defaultValue) {
        return new GameRuleBuilder<>(defaultValue);
    }

    public GameRule<T> buildAndRegister(Identifier id) {
        return GameRules.register(id, defaultValue);
    }
}
