/*
 * States of the auto-fishing controller, with DISABLED used when it is switched off.
 */
package com.example.fmbautofishing.client.control;

public enum FishingState {
    DISABLED,
    READY_TO_CAST,
    WAITING_FOR_BITE,
    CONTROLLING_MINIGAME,
    RETRIEVING,
    RECAST_DELAY
}
