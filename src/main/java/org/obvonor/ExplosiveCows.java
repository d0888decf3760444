/*
 * Loads a single world-destruction flag from a JSON file at startup, writes it straight back, and
 * exposes it through a static instance that other classes read and change. onInitialize must run
 * first, because it sets the config path and INSTANCE, which save and getInstance rely on. A
 * command tree, explosivecows worldDestruction <bool>, then flips the flag on INSTANCE and saves
 * it again, so a change survives restarts.
 */
package org.obvonor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.brigadier.arguments.BoolArgumentType;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExplosiveCows implements ModInitializer {
    public static final String MOD_ID = "explosivecows";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * This is the only instance field, so it is all Gson reads and writes, since Gson skips static
     * fields by default. A file without this key keeps true, because the object is built through
     * the default constructor.
     */
    private boolean worldDestruction = true;

    // Config
    private static File configFile;
    /**
     * This holds the object returned by load, not the one whose onInitialize ran, so the flag
     * lives on a separate instance; it is null until onInitialize.
     */
    private static ExplosiveCows INSTANCE;

    public boolean isDestructionEnabled() {
        return worldDestruction;
    }

    public void setDestruction(boolean val) {
        worldDestruction = val;
    }

    public static ExplosiveCows getInstance() {
        return INSTANCE;
    }

    /**
     * Setting configFile here is a side effect that save depends on. For example, a file holding
     * {"worldDestruction": false} yields destruction off, while a missing file yields a fresh
     * instance with it on.
     */
    private static ExplosiveCows load(String filename) {
        configFile = new File(filename);

        if (configFile.exists()) {
            try (FileReader reader = new FileReader(configFile)) {
                LOGGER.info("Read config file to: config/explosiveCows.json");

                ExplosiveCows loaded = GSON.fromJson(reader, ExplosiveCows.class);
                // An empty config file yields null; fall back to defaults
                if (loaded != null) {
                    return loaded;
                }
            } catch (IOException | JsonParseException e) {
                // A read or parse failure is only printed. Defaults are used, and the save that follows
                // overwrites the file.
                e.printStackTrace();
            }
        }

        return new ExplosiveCows();
    }

    /**
     * This serializes the argument rather than this object; every caller passes INSTANCE.
     */
    private void save(ExplosiveCows instance) {
        try (FileWriter writer = new FileWriter(configFile)) {
            LOGGER.info("Written config file to: config/explosiveCows.json");
            GSON.toJson(instance, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitialize() {
        LOGGER.info("Maybe we shouldn't set cows on fire! Or should we?");
        INSTANCE = load("config/explosiveCows.json");
        // Saving right after loading writes a default file when none existed or when it failed to
        // parse.
        save(INSTANCE);

        CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryAccess, registrationEnvironment) -> {
            commandDispatcher.register(class_2170.method_9247("explosivecows").requires(serverCommandSource -> serverCommandSource.method_9259(2)).then(
                    class_2170.method_9247("worlddestruction").then(
                            class_2170.method_9244("worldDestruction", BoolArgumentType.bool())
                                    .executes(commandContext -> {
                                        boolean val = BoolArgumentType.getBool(commandContext, "worldDestruction");

                                        getInstance().setDestruction(val);

                                        commandContext.getSource().method_9226(() -> class_2561.method_43470("World destruction is now " + (getInstance().isDestructionEnabled() ? "enabled" : "disabled")), false);

                                        save(INSTANCE);

                                        return 1;
                                    })
                    )
            ));
        });
    }
}
