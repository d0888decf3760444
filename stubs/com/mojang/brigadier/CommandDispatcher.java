// Stand-in for Brigadier's dispatcher.
package com.mojang.brigadier;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) { root.then(command); }
    /**
     * Failures throw IllegalArgumentException, not Brigadier's CommandSyntaxException.
     */
    public int execute(String input, S source) { return root.execute(input.split(" "), 0, new ArgumentBuilder.CommandContext<>(source)); }
}
