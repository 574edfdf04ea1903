/*
 * Keeps one lazily built, process-wide catalog of mod entries in a static list and looks entries
 * up by id. getItems fills the list through initItems the first time it is asked for, and again
 * whenever the list is empty. initItems pushes each entry through addItem, which gives it a fresh
 * random UUID as its id and wraps the arguments in a ModInfo. getItemById scans that same list, so
 * an id only means something within the list built in the current process. The list order is the
 * order of the addItem calls.
 */
package com.weldarix.newweaponmods.data.source;

import com.weldarix.newweaponmods.R;
import com.weldarix.newweaponmods.data.ModInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * All members are static, so every caller shares one list and there is no per-instance state.
 */
public class ModsRepository {
    /**
     * Null until the first getItems call. After that it is the same ArrayList that getItems hands
     * out, so a caller that adds to or removes from the returned list changes what every later
     * caller and getItemById see.
     */
    private static List<ModInfo> items;

    public static List<ModInfo> getItems() {
        // An empty list is treated like a missing one. If a caller clears the list it got earlier,
        // the next call rebuilds all twelve entries with new random ids, and ids handed out before
        // that no longer resolve.
        if (items == null || items.isEmpty()) {
            initItems();
        }
        return items;
    }

    public static ModInfo getItemById(String id) {
        // Null and empty ids return null without building the list. A lookup that finds nothing
        // also returns null, so callers can't tell the two cases apart.
        if (id == null || id.isEmpty()) {
            return null;
        }
        // Goes through getItems, so the list is built if no one has asked for it yet. Ids from an
        // earlier process or an earlier build of the list will not match.
        for (ModInfo modInfo : getItems()) {
            // Linear scan with equals that returns the first match. Because ids are random UUID
            // strings, two entries with the same id are practically impossible, so the first match
            // is the only one.
            if (modInfo.getId().equals(id)) {
                return modInfo;
            }
        }
        return null;
    }

    /**
     * Every entry shares the same icon, a five-star rating, the "MODS" category and the same
     * update label. What varies is the name, the one-element thumbnail array, the description
     * string resource, the download URL and the preview gallery.
     */
    private static void initItems() {
        // A new ArrayList replaces the static one before anything is added, so a rebuild discards
        // every earlier ModInfo instead of appending duplicates.
        items = new ArrayList<>();

        // The first addItem call ends up at index 0 of getItems. Each call passes a one-element
        // thumbnail array and a gallery array, so the int[] overload is the one chosen. This
        // entry's gallery has 65 drawables, the largest here.
        addItem(
                "Terraria Weapons V2 Addon",
                new int[]{R.drawable.data_1_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_1,
                "https://files.mods-host.example/storage_v2/weapon/Terraria%20Weapons%20Addon%20V2.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_1_1, R.drawable.data_1_2, R.drawable.data_1_3, R.drawable.data_1_4, R.drawable.data_1_5, R.drawable.data_1_6, R.drawable.data_1_7, R.drawable.data_1_8, R.drawable.data_1_9, R.drawable.data_1_10, R.drawable.data_1_11, R.drawable.data_1_12, R.drawable.data_1_13, R.drawable.data_1_14, R.drawable.data_1_15, R.drawable.data_1_16, R.drawable.data_1_17, R.drawable.data_1_18, R.drawable.data_1_19, R.drawable.data_1_20, R.drawable.data_1_21, R.drawable.data_1_22, R.drawable.data_1_23, R.drawable.data_1_24, R.drawable.data_1_25, R.drawable.data_1_26, R.drawable.data_1_27, R.drawable.data_1_28, R.drawable.data_1_29, R.drawable.data_1_30, R.drawable.data_1_31, R.drawable.data_1_32, R.drawable.data_1_33, R.drawable.data_1_34, R.drawable.data_1_35, R.drawable.data_1_36, R.drawable.data_1_37, R.drawable.data_1_38, R.drawable.data_1_39, R.drawable.data_1_40, R.drawable.data_1_41, R.drawable.data_1_42, R.drawable.data_1_43, R.drawable.data_1_44, R.drawable.data_1_45, R.drawable.data_1_46, R.drawable.data_1_47, R.drawable.data_1_48, R.drawable.data_1_49, R.drawable.data_1_50, R.drawable.data_1_51, R.drawable.data_1_52, R.drawable.data_1_53, R.drawable.data_1_54, R.drawable.data_1_55, R.drawable.data_1_56, R.drawable.data_1_57, R.drawable.data_1_58, R.drawable.data_1_59, R.drawable.data_1_60, R.drawable.data_1_61, R.drawable.data_1_62, R.drawable.data_1_63, R.drawable.data_1_64, R.drawable.data_1_65}
        );
        // The numeric suffix on each description and drawable name matches the entry's position,
        // from 1 up to 12. Nothing in the code ties them together, so the position and the
        // resource names can drift apart without any error.
        addItem(
                "Lost Weapons Mod",
                new int[]{R.drawable.data_2_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_2,
                "https://files.mods-host.example/storage_v2/weapon/LostWeapons.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_2_1, R.drawable.data_2_2, R.drawable.data_2_3, R.drawable.data_2_4, R.drawable.data_2_5, R.drawable.data_2_6, R.drawable.data_2_7, R.drawable.data_2_8, R.drawable.data_2_9, R.drawable.data_2_10, R.drawable.data_2_11, R.drawable.data_2_12, R.drawable.data_2_13, R.drawable.data_2_14, R.drawable.data_2_15, R.drawable.data_2_16, R.drawable.data_2_17, R.drawable.data_2_18}
        );
        addItem(
                "More Weapon Evolve Addon",
                new int[]{R.drawable.data_3_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_3,
                "https://files.mods-host.example/storage_v2/weapon/MWE101.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_3_1, R.drawable.data_3_2, R.drawable.data_3_3, R.drawable.data_3_4, R.drawable.data_3_5, R.drawable.data_3_6}
        );
        addItem(
                "World Problems (Weapons, Soldier and New Mobs!)",
                new int[]{R.drawable.data_4_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_4,
                "https://files.mods-host.example/storage_v2/weapon/world_problem_weapon.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_4_1, R.drawable.data_4_2, R.drawable.data_4_3, R.drawable.data_4_4, R.drawable.data_4_5, R.drawable.data_4_6, R.drawable.data_4_7, R.drawable.data_4_8, R.drawable.data_4_9, R.drawable.data_4_10, R.drawable.data_4_11}
        );
        addItem(
                "Annoying Villagers Weapons Addon",
                new int[]{R.drawable.data_5_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_5,
                "https://files.mods-host.example/storage_v2/weapon/Annoying%20Villagers%20Weapon%20Addon_1589371017367.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_5_1, R.drawable.data_5_2, R.drawable.data_5_3, R.drawable.data_5_4, R.drawable.data_5_5, R.drawable.data_5_6}
        );
        addItem(
                "Over Powered Weapons Addon",
                new int[]{R.drawable.data_6_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_6,
                "https://files.mods-host.example/storage_v2/weapon/OpWeapons.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_6_1, R.drawable.data_6_2, R.drawable.data_6_3, R.drawable.data_6_4, R.drawable.data_6_5}
        );
        addItem(
                "Actual Guns Addon",
                new int[]{R.drawable.data_7_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_7,
                "https://files.mods-host.example/storage_v2/weapon/actual_gun_weapons.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_7_1, R.drawable.data_7_2, R.drawable.data_7_3, R.drawable.data_7_4, R.drawable.data_7_5}
        );
        addItem(
                "Weapons+ (Beta) Mod",
                new int[]{R.drawable.data_8_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_8,
                "https://files.mods-host.example/storage_v2/weapon/weapon_plus.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_8_1, R.drawable.data_8_2, R.drawable.data_8_3, R.drawable.data_8_4, R.drawable.data_8_5, R.drawable.data_8_6, R.drawable.data_8_7, R.drawable.data_8_8, R.drawable.data_8_9, R.drawable.data_8_10}
        );
        addItem(
                "Chaos Weapons! Mod",
                new int[]{R.drawable.data_9_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_9,
                "https://files.mods-host.example/storage_v2/weapon/CHAOS%20WEAPON.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_9_1, R.drawable.data_9_2, R.drawable.data_9_3, R.drawable.data_9_4, R.drawable.data_9_5}
        );
        // The name uses a typographic apostrophe, not an ASCII one, so code that matches on this
        // name must use the same character.
        addItem(
                "Finn’s Weapons Mod",
                new int[]{R.drawable.data_10_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_10,
                "https://files.mods-host.example/storage_v2/weapon/Finns%20Weapons%20add-on%20for%201.16.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_10_1, R.drawable.data_10_2, R.drawable.data_10_3, R.drawable.data_10_4, R.drawable.data_10_5, R.drawable.data_10_6, R.drawable.data_10_7, R.drawable.data_10_8, R.drawable.data_10_9, R.drawable.data_10_10, R.drawable.data_10_11, R.drawable.data_10_12, R.drawable.data_10_13, R.drawable.data_10_14, R.drawable.data_10_15}
        );
        addItem(
                "Pre-Historical Weapons Addon",
                new int[]{R.drawable.data_11_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_11,
                "https://files.mods-host.example/storage_v2/weapon/prehistorical-weapons_1591897456.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_11_1, R.drawable.data_11_2, R.drawable.data_11_3, R.drawable.data_11_4, R.drawable.data_11_5, R.drawable.data_11_6, R.drawable.data_11_7, R.drawable.data_11_8, R.drawable.data_11_9, R.drawable.data_11_10, R.drawable.data_11_11, R.drawable.data_11_12, R.drawable.data_11_13, R.drawable.data_11_14, R.drawable.data_11_15, R.drawable.data_11_16, R.drawable.data_11_17}
        );
        // Last entry, so it sits at index 11 of the list.
        addItem(
                "Meat Weapons Addon",
                new int[]{R.drawable.data_12_thumb},
                R.drawable.etc,
                5,
                R.string.text_description_12,
                "https://files.mods-host.example/storage_v2/weapon/Meat%20Weapons.mcaddon",
                "MODS",
                "Updated today",
                new int[]{R.drawable.data_12_1, R.drawable.data_12_2, R.drawable.data_12_3, R.drawable.data_12_4, R.drawable.data_12_5, R.drawable.data_12_6}
        );
    }

    /**
     * Overload for an entry with a single thumbnail and a single preview image. Each int is
     * wrapped in a new one-element array, so the resulting ModInfo has the same shape as one built
     * through the int[] overload; for example, previewImages 7 becomes {7}.
     */
    private static void addItem(
            String name,
            int previewImage,
            int icon,
            int stars,
            int descriptionRes,
            String url,
            String category,
            String updatedIn,
            int previewImages
    ) {
        // The id comes from UUID.randomUUID at build time, not from the arguments. The same mod
        // therefore gets a different id in each process and after each rebuild.
        items.add(
                new ModInfo(
                        UUID.randomUUID().toString(),
                        name,
                        new int[]{previewImage},
                        icon,
                        stars,
                        descriptionRes,
                        url,
                        category,
                        updatedIn,
                        new int[]{previewImages}
                )
        );
    }

    /**
     * Called by every entry in initItems; the two arrays are handed to ModInfo as received.
     */
    private static void addItem(
            String name,
            int[] previewImage,
            int icon,
            int stars,
            int descriptionRes,
            String url,
            String category,
            String updatedIn,
            int[] previewImages
    ) {
        items.add(
                new ModInfo(
                        UUID.randomUUID().toString(),
                        name,
                        previewImage,
                        icon,
                        stars,
                        descriptionRes,
                        url,
                        category,
                        updatedIn,
                        previewImages
                )
        );
    }
}
