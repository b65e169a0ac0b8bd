/*
 * Builds a small set of entries under Reg("gen") once, registers them and runs the data generator
 * into a shared temporary folder; each test then reads the JSON it needs from there. The setup
 * includes negative cases: the bat entity has no name, tag or drops, and the marble item has no
 * translation. Two tests run their own generator into a separate folder, one with a hand-made tag
 * provider and one with a fresh Reg under a server side setting, so they leave the shared output
 * untouched.
 */
package de.tordavia.tenreg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import de.tordavia.tenreg.block.BlockEntry;
import de.tordavia.tenreg.data.TranslationMaker;
import de.tordavia.tenreg.data.functions.ItemModeler;
import de.tordavia.tenreg.data.providers.TenregFluidTags;
import de.tordavia.tenreg.fluid.FluidEntry;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_3609;
import net.minecraft.class_3611;
import net.minecraft.class_52;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the data generator over entries built through a Reg and reads the files it wrote.
 */
class DataGenTest {
	@TempDir
	static Path out;
	static final Reg REG = new Reg("gen");
	/**
	 * Kept in a field so that addFromEntryAddsToTheTag can reach the base fluid after setup.
	 */
	static FluidEntry<class_3609> oil;

	@BeforeAll
	static void generate() {
		BlockEntry<class_2248> marble = REG.getBlockReg().builder().constructor(class_2248::new).translation(TranslationMaker.simple("Marble"))
				.tag(class_6862.method_40092(class_7924.field_41254, REG.id("stones"))).loot((entry, loot) -> loot.method_46025(entry.get()))
				.model((entry, models) -> models.method_25641(entry.get())).build("marble");
		// No translation or tag is given, so this item contributes only a model, which
		// ItemModeler.block points at the marble block.
		REG.getItemReg().builder().constructor(settings -> new class_1747(marble.get(), settings)).model(ItemModeler.block(marble)).build("marble");
		// recipeIsWritten expects this recipe's first ingredient to be written as minecraft:bucket
		// and its result as gen:ruby.
		REG.getItemReg().builder().constructor(class_1792::new).translation(TranslationMaker.simple("Ruby")).simpleModel()
				.tag(class_6862.method_40092(class_7924.field_41197, REG.id("gems")))
				.recipe((generator, entry) -> generator.method_36445(entry, class_1802.field_8550, "gems", 2)).build("ruby");
		// The suffix is appended to the entry's name: "pillar" with "_side" gives the texture
		// gen:block/pillar_side, which modelsAreWritten checks.
		REG.getItemReg().builder().constructor(class_1792::new).model(ItemModeler.blockCubeAll("_side")).build("pillar");
		oil = REG.getFluidReg().builder().constructor(() -> new class_3609() {
		}).flowingConstructor(() -> new class_3609() {
		}).name("Oil").simpleBlock().simpleBucket().build("oil");
		// Called before register, the same order ExampleMod uses.
		oil.callback();
		REG.getEntityReg().builder().spawnGroup(class_1311.field_6302).factory(class_1297::new).name("Ghoul")
				.tag(class_6862.method_40092(class_7924.field_41266, REG.id("undead"))).drops(class_52.method_324()).simpleEgg().build("ghoul");
		// A bare entity with no drops, so no loot table file is expected for it.
		REG.getEntityReg().builder().spawnGroup(class_1311.field_6294).factory(class_1297::new).build("bat");
		REG.register();
		FabricDataGenerator generator = new FabricDataGenerator(out, "gen");
		REG.addProviders(generator.createPack());
		generator.run();
	}

	/**
	 * The path is relative to the given folder; a missing file makes Files.readString throw, which
	 * fails the test with an IOException.
	 */
	private static JsonElement read(Path folder, String path) throws IOException {
		return JsonParser.parseString(Files.readString(folder.resolve(path)));
	}

	/**
	 * Returns the strings of the tag file's "values" array in file order.
	 */
	private static List<String> tagValues(Path folder, String path) throws IOException {
		List<String> values = new ArrayList<>();
		read(folder, path).getAsJsonObject().getAsJsonArray("values").forEach(value -> values.add(value.getAsString()));
		return values;
	}

	@Test
	void translationsComeFromTheEntries() throws IOException {
		var lang = read(out, "assets/gen/lang/en_us.json").getAsJsonObject();
		assertEquals("Ruby", lang.get("item.gen.ruby").getAsString());
		// The bucket and egg keys come from the fluid's and the entity's name() through
		// simpleBucket and simpleEgg, not from a translation set by hand.
		assertEquals("Bucket of Oil", lang.get("item.gen.oil_bucket").getAsString());
		assertEquals("Ghoul Spawn Egg", lang.get("item.gen.ghoul_spawn_egg").getAsString());
	}

	@Test
	void tagsHoldTheirEntries() throws IOException {
		assertEquals(List.of("gen:marble"), tagValues(out, "data/gen/tags/block/stones.json"));
		assertEquals(List.of("gen:ruby"), tagValues(out, "data/gen/tags/item/gems.json"));
		assertEquals(List.of("gen:ghoul"), tagValues(out, "data/gen/tags/entity_type/undead.json"));
		List<String> fluids = tagValues(out, "data/gen/tags/fluid/oil.json");
		// Both fluids must be present and nothing else, in either order; on failure the message
		// shows the actual list.
		assertTrue(fluids.containsAll(List.of("gen:oil", "gen:flowing_oil")) && fluids.size() == 2, fluids::toString);
	}

	@Test
	void addFromEntryAddsToTheTag(@TempDir Path folder) throws IOException {
		FabricDataGenerator generator = new FabricDataGenerator(folder, "gen");
		class_6862<class_3611> slick = class_6862.method_40092(class_7924.field_41270, REG.id("slick"));
		// The provider is added by hand rather than through addProviders, so this folder gets only
		// the slick tag.
		generator.createPack().addProvider((output, registries) -> {
			TenregFluidTags tags = new TenregFluidTags(output, registries);
			// Only the base fluid is passed, so the tag must list gen:oil without the flowing
			// fluid.
			tags.addFromEntry(slick, oil.getBase());
			return tags;
		});
		generator.run();
		assertEquals(List.of("gen:oil"), tagValues(folder, "data/gen/tags/fluid/slick.json"));
	}

	@Test
	void lootTablesAreWrittenForEntriesWithLoot() throws IOException {
		// Reads the name of the first entry in the first pool, which the marble loot hook fills
		// with the block itself.
		assertEquals("gen:marble", read(out, "data/gen/loot_table/blocks/marble.json").getAsJsonObject().getAsJsonArray("pools").get(0)
				.getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject().get("name").getAsString());
		assertTrue(Files.exists(out.resolve("data/gen/loot_table/entities/ghoul.json")));
		// The bat was built without drops, so no table is written for it.
		assertFalse(Files.exists(out.resolve("data/gen/loot_table/entities/bat.json")));
	}

	@Test
	void recipeIsWritten() throws IOException {
		var recipe = read(out, "data/gen/recipe/ruby.json").getAsJsonObject();
		assertEquals("minecraft:bucket", recipe.getAsJsonArray("ingredients").get(0).getAsString());
		assertEquals("gen:ruby", recipe.getAsJsonObject("result").get("id").getAsString());
	}

	@Test
	void modelsAreWritten() throws IOException {
		assertEquals("gen:item/ruby", read(out, "assets/gen/items/ruby.json").getAsJsonObject().getAsJsonObject("model").get("model").getAsString());
		assertEquals("minecraft:item/generated", read(out, "assets/gen/models/item/ruby.json").getAsJsonObject().get("parent").getAsString());
		assertEquals("gen:block/marble", read(out, "assets/gen/items/marble.json").getAsJsonObject().getAsJsonObject("model").get("model").getAsString());
		assertEquals("gen:block/pillar_side", read(out, "assets/gen/models/item/pillar.json").getAsJsonObject().getAsJsonObject("textures").get("all").getAsString());
		// The blockstate has a single variant under the empty key.
		assertEquals("gen:block/marble", read(out, "assets/gen/blockstates/marble.json").getAsJsonObject().getAsJsonObject("variants")
				.getAsJsonObject("").get("model").getAsString());
		assertTrue(Files.exists(out.resolve("assets/gen/models/block/marble.json")));
	}

	@Test
	void noItemModelOnTheServer(@TempDir Path folder) {
		// The property is cleared in finally, so tests that run later see the default side again.
		System.setProperty("fabric.side", "server");
		try {
			// A separate Reg keeps this item out of the shared REG and its output.
			Reg reg = new Reg("servergen");
			reg.getItemReg().builder().constructor(class_1792::new).simpleModel().build("ruby");
			reg.register();
			FabricDataGenerator generator = new FabricDataGenerator(folder, "servergen");
			reg.addProviders(generator.createPack());
			generator.run();
			assertFalse(Files.exists(folder.resolve("assets/servergen/items/ruby.json")));
		} finally {
			System.clearProperty("fabric.side");
		}
	}
}
