// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public class PlayerControllerMP {
    /** The right click with what the hand holds. */
    public void func_187101_a(EntityPlayer player, World world, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        System.out.println("[click] right click, " + hand);
        if (!stack.func_190926_b()) {
            stack.func_77973_b().use(player);
        }
    }
}
