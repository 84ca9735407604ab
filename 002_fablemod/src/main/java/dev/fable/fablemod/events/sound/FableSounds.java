/*
 * Registers one entry per name string in the "fablemod" namespace as each static field is
 * initialized, so all thirteen are registered together when the class is first loaded. Other code
 * reads the public fields, which hold the values the registry call returned.
 */
package dev.fable.fablemod.events.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;

public class FableSounds {

    public static class_3414 HAGEBUDDNE = registerSoundEvent("hagebuddne");
    public static class_3414 LUEGENLORD = registerSoundEvent("luegenlord");
    public static class_3414 MEDDLER = registerSoundEvent("meddler");
    public static class_3414 FABLESONG = registerSoundEvent("fablesong");
    public static class_3414 A_FROSCH = registerSoundEvent("a_frosch");

    public static class_3414 RAINER_1 = registerSoundEvent("rainer_1");
    public static class_3414 RAINER_2 = registerSoundEvent("rainer_2");
    public static class_3414 RAINER_3 = registerSoundEvent("rainer_3");
    public static class_3414 RAINER_4 = registerSoundEvent("rainer_4");
    public static class_3414 RAINER_5 = registerSoundEvent("rainer_5");
    public static class_3414 RAINER_6 = registerSoundEvent("rainer_6");
    public static class_3414 RAINER_7 = registerSoundEvent("rainer_7");

    public static class_3414 RITUAL = registerSoundEvent("ritual");

    private static class_3414 registerSoundEvent(String name){
        // Each name becomes the path of an id under "fablemod". For example, "rainer_3" gives
        // namespace "fablemod" and path "rainer_3", and that one id is used both to build the
        // value and as its registry key.
        class_2960 id = new class_2960("fablemod", name);

        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

}
