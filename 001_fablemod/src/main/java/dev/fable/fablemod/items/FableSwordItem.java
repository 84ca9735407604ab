/*
 * A weapon item that carries FableEffect rolls and, when its item is tagged NIGHTMARE_MATERIAL, a
 * "Pact" integer stored in the stack's class_9334.field_49628 NBT component. The tooltip method
 * lists each effect's tooltip and then the pact name. The hit method merges the effects by type
 * and rolls each merged effect once. On about half of player-versus-player hits it also gives the
 * attacker a pact-specific class_1293. Using the item on the server opens
 * MoonlightPactScreenHandler while no pact is set, and isPactActive guards every read of "Pact".
 */
package dev.fable.fablemod.items;

import dev.fable.fablemod.entries.FableTags;
import dev.fable.fablemod.entries.effects.FableEffect;
import dev.fable.fablemod.entries.effects.FableEffectTypes;
import dev.fable.fablemod.screen.moonlightpact.MoonlightPactScreenHandler;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_747;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

public class FableSwordItem extends class_1792 {
    /**
     * Stored as the array passed in, without a copy; setFableEffects swaps the whole array, and
     * the hit method reads it through getFableEffects.
     */
    private FableEffect[] fableEffects;
    /**
     * Only getRandomNumber draws from this; the hit method uses ThreadLocalRandom and a fresh
     * Random instead.
     */
    private final Random random = new Random();


    public FableSwordItem(class_1792.class_1793 settings, FableEffect... fableEffects) {
        super(settings);
        this.fableEffects = fableEffects;
    }


    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        for (FableEffect effect : fableEffects) {
            textConsumer.accept(effect.getTooltip());
        }
        // The tag is tested on the stack from method_7854(), not on the given stack, so whether
        // pact lines appear depends on the item type.
        if(method_7854().method_31573(FableTags.NIGHTMARE_MATERIAL)) {
            if(isPactActive(stack)) {
                // isPactActive has already shown that the component exists and "Pact" is nonzero,
                // so the 0 default is not reached here.
                int pact = stack.method_57353().method_58694(class_9334.field_49628).method_57461().method_68083("Pact", 0);
                switch(pact) {
                    case 1:
                        textConsumer.accept(class_2561.method_30163("§ePact of §dRegeneration"));
                        break;
                    case 2:
                        textConsumer.accept(class_2561.method_30163("§ePact of §3Swiftness"));
                        break;
                    case 3:
                        textConsumer.accept(class_2561.method_30163("§ePact of §6Strength"));
                        break;
                    default:
                        textConsumer.accept(class_2561.method_30163("§eNo pact chosen"));
                        break;
                }
            } else {
                textConsumer.accept(class_2561.method_30163("§eNo pact chosen"));
            }
        }
        super.method_67187(stack, context, displayComponent, textConsumer, type);
    }

    public FableEffect[] getFableEffects() {
        return fableEffects;
    }
    public Random getRandom() {
        return random;
    }

    public void setFableEffects(FableEffect[] fableEffects) {
        this.fableEffects = fableEffects;
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {


        if(stack.method_7909() instanceof FableSwordItem fableSword) {
            // Effects that share a FableEffectType collapse into one entry whose percentage is
            // their sum, so each type is rolled once per hit. For example, 0.10 and 0.15 of one
            // type become a single 0.25 chance.
            HashMap<FableEffectTypes, FableEffect> probabilityMap = new HashMap<>();



            for(FableEffect effect : fableSword.getFableEffects()) {
                if(probabilityMap.containsKey(effect.getFableEffectType())) {
                    FableEffect fableEffect = probabilityMap.get(effect.getFableEffectType());
                    fableEffect.setPercentage(fableEffect.getPercentage() + effect.getPercentage());
                    probabilityMap.put(effect.getFableEffectType(), fableEffect);
                } else {
                    // Only the first effect of a type is copied, and later ones add into that
                    // copy, so the percentages in the stored array stay the same across hits.
                    probabilityMap.put(effect.getFableEffectType(), effect.copy());
                }
            }

            for(FableEffect effect : probabilityMap.values()) {

                // nextFloat lies in [0, 1), so a summed percentage of 1 or more fires on every hit
                // and one of 0 or less never fires.
                if(ThreadLocalRandom.current().nextFloat() < probabilityMap.get(effect.getFableEffectType()).getPercentage()) {
                    // A target that already has this effect keeps it as it is; the new instance is
                    // added only when the effect is absent, so repeat hits do not replace it.
                    if(effect.getStatusEffectInstance() != null && !target.method_6059(effect.getStatusEffectInstance().method_5579())) {
                        target.method_6092(new class_1293(effect.getStatusEffectInstance().method_5579(), effect.getStatusEffectInstance().method_5584(),
                                effect.getStatusEffectInstance().method_5578()));
                    }
                    // The executable part runs only when the attacker is a class_1657, the type
                    // that tick takes.
                    if(effect.getExecutable() != null && attacker instanceof class_1657 player) {
                        effect.getExecutable().tick(player, target);
                    }
                }
            }
            if (fableSword.method_7854().method_31573(FableTags.NIGHTMARE_MATERIAL)){
                if(isPactActive(stack)){
                    int pact = stack.method_57353().method_58694(class_9334.field_49628).method_57461().method_68083("Pact", 0);
                    if(attacker instanceof class_1657 && target instanceof class_1657){
                        Random random = new Random();
                        // nextInt(2) gives 0 or 1, so the pact bonus lands on about half of the
                        // qualifying hits.
                        int i = random.nextInt(2);
                        if(i==1) {
                            switch(pact) {
                                case 1:
                                    // Each pact adds its class_1293 only if the attacker lacks
                                    // that effect: pact 1 uses 200 and 0, pact 2 uses 100 and 2,
                                    // and pact 3 uses 100 and 0.
                                    if(!attacker.method_6059(class_1294.field_5924)) {
                                        attacker.method_6092(new class_1293(class_1294.field_5924, 200, 0));
                                    }
                                    break;
                                case 2:
                                    if(!attacker.method_6059(class_1294.field_5904)) {
                                        attacker.method_6092(new class_1293(class_1294.field_5904, 100, 2));
                                    }
                                    break;
                                case 3:
                                    if(!attacker.method_6059(class_1294.field_5910)) {
                                        attacker.method_6092(new class_1293(class_1294.field_5910, 100, 0));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                }
            }
        }
        super.method_7873(stack, target, attacker);

    }

    /**
     * True only for a FableSwordItem stack that itself has the tag, holds the component and stores
     * a nonzero "Pact". If any of these is missing the result is false, which callers treat as no
     * pact.
     */
    public static boolean isPactActive(class_1799 stack){
        if(stack.method_7909() instanceof FableSwordItem){
            if (stack.method_31573(FableTags.NIGHTMARE_MATERIAL) && stack.method_57353().method_58694(class_9334.field_49628) != null){
                class_9279 nbtComponent = stack.method_57353().method_58694(class_9334.field_49628);
                class_2487 nbtCompound = nbtComponent.method_57461();
                if (nbtCompound != null){
                    return (nbtCompound.method_68083("Pact", 0) != 0);
                }
            }
        }
        return false;
    }

    /**
     * Returns the stored value, or 0 when isPactActive is false, so 0 means no pact.
     */
    public static int getPactNumber(class_1799 stack){
        if(isPactActive(stack)){
            class_9279 nbtComponent = stack.method_57353().method_58694(class_9334.field_49628);
            class_2487 nbtCompound = nbtComponent.method_57461();
            assert nbtCompound != null;
            return nbtCompound.method_68083("Pact", 0);
        }
        return 0;
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Runs only when method_8608() is false and the item is tagged. Otherwise, or once a pact
        // exists, the call ends with class_1269.field_5811.
        if(!world.method_8608() && method_7854().method_31573(FableTags.NIGHTMARE_MATERIAL)){
            if(!isPactActive(user.method_5998(hand))){
                user.method_5998(hand);
                // The handler is built from the player's inventory, and the choice comes back
                // later from the screen as a MoonlightPactPayload.
                user.method_17355(new class_747((syncId, playerInventory, playerEntity) -> new MoonlightPactScreenHandler(syncId, user.method_31548()), class_2561.method_43471("Choose a pact")));
                return class_1269.field_5812.method_61393(user.method_5998(hand));
            }


        }

        return class_1269.field_5811;
    }


    /**
     * max is exclusive: min 2 and max 5 give nextInt(3) + 2, so a result from 2 to 4. A max that
     * is not above min throws IllegalArgumentException.
     */
    public int getRandomNumber(int min, int max) {
        return random.nextInt((max - min)) + min;
    }
}
