// Stand-in for Minecraft's net.minecraft.client.gui.screens.WinScreen: on init reads the poem text (assets/minecraft/texts/end.txt on the class path) into wrapped lines. Not the real implementation.
package net.minecraft.client.gui.screens;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class WinScreen extends Screen {
    private static final String POEM_LOCATION = "/assets/minecraft/texts/end.txt";
    private static final int POEM_WIDTH = 256;

    private List<FormattedCharSequence> lines;

    public WinScreen() {
        super(Component.nullToEmpty(null));
    }

    @Override
    protected void init() {
        if (lines != null) {
            return;
        }
        lines = new ArrayList<>();
        InputStream poem = WinScreen.class.getResourceAsStream(POEM_LOCATION);
        if (poem == null) {
            return;
        }
        try (Reader reader = new InputStreamReader(poem, StandardCharsets.UTF_8)) {
            addPoemFile(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Each line of the poem is wrapped to the poem width and followed by an empty line.
     */
    private void addPoemFile(Reader reader) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(reader);
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            // Lines go in unchanged in this stub, unlike Minecraft's WinScreen, which puts the
            // user's name in place of PLAYERNAME and adds the credits after the poem.
            lines.addAll(minecraft.font.split(Component.literal(line), POEM_WIDTH));
            lines.add(() -> "");
        }
    }
}
