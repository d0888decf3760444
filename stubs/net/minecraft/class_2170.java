// Stand-in for Minecraft's command manager: fires Fabric API's registration event.
package net.minecraft;

import com.mojang.brigadier.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

import java.util.function.Function;

public class class_2170 {
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /**
     * Listeners get null registry access and environment; Fabric API supplies both.
     */
    public class_2170() { CommandRegistrationCallback.EVENT.forEach(listener -> listener.register(dispatcher, null, null)); }
    public static ArgumentBuilder<class_2168> method_9247(String name) { return new ArgumentBuilder<>(name, null); }
    public static ArgumentBuilder<class_2168> method_9244(String name, Function<String, ?> type) { return new ArgumentBuilder<>(name, type); }
}
