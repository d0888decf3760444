// Stand-in for Minecraft's command source: prints and keeps feedback.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public class class_2168 {
    private final int level;
    public final List<String> feedback = new ArrayList<>();

    public class_2168(int level) { this.level = level; }
    public boolean method_9259(int required) { return level >= required; }
    /**
     * Ignores broadcast; records and prints each line instead.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcast) {
        String line = text.get().string();
        feedback.add(line);
        System.out.println(line);
    }
}
