// Stand-in for Brigadier's builders; each is also its node in the command tree.
package com.mojang.brigadier;

import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
    public static class CommandContext<S> extends HashMap<String, Object> {
        private final S source;

        CommandContext(S source) { this.source = source; }
        public S getSource() { return source; }
    }

    private final String name;
    private final Function<String, ?> type;
    private final List<ArgumentBuilder<S>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public ArgumentBuilder(String name, Function<String, ?> type) { this.name = name; this.type = type; }
    public ArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public ArgumentBuilder<S> then(ArgumentBuilder<S> child) { children.add(child); return this; }
    public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }

    int execute(String[] words, int index, CommandContext<S> context) {
        if (index == words.length && command != null) {
            return command.applyAsInt(context);
        }
        for (ArgumentBuilder<S> child : children) {
            if (index < words.length && child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(words[index]))) {
                if (child.type != null) {
                    context.put(child.name, child.type.apply(words[index]));
                }
                return child.execute(words, index + 1, context);
            }
        }
        // Brigadier reports unknown or incomplete input as CommandSyntaxException, but this stub
        // throws IllegalArgumentException, which is what the test expects.
        throw new IllegalArgumentException("Unknown or incomplete command: " + String.join(" ", words));
    }
}
