// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityPlayerSP extends EntityPlayer {
}
