// Stand-in for Minecraft's player: holds one item stack.
package net.minecraft;

public class class_1657 extends class_1309 {
    private final class_1799 stack;

    public class_1657(class_3218 world, class_1802 item) { super(world); stack = new class_1799(item); }
    public class_1799 method_5998(class_1268 hand) { return stack; }
}
