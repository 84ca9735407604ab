/*
 * Registers three game rules under the fablemod namespace, two integer rules and one boolean rule,
 * and keeps each returned handle in a static field.
 */
package dev.fable.fablemod.entries.gamerules;

import net.fabricmc.fabric.api.gamerule.v1.GameRuleBuilder;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.gamerules.GameRule;

public class FableGameRules {

    public static GameRule<Integer> ADDITIONAL_WARDEN_RANGE;
    public static GameRule<Boolean> DROP_PLAYER_HEADS_ON_DEATH;
    public static GameRule<Integer> PLAYER_HEAD_DECAY_TIME;

    /**
     * Must run before any of the three fields is read, because each field stays null until this
     * method assigns it. The defaults are 10, true and 90.
     */
    public static void registerGameRules() {
        ADDITIONAL_WARDEN_RANGE = GameRuleBuilder.forInteger(10)
                .buildAndRegister(Identifier.fromNamespaceAndPath("fablemod", "additional_warden_range"));

        DROP_PLAYER_HEADS_ON_DEATH = GameRuleBuilder.forBoolean(true)
                .buildAndRegister(Identifier.fromNamespaceAndPath("fablemod", "drop_player_heads"));

        PLAYER_HEAD_DECAY_TIME = GameRuleBuilder.forInteger(90)
                .buildAndRegister(Identifier.fromNamespaceAndPath("fablemod", "player_head_decay_time"));
    }
}
