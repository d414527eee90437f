/*
 * Drives automatic fishing as a per-tick state machine over FishingState. Besides the constructor,
 * toggle and tick are the only public methods. Each tick counts down three timers, shuts down when
 * the player or world is gone, and restarts when the world or player object changes. Otherwise it
 * checks for a rod and the fishing capability before dispatching on the current state. Casting and
 * retrieving go through adapter.rightClick behind a shared cooldown, and the reel minigame is
 * steered with one keybind action sent through adapter.sendAction per tick. Paths that stop active
 * control send NONE and clear the reel prediction.
 */
package com.example.fmbautofishing.client.control;

import com.example.fmbautofishing.FmbAutoFishingMod;
import com.example.fmbautofishing.client.integration.FmbFishingAdapter;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.theawesomegem.fishingmadebetter.common.capability.fishing.IFishingData;
import net.theawesomegem.fishingmadebetter.common.networking.packet.PacketKeybindS;

public final class AutoFishingController {
    /**
     * Number of ticks ahead that the reel position is projected, using its last one-tick change.
     */
    private static final int PREDICTION_TICKS = 3;
    /**
     * Smallest half-width of the band in which NONE is sent; the band widens to the fish's error
     * variance divided by ERROR_VARIANCE_DIVISOR when that is larger.
     */
    private static final int MINIMUM_DEAD_ZONE = 5;
    private static final int ERROR_VARIANCE_DIVISOR = 4;
    /**
     * Minimum number of ticks between rod clicks. It is also set on enable, on a context change
     * and after death, so the first cast never happens immediately.
     */
    private static final int RIGHT_CLICK_COOLDOWN_TICKS = 12;
    /**
     * Ticks after a cast during which a missing hook is tolerated before WAITING_FOR_BITE gives
     * up.
     */
    private static final int CAST_OBSERVATION_TICKS = 20;
    /**
     * Ticks spent in RECAST_DELAY before a new cast or a repeated retrieval may happen.
     */
    private static final int RECAST_DELAY_TICKS = 25;

    private final Minecraft minecraft;
    private final FmbFishingAdapter adapter;

    private FishingState state = FishingState.DISABLED;
    /**
     * Master switch: when it is false, tick only runs the timers.
     */
    private boolean enabled;
    /**
     * One-shot latches for the two notices. Each is cleared when its check passes again or when
     * runtime state is reset.
     */
    private boolean wrongRodNoticeShown;
    private boolean missingCapabilityNoticeShown;
    /**
     * Set on the first dead tick so that death cleanup runs once; tick clears it on the next
     * living tick.
     */
    private boolean deathCleanupDone;
    /**
     * True when the recast delay began with a retrieval click, so the hook must disappear before
     * casting again.
     */
    private boolean waitingForHookRemoval;
    private int rightClickCooldownTicks;
    private int castObservationTicks;
    private int recastDelayTicks;
    /**
     * Reel amount from the previous minigame tick; null means velocity is taken as zero.
     */
    private Integer previousReelAmount;
    /**
     * Last seen world and player, compared by reference; both null means there is nothing to clean
     * up on disconnect.
     */
    private World trackedWorld;
    private EntityPlayerSP trackedPlayer;

    public AutoFishingController(Minecraft minecraft, FmbFishingAdapter adapter) {
        this.minecraft = minecraft;
        this.adapter = adapter;
    }

    public void toggle() {
        if (enabled) {
            this.disable();
        } else {
            this.enable();
        }
    }

    public void tick() {
        this.tickDownTimers();
        if (!this.enabled) {
            return;
        }

        EntityPlayerSP player = this.minecraft.field_71439_g;
        World world = this.minecraft.field_71441_e;
        // If either reference is missing the controller shuts down, unless nothing was tracked
        // (enabled while no world was loaded), in which case it stays enabled and waits.
        if (player == null || world == null) {
            this.handleDisconnect();
            return;
        }

        if (this.trackedWorld != world || this.trackedPlayer != player) {
            this.handleContextChange(player, world);
        }

        // The cleanup inside runs only once per death, so returning here on every dead tick costs
        // nothing further.
        if (!player.func_70089_S() || player.field_70128_L) {
            this.handlePlayerDeath();
            return;
        }

        this.deathCleanupDone = false;
        EnumHand rodHand = this.adapter.findRodHand(player);
        if (rodHand == null) {
            this.handleMissingRod(player);
            return;
        }
        this.wrongRodNoticeShown = false;

        IFishingData fishingData = this.adapter.getFishingData(player);
        if (fishingData == null) {
            this.handleMissingCapability(player);
            return;
        }
        this.missingCapabilityNoticeShown = false;

        // RETRIEVING and RECAST_DELAY are dispatched before the isFishing check so that a pending
        // retrieval is not read as a new minigame.
        boolean hookExists = this.adapter.hasFishingHook(player);
        if (this.state == FishingState.RETRIEVING) {
            this.handleRetrieving(rodHand, hookExists);
            return;
        }
        if (this.state == FishingState.RECAST_DELAY) {
            // During a plain recast delay a running minigame is steered at once; while waiting for
            // hook removal, the delay logic takes priority.
            if (this.waitingForHookRemoval || !fishingData.isFishing()) {
                this.handleRecastDelay(hookExists);
            } else {
                this.handleMinigame(fishingData);
            }
            return;
        }
        if (fishingData.isFishing()) {
            this.handleMinigame(fishingData);
            return;
        }
        // The minigame has ended without reaching retrieval distance, so the reel is released
        // before the next decision.
        if (this.state == FishingState.CONTROLLING_MINIGAME) {
            this.releaseActiveControl();
        }
        // A hook with no minigame running means a bite is awaited, whether or not tryCast produced
        // that hook.
        if (hookExists) {
            this.transitionTo(FishingState.WAITING_FOR_BITE, "Fishing hook is waiting for a bite");
            return;
        }
        // A hook that vanishes is tolerated inside the observation window after a cast; after that
        // it counts as a failed cast and a recast delay follows.
        if (this.state == FishingState.WAITING_FOR_BITE) {
            if (this.castObservationTicks > 0) {
                return;
            }
            this.beginRecastDelay(false, "Fishing hook disappeared or cast did not start");
            return;
        }
        // Example: enable sets the cooldown to 12, and each tick decrements it before tryCast
        // checks it, so the first cast fires on the twelfth tick after enabling.
        this.transitionTo(FishingState.READY_TO_CAST, "Ready to cast");
        this.tryCast(rodHand);
    }

    /**
     * Records the current world and player so that the next tick does not treat them as a context
     * change.
     */
    private void enable() {
        this.enabled = true;
        this.resetRuntimeState();
        this.rightClickCooldownTicks = RIGHT_CLICK_COOLDOWN_TICKS;
        this.trackedWorld = this.minecraft.field_71441_e;
        this.trackedPlayer = this.minecraft.field_71439_g;
        this.transitionTo(FishingState.READY_TO_CAST, "Auto fishing enabled");
        this.sendStatusMessage("message.fmbautofishing.enabled");
        FmbAutoFishingMod.LOGGER.info("Auto fishing enabled");
    }

    /**
     * Sends NONE before resetting anything, then clears tracking so that a later enable starts
     * fresh.
     */
    private void disable() {
        this.sendCleanupNone("Auto fishing disabled");
        this.enabled = false;
        this.resetRuntimeState();
        this.trackedWorld = null;
        this.trackedPlayer = null;
        this.transitionTo(FishingState.DISABLED, "Auto fishing disabled");
        this.sendStatusMessage("message.fmbautofishing.disabled");
        FmbAutoFishingMod.LOGGER.info("Auto fishing disabled");
    }

    /**
     * Unlike disable, this shows no chat message. After it clears tracking, later disconnected
     * ticks stop at the guard.
     */
    private void handleDisconnect() {
        if (this.trackedWorld == null && this.trackedPlayer == null) {
            return;
        }

        this.sendCleanupNone("Disconnected from world");
        this.enabled = false;
        this.resetRuntimeState();
        this.trackedWorld = null;
        this.trackedPlayer = null;
        this.transitionTo(FishingState.DISABLED, "Disconnected from world");
        FmbAutoFishingMod.LOGGER.info("Auto fishing disabled after leaving the world");
    }

    /**
     * A cleanup NONE is sent only when an earlier context existed. The new world and player are
     * then adopted with a fresh cooldown.
     */
    private void handleContextChange(EntityPlayerSP player, World world) {
        if (this.trackedWorld != null || this.trackedPlayer != null) {
            this.sendCleanupNone("Client world or player changed");
        }
        this.resetRuntimeState();
        this.rightClickCooldownTicks = RIGHT_CLICK_COOLDOWN_TICKS;
        this.trackedWorld = world;
        this.trackedPlayer = player;
        this.transitionTo(FishingState.READY_TO_CAST, "Client world or player changed");
    }

    private void handlePlayerDeath() {
        if (!this.deathCleanupDone) {
            this.sendCleanupNone("Player died");
            this.resetRuntimeState();
            this.rightClickCooldownTicks = RIGHT_CLICK_COOLDOWN_TICKS;
            this.transitionTo(FishingState.READY_TO_CAST, "Waiting for a living player");
            this.deathCleanupDone = true;
        }
    }

    /**
     * Only an active minigame or retrieval has its reel released. The notice appears once until a
     * rod is held again or state is reset.
     */
    private void handleMissingRod(EntityPlayerSP player) {
        if (this.state == FishingState.CONTROLLING_MINIGAME || this.state == FishingState.RETRIEVING) {
            this.releaseActiveControl();
        }
        this.resetPrediction();
        this.transitionTo(FishingState.READY_TO_CAST, "Fishing Made Better rod is not held");
        if (!this.wrongRodNoticeShown) {
            player.func_146105_b(this.translatedText("message.fmbautofishing.wrong_rod"), true);
            this.wrongRodNoticeShown = true;
        }
    }

    /**
     * Follows the same pattern as handleMissingRod, and also logs a warning the first time.
     */
    private void handleMissingCapability(EntityPlayerSP player) {
        if (this.state == FishingState.CONTROLLING_MINIGAME || this.state == FishingState.RETRIEVING) {
            this.releaseActiveControl();
        }
        this.resetPrediction();
        this.transitionTo(FishingState.READY_TO_CAST, "Fishing Made Better capability is unavailable");
        if (!this.missingCapabilityNoticeShown) {
            player.func_146105_b(this.translatedText("message.fmbautofishing.capability_missing"), true);
            FmbAutoFishingMod.LOGGER.warn("Fishing Made Better fishing capability is unavailable on the client player");
            this.missingCapabilityNoticeShown = true;
        }
    }

    /**
     * Does nothing while minecraft.field_71462_r is non-null or the cooldown is running. A click
     * opens the observation window so that the wait for a bite does not give up before a hook
     * appears.
     */
    private void tryCast(EnumHand rodHand) {
        if (this.minecraft.field_71462_r != null || this.rightClickCooldownTicks > 0) {
            return;
        }
        this.adapter.rightClick(this.minecraft, rodHand);
        this.rightClickCooldownTicks = RIGHT_CLICK_COOLDOWN_TICKS;
        this.castObservationTicks = CAST_OBSERVATION_TICKS;
        this.transitionTo(FishingState.WAITING_FOR_BITE, "Cast fishing rod");
    }

    private void handleMinigame(IFishingData fishingData) {
        // Retrieval starts only when the deep level is positive and the fish distance has reached
        // it; the reel is released first.
        if (fishingData.getFishDeepLevel() > 0 && fishingData.getFishDistance() >= fishingData.getFishDeepLevel()) {
            this.adapter.sendAction(this.minecraft, PacketKeybindS.Keybind.NONE);
            this.resetPrediction();
            this.transitionTo(FishingState.RETRIEVING, "Fish reached the retrieval distance");
            return;
        }

        // Entering the minigame clears stale reel history, so its first tick assumes zero
        // velocity.
        if (this.state != FishingState.CONTROLLING_MINIGAME) {
            this.resetPrediction();
            this.transitionTo(FishingState.CONTROLLING_MINIGAME, "Fishing minigame started");
        }

        // Extrapolate the reel position a few ticks ahead and steer it toward the target outside a dead zone
        int current = fishingData.getReelAmount();
        int velocity = this.previousReelAmount == null ? 0 : current - this.previousReelAmount;
        int predicted = current + velocity * PREDICTION_TICKS;
        int error = fishingData.getReelTarget() - predicted;
        // Example: a previous reel of 40 and a current reel of 46 give velocity 6 and a prediction
        // of 64. With target 50 the error is -14, and an error variance of 30 gives a dead zone of
        // max(5, 7) = 7. Since -14 < -7, REEL_IN is sent.
        int deadZone = Math.max(MINIMUM_DEAD_ZONE, fishingData.getErrorVariance() / ERROR_VARIANCE_DIVISOR);
        PacketKeybindS.Keybind action;
        if (error > deadZone) {
            action = PacketKeybindS.Keybind.REEL_OUT;
        } else if (error < -deadZone) {
            action = PacketKeybindS.Keybind.REEL_IN;
        } else {
            action = PacketKeybindS.Keybind.NONE;
        }

        this.adapter.sendAction(this.minecraft, action);
        // Stored after sending so that the next velocity is a one-tick difference.
        this.previousReelAmount = current;
    }

    /**
     * If the hook is already gone, no click is made. Otherwise the rod is clicked once the
     * cooldown allows, and the delay then waits for the hook to disappear.
     */
    private void handleRetrieving(EnumHand rodHand, boolean hookExists) {
        if (!hookExists) {
            this.beginRecastDelay(false, "Fishing hook was already removed");
            return;
        }
        if (this.minecraft.field_71462_r != null || this.rightClickCooldownTicks > 0) {
            return;
        }
        this.adapter.rightClick(this.minecraft, rodHand);
        this.rightClickCooldownTicks = RIGHT_CLICK_COOLDOWN_TICKS;
        this.beginRecastDelay(true, "Retrieved fishing rod");
    }

    /**
     * If a hook exists after a cast-style delay, a bite is awaited. If it exists after a
     * retrieval, the click did not take effect, so RETRIEVING clicks again once both the 25-tick
     * delay and the cooldown have expired. With no hook, casting resumes when the delay reaches
     * zero.
     */
    private void handleRecastDelay(boolean hookExists) {
        if (hookExists) {
            if (!this.waitingForHookRemoval) {
                this.transitionTo(FishingState.WAITING_FOR_BITE, "Delayed cast produced a fishing hook");
            } else if (this.recastDelayTicks <= 0 && this.rightClickCooldownTicks <= 0) {
                this.transitionTo(FishingState.RETRIEVING, "Fishing hook still exists after retrieval");
            }
            return;
        }

        this.waitingForHookRemoval = false;
        if (this.recastDelayTicks <= 0) {
            this.transitionTo(FishingState.READY_TO_CAST, "Recast delay finished");
        }
    }

    private void beginRecastDelay(boolean waitForHookRemoval, String reason) {
        this.waitingForHookRemoval = waitForHookRemoval;
        this.recastDelayTicks = RECAST_DELAY_TICKS;
        this.resetPrediction();
        this.transitionTo(FishingState.RECAST_DELAY, reason);
    }

    private void releaseActiveControl() {
        this.adapter.sendAction(this.minecraft, PacketKeybindS.Keybind.NONE);
        this.resetPrediction();
    }

    /**
     * Unlike releaseActiveControl, this logs whether the adapter reported the NONE action as sent.
     */
    private void sendCleanupNone(String reason) {
        boolean sent = this.adapter.sendAction(this.minecraft, PacketKeybindS.Keybind.NONE);
        this.resetPrediction();
        FmbAutoFishingMod.LOGGER.debug("Cleanup control action NONE (sent={}): {}", sent, reason);
    }

    /**
     * Leaves the state, enabled and the tracked world and player unchanged; callers set those
     * themselves.
     */
    private void resetRuntimeState() {
        this.rightClickCooldownTicks = 0;
        this.castObservationTicks = 0;
        this.recastDelayTicks = 0;
        this.wrongRodNoticeShown = false;
        this.missingCapabilityNoticeShown = false;
        this.deathCleanupDone = false;
        this.waitingForHookRemoval = false;
        this.resetPrediction();
    }

    private void resetPrediction() {
        this.previousReelAmount = null;
    }

    /**
     * Each counter stops at zero and never goes negative.
     */
    private void tickDownTimers() {
        if (this.rightClickCooldownTicks > 0) {
            this.rightClickCooldownTicks--;
        }
        if (this.castObservationTicks > 0) {
            this.castObservationTicks--;
        }
        if (this.recastDelayTicks > 0) {
            this.recastDelayTicks--;
        }
    }

    /**
     * Repeating the same state is ignored, so ticks that re-assert the state log nothing.
     */
    private void transitionTo(FishingState newState, String reason) {
        if (this.state == newState) {
            return;
        }
        FmbAutoFishingMod.LOGGER.debug("Auto fishing state {} -> {}: {}", this.state, newState, reason);
        this.state = newState;
    }

    private void sendStatusMessage(String translationKey) {
        if (this.minecraft.field_71439_g != null) {
            this.minecraft.field_71439_g.func_146105_b(this.translatedText(translationKey), true);
        }
    }

    /**
     * The key is translated on the client and wrapped as literal text.
     */
    private TextComponentString translatedText(String translationKey) {
        return new TextComponentString(I18n.func_135052_a(translationKey));
    }
}
