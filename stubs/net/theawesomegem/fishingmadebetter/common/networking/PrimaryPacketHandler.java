// Stand-in for Fishing Made Better, which this machine lacks: just what the mod calls.
package net.theawesomegem.fishingmadebetter.common.networking;

import net.theawesomegem.fishingmadebetter.common.networking.packet.PacketKeybindS;

public class PrimaryPacketHandler {
    public static final PrimaryPacketHandler INSTANCE = new PrimaryPacketHandler();

    public void sendToServer(PacketKeybindS packet) {
        System.out.println("[packet] keybind " + packet.keybind);
    }
}
