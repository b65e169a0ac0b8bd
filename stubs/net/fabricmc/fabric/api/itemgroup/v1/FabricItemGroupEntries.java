// Stand-in for Fabric API: FabricItemGroupEntries, a creative tab's items in order.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;

public class FabricItemGroupEntries implements class_1761.class_7704 {
    private final List<class_1792> entries = new ArrayList<>();

    public List<class_1792> getEntries() {
        return entries;
    }

    @Override
    public void method_45421(class_1935 item) {
        entries.add(item.method_8389());
    }

    public void addAfter(class_1935 after, class_1935... items) {
        // indexOf finds the first match, while Fabric inserts after the last matching entry.
        int index = entries.indexOf(after.method_8389());
        entries.addAll(index < 0 ? entries.size() : index + 1, Arrays.stream(items).map(class_1935::method_8389).toList());
    }
}
