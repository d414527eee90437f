// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.world.World;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final LanguageManager languageManager = new LanguageManager();
    public EntityPlayerSP field_71439_g;
    public World field_71441_e;
    public GuiScreen field_71462_r;
    public PlayerControllerMP field_71442_b = new PlayerControllerMP();
    /** The connection to the server, null when not connected. */
    public NetHandlerPlayClient connection;

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    public NetHandlerPlayClient func_147114_u() {
        return connection;
    }

    public LanguageManager func_135016_M() {
        return languageManager;
    }
}
