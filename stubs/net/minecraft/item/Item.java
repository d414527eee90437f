// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;

public class Item {
    /** What a right click with this item does; a plain item does nothing. */
    public void use(EntityPlayer player) {
    }
}
