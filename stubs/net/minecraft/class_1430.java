// Stand-in for Minecraft's abstract cow.
package net.minecraft;

public class class_1430 extends class_1429 {
    public class_1430(class_3218 world) { super(world); }
    public class_1269 interactMob(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
}
