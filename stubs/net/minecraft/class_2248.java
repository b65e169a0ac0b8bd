// Stand-in for the host (Minecraft): Block.
package net.minecraft;

public class class_2248 extends class_4970 {
    public class_2248(class_2251 settings) {
        super(settings);
    }

    public String method_9539() {
        return "block." + id.method_12836() + "." + id.method_12832();
    }
}
