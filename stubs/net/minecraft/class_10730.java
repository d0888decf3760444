// Stand-in for Minecraft's cow.
package net.minecraft;

public class class_10730 extends class_1430 {
    public class_10730(class_3218 world) { super(world); }
}
