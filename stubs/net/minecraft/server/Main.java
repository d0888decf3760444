// Stand-in for Minecraft's dedicated server: runs standard input as commands, then one scene.
package net.minecraft.server;

import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;

import java.util.Scanner;

public class Main {
    public static void main(String[] args) throws Exception {
        ModClassLoader.start();
        class_2170 commands = new class_2170();
        // Reads commands only until standard input ends, then runs one scene; Minecraft's server
        // keeps running.
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            try {
                commands.dispatcher.execute(input.nextLine(), new class_2168(4));
            } catch (IllegalArgumentException e) {
                System.out.println(e.getMessage());
            }
        }
        class_3218 world = new class_3218();
        class_10730 cow = new class_10730(world);
        cow.interactMob(new class_1657(world, class_1802.field_8884), class_1268.field_5808);
        for (int tick = 0; tick < 300 && cow.method_5805(); tick++) {
            cow.tick();
        }
        world.events.forEach(System.out::println);
    }
}
