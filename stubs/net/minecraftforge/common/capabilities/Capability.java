// Stand-in for Forge 1.12.2, which this machine lacks: just what the mod calls.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
}
