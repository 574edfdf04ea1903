package com.weldarix.newweaponmods.data;

/**
 * One entry of the mod catalogue, as ModsRepository builds it. Only the id and the name are read
 * so far; the other values are taken as the repository gives them.
 */
public class ModInfo {
    private final String id;
    private final String name;

    public ModInfo(
            String id,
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
        // Only id and name are stored; every other argument is dropped, so a getter for any of
        // them needs a field first.
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
