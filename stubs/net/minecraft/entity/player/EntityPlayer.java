// Stand-in for Minecraft 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraft.entity.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.common.capabilities.Capability;

public class EntityPlayer {
    public final ItemStack[] heldItems = {new ItemStack(null), new ItemStack(null)};
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    public EntityFishHook field_71104_cf;
    public boolean field_70128_L;
    public float health = 20;

    public ItemStack func_184586_b(EnumHand hand) {
        return heldItems[hand.ordinal()];
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capabilities.containsKey(capability);
    }

    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return (T) capabilities.get(capability);
    }

    public boolean func_70089_S() {
        return !field_70128_L && health > 0;
    }

    /**
     * This prints the text to standard output with a tag, where the game shows it in chat or above
     * the hotbar.
     */
    public void func_146105_b(ITextComponent text, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + text);
    }
}
