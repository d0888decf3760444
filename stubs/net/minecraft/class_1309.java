// Stand-in for Minecraft's living entity.
package net.minecraft;

public class class_1309 {
    public final class_3218 world;
    public int fireTicks;
    public boolean removed;

    public class_1309(class_3218 world) { this.world = world; }
    public boolean method_5805() { return !removed; }
    public boolean method_5809() { return fireTicks > 0; }
    /**
     * Overwrites fireTicks (5 seconds gives 100); Minecraft only ever raises it.
     */
    public void method_5639(float seconds) { fireTicks = (int) (seconds * 20); }
    public void method_5783(class_3417 sound, float volume, float pitch) { world.method_43128(null, 0, 0, 0, sound, null, volume, pitch); }
    public class_3218 method_73183() { return world; }
    public double method_23317() { return 0; }
    public double method_23318() { return 0; }
    public double method_23321() { return 0; }
    public void method_31472() { removed = true; }
}
