// Stand-in for Brigadier's bool argument: takes true or false.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.ArgumentBuilder.CommandContext;

import java.util.function.Function;

public class BoolArgumentType implements Function<String, Boolean> {
    public static BoolArgumentType bool() { return new BoolArgumentType(); }
    public static boolean getBool(CommandContext<?> context, String name) { return (Boolean) context.get(name); }

    public Boolean apply(String word) {
        // Brigadier reports this as CommandSyntaxException, not IllegalArgumentException.
        if (!word.matches("true|false")) {
            throw new IllegalArgumentException("Expected true or false, found '" + word + "'");
        }
        return Boolean.valueOf(word);
    }
}
