/*
 * Registers sixteen sound events in the built-in sound event registry and keeps a holder for each
 * in a static field. registerSounds assigns every field in one pass and must run before any code
 * reads them, because the fields hold null until then. Each sound's registry id and its sound
 * location share the same fablemod path, so one string per sound names both.
 */
package dev.fable.fablemod.entries.sound;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;

public class FableSounds {
    /**
     * Null until registerSounds assigns it.
     */
    public static Holder<SoundEvent> HAGEBUDDNE;
    public static Holder<SoundEvent> LUEGENLORD;
    public static Holder<SoundEvent> MEDDLER;
    public static Holder<SoundEvent> FABLESONG;
    public static Holder<SoundEvent> SMT;
    public static Holder<SoundEvent> A_FROSCH;
    public static Holder<SoundEvent> RAINER_1;
    public static Holder<SoundEvent> RAINER_2;
    public static Holder<SoundEvent> RAINER_3;
    public static Holder<SoundEvent> RAINER_4;
    public static Holder<SoundEvent> RAINER_5;
    public static Holder<SoundEvent> RAINER_6;
    public static Holder<SoundEvent> RAINER_7;
    public static Holder<SoundEvent> RITUAL;
    public static Holder<SoundEvent> HERR_WINKLAAAA;
    public static Holder<SoundEvent> HALT_DEIN_MAUL;

    /**
     * Registers a variable-range event, so its audible distance grows with the volume it is played
     * at. The same path, for example "ritual", becomes fablemod:ritual for both the registry key
     * and the event's location. The returned holder is what callers store and play.
     */
    public static Holder<SoundEvent> registerFableSound(String id) {
        return Registry.registerForHolder(
                BuiltInRegistries.SOUND_EVENT,
                Identifier.fromNamespaceAndPath("fablemod", id),
                SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath("fablemod", id))
        );
    }

    public static void registerSounds() {
        HAGEBUDDNE = registerFableSound("hagebuddne");
        LUEGENLORD = registerFableSound("luegenlord");
        MEDDLER = registerFableSound("meddler");
        FABLESONG = registerFableSound("fablesong");
        SMT = registerFableSound("smt");
        A_FROSCH = registerFableSound("a_frosch");
        RAINER_1 = registerFableSound("rainer_1");
        RAINER_2 = registerFableSound("rainer_2");
        RAINER_3 = registerFableSound("rainer_3");
        RAINER_4 = registerFableSound("rainer_4");
        RAINER_5 = registerFableSound("rainer_5");
        RAINER_6 = registerFableSound("rainer_6");
        RAINER_7 = registerFableSound("rainer_7");
        RITUAL = registerFableSound("ritual");
        HERR_WINKLAAAA = registerFableSound("herr_winklaaaa");
        HALT_DEIN_MAUL = registerFableSound("halt_dein_maul");
    }
}
