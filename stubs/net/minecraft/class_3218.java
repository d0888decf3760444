// Stand-in for Minecraft's server world: records sounds, explosions and particles.
package net.minecraft;

import java.util.*;

public class class_3218 extends class_1937 {
    /**
     * Calls only append strings, playing, exploding and spawning nothing.
     */
    public final List<String> events = new ArrayList<>();

    public void method_43128(class_1657 player, double x, double y, double z, class_3417 sound, class_3419 category, float volume, float pitch) { events.add("sound " + sound); }
    public void method_8437(class_1309 entity, double x, double y, double z, float power, class_7867 type) { events.add("explosion " + power + " " + type); }
    public void method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { events.add("particles " + particle + " " + count); }
}
