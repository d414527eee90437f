// Stand-in for Fishing Made Better, which this machine lacks: just what the mod calls.
package net.theawesomegem.fishingmadebetter.common.capability.fishing;

/** A plain holder of the reel minigame's values. */
public class FishingData implements IFishingData {
    public boolean fishing;
    public int deepLevel;
    public int distance;
    public int reelAmount;
    public int reelTarget;
    public int errorVariance;

    public boolean isFishing() {
        return fishing;
    }

    public int getFishDeepLevel() {
        return deepLevel;
    }

    public int getFishDistance() {
        return distance;
    }

    public int getReelAmount() {
        return reelAmount;
    }

    public int getReelTarget() {
        return reelTarget;
    }

    public int getErrorVariance() {
        return errorVariance;
    }
}
