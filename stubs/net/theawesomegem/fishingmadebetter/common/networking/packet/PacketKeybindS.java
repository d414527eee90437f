// Stand-in for Fishing Made Better, which this machine lacks: just what the mod calls.
package net.theawesomegem.fishingmadebetter.common.networking.packet;

public class PacketKeybindS {
    public enum Keybind {
        NONE,
        REEL_IN,
        REEL_OUT
    }

    public final Keybind keybind;

    public PacketKeybindS(Keybind keybind) {
        this.keybind = keybind;
    }
}
