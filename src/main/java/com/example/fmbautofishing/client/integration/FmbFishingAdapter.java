/*
 * Groups the client-side calls an auto-fishing feature makes into the imported fishing mod:
 * finding the hand that holds its rod, reading the player's fishing-data capability, testing the
 * hook field, passing a hand to the client controller, and sending keybind packets to the server.
 * It keeps no state, so callers pass the player or client each time and must handle null results.
 */
package com.example.fmbautofishing.client.integration;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.FishingCapabilityProvider;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.IFishingData;
import net.theawesomegem.fishingmadebetter.common.item.fishingrod.ItemBetterFishingRod;
import net.theawesomegem.fishingmadebetter.common.networking.PrimaryPacketHandler;
import net.theawesomegem.fishingmadebetter.common.networking.packet.PacketKeybindS;

public final class FmbFishingAdapter {

    /**
     * The main hand is checked first, so a rod in both hands gives MAIN_HAND. Null means neither
     * hand holds that rod type.
     */
    public EnumHand findRodHand(EntityPlayer player) {
        if (isBetterFishingRod(player.func_184586_b(EnumHand.MAIN_HAND))) {
            return EnumHand.MAIN_HAND;
        }

        if (isBetterFishingRod(player.func_184586_b(EnumHand.OFF_HAND))) {
            return EnumHand.OFF_HAND;
        }

        return null;
    }

    public IFishingData getFishingData(EntityPlayer player) {
        // Returns null instead of throwing when the capability was never set up or this player
        // lacks it.
        if (FishingCapabilityProvider.FISHING_DATA_CAP == null || !player.hasCapability(FishingCapabilityProvider.FISHING_DATA_CAP, null)) {
            return null;
        }

        return player.getCapability(FishingCapabilityProvider.FISHING_DATA_CAP, null);
    }

    public boolean hasFishingHook(EntityPlayer player) {
        return player.field_71104_cf != null;
    }

    public void rightClick(Minecraft minecraft, EnumHand hand) {
        minecraft.field_71442_b.func_187101_a(minecraft.field_71439_g, minecraft.field_71441_e, hand);
    }

    public boolean sendAction(Minecraft minecraft, PacketKeybindS.Keybind action) {
        // When this lookup is null, nothing is sent and false is returned. True only means the
        // packet was handed to the mod's handler.
        if (minecraft.func_147114_u() == null) {
            return false;
        }

        PrimaryPacketHandler.INSTANCE.sendToServer(new PacketKeybindS(action));
        return true;
    }

    private boolean isBetterFishingRod(ItemStack stack) {
        return !stack.func_190926_b() && stack.func_77973_b() instanceof ItemBetterFishingRod;
    }
}
