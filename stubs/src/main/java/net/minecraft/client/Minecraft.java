// Stand-in for Minecraft's net.minecraft.client.Minecraft: the one client object with its options, font, user, player, current screen and a queue of tasks run on tick(). Not the real implementation.
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.player.LocalPlayer;
import org.jetbrains.annotations.Nullable;

public class Minecraft {
    /** GUI size of the default 854x480 window at GUI scale 2. */
    private static final int GUI_WIDTH = 427;
    private static final int GUI_HEIGHT = 240;

    private static Minecraft instance;

    public final Options options;
    public final Font font;
    @Nullable
    public LocalPlayer player;
    @Nullable
    public Screen screen;
    private final User user;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    private Minecraft(File gameDirectory, User user) {
        this.user = user;
        this.font = new Font();
        this.options = new Options(gameDirectory);
    }

    public static synchronized Minecraft getInstance() {
        // The client is created lazily with a fixed user named Player; the game sets its instance
        // in its own constructor.
        if (instance == null) {
            instance = new Minecraft(new File("."), new User("Player"));
        }
        return instance;
    }

    public User getUser() {
        return user;
    }

    /**
     * Shows the screen (initialising it at the GUI size). A null screen closes the current one;
     * with no world open (no player) the title screen is shown instead.
     */
    public void setScreen(@Nullable Screen screen) {
        // This checks the player where the game checks its level; the game also closes the old
        // screen and shows the death screen for a dying player.
        if (screen == null && player == null) {
            screen = new TitleScreen();
        }
        this.screen = screen;
        if (screen != null) {
            screen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /**
     * Queues a task for the client thread; tick() runs it.
     */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * One client tick: runs the queued tasks, then fires ClientTickEvents.END_CLIENT_TICK.
     */
    public void tick() {
        Runnable task;
        while ((task = tasks.poll()) != null) {
            task.run();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
