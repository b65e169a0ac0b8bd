// Stand-in for the host (Minecraft): FluidBlock.
package net.minecraft;

public class class_2404 extends class_2248 {
    public class_2404(class_3609 fluid, class_2251 settings) {
        super(settings);
    }
}
