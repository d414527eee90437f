package com.example.fmbautofishing.client.event;

import com.example.fmbautofishing.client.control.AutoFishingController;
import com.example.fmbautofishing.client.input.KeyBindings;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Drives the controller from client ticks: toggle presses first, then one tick.
 */
public final class ClientEventHandler {
    private final AutoFishingController controller;

    public ClientEventHandler(AutoFishingController controller) {
        this.controller = controller;
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Forge posts both phases each tick; acting on END alone keeps one controller tick per
        // client tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        while (KeyBindings.consumeTogglePress()) {
            this.controller.toggle();
        }
        this.controller.tick();
    }
}
