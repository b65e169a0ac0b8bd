// Stand-in for the host (Minecraft): RecipeExporter, taking a recipe's id and its JSON.
package net.minecraft;

@FunctionalInterface
public interface class_8790 {
    void accept(class_2960 id, Object recipe);
}
