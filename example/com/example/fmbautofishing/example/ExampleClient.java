/*
 * Loads the mod much as Forge would, by reading its annotations through reflection, then runs a
 * client driven by text. Each non-blank line of standard input is one command; it changes the
 * shared Minecraft instance's player, world, screen or connection, or posts client ticks on the
 * Forge event bus. loadMod must run before any command, because it sets the proxy fields and the
 * fishing capability that newPlayer keys the player's data with. The static fishingData is the
 * object in the current player's capability map, so "fish" commands edit the values read through
 * that capability on the next tick.
 */
package com.example.fmbautofishing.example;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.example.fmbautofishing.FmbAutoFishingMod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.FishingCapabilityProvider;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.FishingData;
import net.theawesomegem.fishingmadebetter.common.item.fishingrod.ItemBetterFishingRod;
import org.lwjgl.input.Keyboard;

/**
 * The start: does Forge's part (loads the mod) and the game's part (a client whose ticks and
 * input come from typed commands, one a line on standard input).
 */
public final class ExampleClient {
    static {
        // The mod's log, down to DEBUG, beside what the stand-ins print.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        // These are set in a static initializer so they are in place before log4j creates its
        // logger context for the mod's logger.
        System.setProperty("org.apache.logging.log4j.simplelog.level", "DEBUG");
        System.setProperty("org.apache.logging.log4j.simplelog.logFile", "system.out");
    }

    private static final Minecraft MC = Minecraft.func_71410_x();
    private static FishingData fishingData;

    private ExampleClient() {
    }

    public static void main(String[] args) throws Exception {
        loadMod();
        // Joining first means the first typed command already has a world, a connection and a
        // living player holding a rod.
        run("join");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) {
                System.out.println("> " + line);
                try {
                    // A RuntimeException from one command, such as a missing argument or a count
                    // that is not a number, is printed and the loop goes on until input ends.
                    run(line);
                } catch (RuntimeException e) {
                    System.out.println("Cannot run " + line + ": " + e);
                }
            }
        }
    }

    /** Forge's part: reads @Mod, fills the proxy and the capability, calls preInit. */
    public static void loadMod() throws Exception {
        Mod mod = FmbAutoFishingMod.class.getAnnotation(Mod.class);
        System.out.println("Loading mod " + mod.modid() + " (" + mod.name() + " " + mod.version() + ")");
        Object instance = FmbAutoFishingMod.class.getConstructor().newInstance();
        for (Field field : FmbAutoFishingMod.class.getFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                // Only the client-side class name is used, and the null target works only for
                // static fields.
                field.set(null, Class.forName(proxy.clientSide()).getConstructor().newInstance());
            }
        }
        // newPlayer keys the player's data with this same object, so it must be set before any
        // "join".
        FishingCapabilityProvider.FISHING_DATA_CAP = new Capability<>();
        for (Method method : FmbAutoFishingMod.class.getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class)) {
                // Every public event-handler method, inherited ones included, gets the pre-init
                // event with the mod id.
                method.invoke(instance, new FMLPreInitializationEvent(mod.modid()));
            }
        }
        for (KeyBinding binding : ClientRegistry.KEY_BINDINGS) {
            System.out.println("Key binding " + binding.description + " = "
                    + Keyboard.getKeyName(binding.keyCode) + " in " + binding.category);
        }
    }

    /** The game's part: one command. */
    public static void run(String line) {
        // For example, "fish 3 0 50 60 20" gives the command "fish", arg "3" and four numbers in
        // words[2] to words[5]; arg is "" when only a command is typed.
        String[] words = line.trim().split("\\s+");
        EntityPlayerSP player = MC.field_71439_g;
        String arg = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "press":
                // The key name is upper-cased, so "press v" adds one press to each binding on V,
                // kept until a tick consumes it.
                KeyBinding.press(Keyboard.getKeyIndex(arg.toUpperCase()));
                break;
            case "hold":
                Item item = "rod".equals(words[2]) ? new ItemBetterFishingRod() : "stick".equals(words[2]) ? new Item() : null;
                // "main" fills slot 0, the main hand, and any other word fills the off hand; an
                // item name other than "rod" or "stick" leaves that hand empty, and a missing name
                // throws.
                player.heldItems["main".equals(arg) ? 0 : 1] = new ItemStack(item);
                break;
            case "hook":
                player.field_71104_cf = null;
                break;
            case "fish":
                // Any word other than "off" starts a minigame and must be followed by five
                // numbers: deep level, distance, reel amount, reel target and error variance.
                fishingData.fishing = !"off".equals(arg);
                if (fishingData.fishing) {
                    fishingData.deepLevel = Integer.parseInt(arg);
                    fishingData.distance = Integer.parseInt(words[2]);
                    fishingData.reelAmount = Integer.parseInt(words[3]);
                    fishingData.reelTarget = Integer.parseInt(words[4]);
                    fishingData.errorVariance = Integer.parseInt(words[5]);
                }
                break;
            case "screen":
                MC.field_71462_r = "open".equals(arg) ? new GuiScreen() : null;
                break;
            case "die":
                player.health = 0;
                break;
            case "respawn":
                newPlayer();
                break;
            case "leave":
                MC.field_71441_e = null;
                MC.field_71439_g = null;
                MC.connection = null;
                break;
            case "join":
                MC.field_71441_e = new World();
                MC.connection = new NetHandlerPlayClient();
                newPlayer();
                break;
            case "capability":
                if ("on".equals(arg)) {
                    // Puts back the current fishingData; any other word removes every capability
                    // from the player.
                    player.capabilities.put(FishingCapabilityProvider.FISHING_DATA_CAP, fishingData);
                } else {
                    player.capabilities.clear();
                }
                break;
            case "tick":
                // Each tick posts a START then an END event; a count of zero or less posts
                // nothing.
                for (int i = Integer.parseInt(arg); i > 0; i--) {
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
                    MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
                }
                break;
            default:
                System.out.println("Unknown command: " + line);
        }
    }

    /** A living player holding a rod in the main hand, with its fishing data. */
    private static void newPlayer() {
        // Each new player gets a new data object, so a minigame running before a death does not
        // carry over.
        fishingData = new FishingData();
        MC.field_71439_g = new EntityPlayerSP();
        MC.field_71439_g.heldItems[0] = new ItemStack(new ItemBetterFishingRod());
        MC.field_71439_g.capabilities.put(FishingCapabilityProvider.FISHING_DATA_CAP, fishingData);
    }
}
