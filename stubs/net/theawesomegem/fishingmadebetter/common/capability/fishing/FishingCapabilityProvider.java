// Stand-in for Fishing Made Better, which this machine lacks: just what the mod calls.
package net.theawesomegem.fishingmadebetter.common.capability.fishing;

import net.minecraftforge.common.capabilities.Capability;

public class FishingCapabilityProvider {
    /** Forge injects it in the game. */
    public static Capability<IFishingData> FISHING_DATA_CAP;
}
