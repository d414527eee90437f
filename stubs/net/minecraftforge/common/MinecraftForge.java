// Stand-in for Forge 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    /** Not final here, so that each test can load the mod on an empty bus. */
    public static EventBus EVENT_BUS = new EventBus();
}
