// Stand-in for Fishing Made Better, which this machine lacks: just what the mod calls.
package net.theawesomegem.fishingmadebetter.common.item.fishingrod;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityFishHook;
import net.minecraft.item.Item;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.FishingCapabilityProvider;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.FishingData;

public class ItemBetterFishingRod extends Item {
    /** Casts, or pulls the hook in, which ends a running minigame. */
    @Override
    public void use(EntityPlayer player) {
        if (player.field_71104_cf == null) {
            player.field_71104_cf = new EntityFishHook();
            System.out.println("[rod] cast: the hook is out");
            return;
        }
        player.field_71104_cf = null;
        FishingData data = (FishingData) player.getCapability(FishingCapabilityProvider.FISHING_DATA_CAP, null);
        if (data != null && data.fishing) {
            data.fishing = false;
            System.out.println("[rod] pulled in: the fish is caught");
        } else {
            System.out.println("[rod] pulled in: nothing caught");
        }
    }
}
