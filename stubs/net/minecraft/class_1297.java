// Stand-in for the host (Minecraft): Entity.
package net.minecraft;

public class class_1297 {
    public class_1297(class_1299<?> type, class_1937 world) {
    }
}
