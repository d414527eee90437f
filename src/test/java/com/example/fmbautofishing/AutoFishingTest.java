/*
 * Each test loads the mod afresh on a new event bus and joins a world with the screen closed. It
 * then sends System.out into a buffer so that run returns just what its commands printed; restore
 * puts the console back. Tests drive the client with the same commands as typed input and match
 * the tags that the game-side classes print, such as "[click]", "[rod] cast" and "[packet]
 * keybind".
 */
package com.example.fmbautofishing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.example.fmbautofishing.example.ExampleClient;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

/**
 * Loads the mod through the start's Forge part on a fresh bus, drives it with the start's
 * commands and reads what the stand-ins printed.
 */
public class AutoFishingTest {
    /**
     * PlayerControllerMP prints this on each right click, so its absence means no click happened.
     */
    private static final String CLICK = "[click]";
    private static final PrintStream CONSOLE = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void load() throws Exception {
        // The bus keeps its listeners, so without a new one the handlers from earlier tests' loads
        // would also get every tick.
        MinecraftForge.EVENT_BUS = new EventBus();
        ExampleClient.loadMod();
        ExampleClient.run("join");
        // The Minecraft instance is shared, so a screen left open by an earlier test would
        // otherwise stay open.
        ExampleClient.run("screen close");
        // Output is redirected only after setup, so loading and joining print to the console.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(CONSOLE);
    }

    /** Runs the commands and returns what they printed. */
    private String run(String... commands) {
        out.reset();
        for (String command : commands) {
            ExampleClient.run(command);
        }
        return out.toString();
    }

    private String enableAndCast() {
        // Twelve ticks after pressing V take the cycle up to its first cast.
        return run("press V", "tick 12");
    }

    @Test
    public void loadRegistersVInTheModCategoryWithTranslatedText() {
        KeyBinding binding = ClientRegistry.KEY_BINDINGS.get(0);
        assertEquals(1, ClientRegistry.KEY_BINDINGS.size());
        assertEquals(Keyboard.KEY_V, binding.keyCode);
        assertEquals("key.categories.fmbautofishing", binding.category);
        assertEquals("Toggle auto fishing", I18n.func_135052_a(binding.description));
    }

    @Test
    public void vTogglesOnAndOffWithTextsAndOtherKeysDoNothing() {
        assertEquals("", run("press Q", "tick 1"));
        assertTrue(run("press V", "tick 1").contains("[action bar] Auto fishing enabled"));
        String off = run("press V", "tick 1");
        assertTrue(off.contains("[packet] keybind NONE\n"));
        assertTrue(off.contains("[action bar] Auto fishing disabled"));
    }

    @Test
    public void cycleCastsOncePerClientTickThenSteersRetrievesAndRecasts() {
        assertFalse(run("press V", "tick 11").contains(CLICK));
        assertTrue(run("tick 1").contains("[rod] cast"));
        // Reel amount 50 is below the target 60, and REEL_OUT is the only output expected.
        assertEquals("[packet] keybind REEL_OUT\n", run("fish 3 0 50 60 20", "tick 1"));
        // Distance 3 now equals deep level 3, and steering is expected to stop with NONE.
        assertEquals("[packet] keybind NONE\n", run("fish 3 3 60 60 20", "tick 1"));
        // The click cooldown from the cast runs out 10 ticks later.
        assertTrue(run("tick 10").contains("[rod] pulled in: the fish is caught"));
        assertFalse(run("tick 25").contains(CLICK));
        assertTrue(run("tick 1").contains("[rod] cast"));
    }

    @Test
    public void wrongRodAndMissingCapabilityTextsShowOnceWhileTheCauseLasts() {
        enableAndCast();
        assertEquals("[action bar] Hold a Fishing Made Better rod to fish automatically\n",
                run("hold main stick", "tick 3"));
        assertEquals("[action bar] Fishing Made Better fishing data is unavailable\n",
                run("hold main rod", "capability off", "tick 3"));
    }

    @Test
    public void deathAndRespawnResetTheCycleAndLeavingDisables() {
        enableAndCast();
        assertEquals("[packet] keybind NONE\n", run("die", "tick 3"));
        // After a respawn the cast comes on the thirteenth tick, not earlier.
        assertFalse(run("respawn", "tick 12").contains(CLICK));
        assertTrue(run("tick 1").contains("[rod] cast"));
        // No packet goes out without a connection.
        assertEquals("", run("leave", "tick 1"));
        // Thirty ticks with no click show that leaving turned auto fishing off.
        assertFalse(run("join", "tick 30").contains(CLICK));
    }

    @Test
    public void togglingWithoutAWorldWaitsForOne() {
        run("leave", "press V", "tick 5");
        assertFalse(run("join", "tick 12").contains(CLICK));
        assertTrue(run("tick 1").contains("[rod] cast"));
    }

    @Test
    public void steeringPredictsFromTheLastSampleOfThisMinigameOutsideTheDeadZone() {
        enableAndCast();
        run("fish 3 0 50 60 20", "tick 1");
        // 62 is only 2 above the target 60, yet REEL_IN is expected after the earlier sample of
        // 50.
        assertEquals("[packet] keybind REEL_IN\n", run("fish 3 0 62 60 20", "tick 1"));
        // A quarter of the error variance widens the dead zone past 5.
        assertEquals("[packet] keybind NONE\n", run("fish 3 0 62 70 40", "tick 1"));
        run("fish off", "tick 1");
        // After "fish off" the sample 62 belongs to an ended minigame, so 70 against 70 must give
        // NONE.
        assertEquals("[packet] keybind NONE\n", run("fish 3 0 70 70 20", "tick 1"));
    }

    @Test
    public void depthZeroIsNeverReached() {
        enableAndCast();
        // Deep level 0 with distance 5 gives no click in 20 ticks.
        assertFalse(run("fish 0 5 60 60 20", "tick 20").contains(CLICK));
    }

    @Test
    public void noClickWhileAScreenIsOpen() {
        assertFalse(run("screen open", "press V", "tick 30").contains(CLICK));
        assertTrue(run("screen close", "tick 1").contains("[rod] cast"));
    }

    @Test
    public void aCastWithoutHookIsRecastAfterObservationAndDelay() {
        enableAndCast();
        // Without a hook, the rod is next used on the 46th tick.
        assertFalse(run("hook off", "tick 45").contains(CLICK));
        assertTrue(run("tick 1").contains("[rod] cast"));
    }
}
