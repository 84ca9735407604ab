/*
 * Runs at the start of class_445's readPoem and feeds its reader line by line into field_2634.
 * Each line gets PLAYERNAME replaced by the name from field_22787 and every placeholder run
 * replaced by a random-length run of X's. addText then wraps the line to width 274. The injection
 * does not cancel, so readPoem's own body still runs afterwards.
 */
package dev.fable.fablemod.mixin;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_437;
import net.minecraft.class_445;
import net.minecraft.class_5481;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_445.class)
public class CreditScreenMixin extends class_437 {
    @Shadow private List<class_5481> field_2634;
    /**
     * Four class_124 codes joined into one string; readPoem searches each line for exactly this
     * sequence.
     */
    private static final String OBFUSCATION_PLACEHOLDER = "" + class_124.field_1068 + class_124.field_1051 + class_124.field_1060 + class_124.field_1075;
    protected CreditScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "readPoem", at = @At("HEAD"))
    private void readPoem(Reader reader, CallbackInfo ci) {
        try {
            BufferedReader bufferedReader = new BufferedReader(reader);
            // The seed is fixed and the generator is created anew on each call, so every read
            // yields the same sequence of run lengths.
            class_5819 random = class_5819.method_43049(8124371L);


            String string;
            while((string = bufferedReader.readLine()) != null) {
                assert this.field_22787 != null;
                string = string.replaceAll("PLAYERNAME", this.field_22787.method_1548().method_1676());

                int k;
                // Each pass swaps one placeholder for two of its codes plus X's, until indexOf
                // finds none. method_43048(4) + 3 must stay within 0 to 8 for substring to
                // succeed.
                while((k = string.indexOf(OBFUSCATION_PLACEHOLDER)) != -1) {
                    String firstPart = string.substring(0, k);
                    String lastPart = string.substring(k + OBFUSCATION_PLACEHOLDER.length());
                    string = firstPart + class_124.field_1068 + class_124.field_1051 + "XXXXXXXX".substring(0, random.method_43048(4) + 3) + lastPart;
                }

                this.addText(string);
            }
        } catch (Throwable throwable) {
            // An IOException from readLine, or any other throwable, leaves unwrapped. sneakyThrow
            // never returns; the throw only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    private void addText(String text) {
        assert this.field_22787 != null;
        this.field_2634.addAll(this.field_22787.field_1772.method_1728(class_2561.method_43470(text), 274));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
