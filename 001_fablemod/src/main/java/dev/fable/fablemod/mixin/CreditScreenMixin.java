package dev.fable.fablemod.mixin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.WinScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.RandomSource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WinScreen.class)
public class CreditScreenMixin extends Screen {

    @Shadow
    private List<FormattedCharSequence> lines;

    protected CreditScreenMixin(Component title) {
        super(title);
    }

    @Unique
    private static final String OBFUSCATION_PLACEHOLDER = String.valueOf(ChatFormatting.WHITE) + ChatFormatting.OBFUSCATED + ChatFormatting.GREEN + ChatFormatting.AQUA;

    @Inject(method = "addPoemFile", at = @At("HEAD"))
    private void readPoem(Reader reader, CallbackInfo ci) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(reader);
        // A fixed seed makes the filler lengths the same each time the poem is read.
        RandomSource randomSource = RandomSource.create(8124371L);

        String string;
        while ((string = bufferedReader.readLine()) != null) {
            assert minecraft != null;
            string = string.replaceAll("PLAYERNAME", minecraft.getUser().getName());
            int markerIndex = string.indexOf(OBFUSCATION_PLACEHOLDER);
            while (markerIndex != -1) {
                String firstPart = string.substring(0, markerIndex);
                String lastPart = string.substring(markerIndex + OBFUSCATION_PLACEHOLDER.length());
                // nextInt(4) + 3 gives 3 to 6, so a roll of 1 inserts XXXX; the search then
                // restarts from the beginning until no marker remains.
                string = firstPart + ChatFormatting.WHITE + ChatFormatting.OBFUSCATED + "XXXXXXXX".substring(0, randomSource.nextInt(4) + 3) + lastPart;
                markerIndex = string.indexOf(OBFUSCATION_PLACEHOLDER);
            }
            addText(string);
        }
    }

    @Unique
    private void addText(String string) {
        assert minecraft != null;
        // Each line is split to a width of 274 and appended to the shadowed lines list that the
        // credits screen draws.
        lines.addAll(minecraft.font.split(Component.literal(string), 274));
    }
}
