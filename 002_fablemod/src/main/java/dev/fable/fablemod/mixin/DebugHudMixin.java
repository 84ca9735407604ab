/*
 * Client-only mixin that discards the lists built by class_340's getLeftText and getRightText and
 * returns its own shorter ones. The left list reads version, frame rate, facing, position, biome
 * and light from the entity given by method_1560 and its block. The right list reads JVM memory
 * from Runtime and system details from class_4494.
 */
package dev.fable.fablemod.mixin;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_155;
import net.minecraft.class_1944;
import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_340;
import net.minecraft.class_4494;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_340.class)
@Environment(EnvType.CLIENT)
public class DebugHudMixin {
    /**
     * Filled from class_310.method_1551() when the hud object is built, and used by both
     * injections.
     */
    private final class_310 client = class_310.method_1551();

    @Inject(method = "getLeftText", at = @At("RETURN"), cancellable = true)
    private void getLeftText(CallbackInfoReturnable<List<String>> cir) {
        List<String> list = Lists.newArrayList();
        list.add("Minecraft: " + class_155.method_16673().method_48019() + " (" + "Fabric/Fable" + ")");
        int fps = this.client.method_47599();
        // This is the default code. An fps of exactly 60 or exactly 30 matches none of the tests
        // below and keeps it. For example, 75 takes §a, 45 takes §e, 20 takes §c, and 60 stays §f.
        String fpsColor = "§f";

        if (fps > 60) fpsColor = "§a";
        if (fps < 60 && fps > 30) fpsColor = "§e";
        if (fps < 30) fpsColor = "§c";

        // Block position of the method_1560 entity; the light values and the biome are all read at
        // this position.
        class_2338 blockPos = this.client.method_1560().method_24515();
        // light is the combined light at the camera entity's block, and skyLight and blockLight are
        // its sky and block parts.
        int light = client.field_1687.method_2935().method_12130().method_22363(blockPos, 0);
        int skyLight = client.field_1687.method_8314(class_1944.field_9284, blockPos);
        int blockLight = client.field_1687.method_8314(class_1944.field_9282, blockPos);

        list.add("FPS: " + fpsColor + fps);
        list.add("");
        list.add("Facing: " + this.client.method_1560().method_5735().toString());

        list.add("Coordinates:");
        // Locale.ROOT keeps the decimal separator a dot in any user locale, and %.2f rounds to two
        // places.
        list.add(String.format(Locale.ROOT, "   X: %.2f",
                this.client.method_1560().method_23317()));
        list.add(String.format(Locale.ROOT, "   Y: %.2f",
                this.client.method_1560().method_23318()));
        list.add(String.format(Locale.ROOT, "   Z: %.2f",
                this.client.method_1560().method_23321()));

        list.add("Biome: " + getBiomeString(this.client.field_1687.method_23753(blockPos)));
        list.add("Client Light: " + light + " (" + skyLight + " sky, " + blockLight + " block)");

        // Replacing the return value drops every line the target method built.
        cir.setReturnValue(list);
    }

    @Inject(method = "getRightText", at = @At("RETURN"), cancellable = true)
    private void getRightText(CallbackInfoReturnable<List<String>> cir) {
        long maxMemory = Runtime.getRuntime().maxMemory();
        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long usedMemory = totalMemory - freeMemory;

        List<String> list = Lists.newArrayList();
        list.add(
                String.format(
                        Locale.ROOT,
                        "Java: %s %dbit",
                        System.getProperty("java.version"),
                        this.client.method_1540() ? 64 : 32
                )
        );
        // Integer math truncates: 512 MB used of 2048 MB max gives 25, which '% 2d' prints with a
        // leading space as ' 25'. %03d pads 64 to '064'.
        list.add(String.format(Locale.ROOT, "Mem: % 2d%% %03d/%03dMB", usedMemory * 100L / maxMemory, bytesToMegabytes(usedMemory), bytesToMegabytes(maxMemory)));
        // totalMemory is never below usedMemory, so this percent is never below the Mem percent.
        list.add(String.format(Locale.ROOT, "Allocated: % 2d%% %03dMB", totalMemory * 100L / maxMemory, bytesToMegabytes(totalMemory)));
        list.add("");
        list.add(String.format(Locale.ROOT, "CPU: %s", class_4494.method_22089()));
        list.add(String.format(
                Locale.ROOT,
                "Display: %dx%d (%s)",
                class_310.method_1551().method_22683().method_4489(),
                class_310.method_1551().method_22683().method_4506(),
                class_4494.method_22088()
        ));

        list.add(class_4494.method_22090());
        list.add(class_4494.method_22091());

        cir.setReturnValue(list);
    }

    /**
     * Truncates: 1,572,864 bytes gives 1, not 1.5.
     */
    private static long bytesToMegabytes(long bytes) {
        return bytes / 1024L / 1024L;
    }

    /**
     * method_40229 yields two cases. The first, biomeKey, is shown as its method_29177 string; the
     * second is wrapped in an '[unregistered ...]' label.
     */
    private static String getBiomeString(class_6880<class_1959> biome) {
        return biome.method_40229()
                .map(biomeKey -> biomeKey.method_29177().toString(), biomeValue -> "[unregistered " + biomeValue + "]");
    }
}
