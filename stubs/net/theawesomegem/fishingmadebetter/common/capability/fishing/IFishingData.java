// Stand-in for Fishing Made Better, which this machine lacks: just what the mod calls.
package net.theawesomegem.fishingmadebetter.common.capability.fishing;

public interface IFishingData {
    boolean isFishing();

    int getFishDeepLevel();

    int getFishDistance();

    int getReelAmount();

    int getReelTarget();

    int getErrorVariance();
}
