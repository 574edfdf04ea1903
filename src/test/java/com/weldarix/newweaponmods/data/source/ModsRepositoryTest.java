package com.weldarix.newweaponmods.data.source;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.weldarix.newweaponmods.data.ModInfo;

import org.junit.Test;

public class ModsRepositoryTest {
    /** The only test outside Robolectric's sandbox, so the list is not built yet when it starts. */
    @Test
    public void looksUpById() {
        assertNull(ModsRepository.getItemById("no-such-id"));

        // Index 11 is the last of the 12 entries; assertSame requires the lookup to return the
        // stored instance, not an equal one.
        ModInfo last = ModsRepository.getItems().get(11);
        assertSame(last, ModsRepository.getItemById(last.getId()));
        assertNull(ModsRepository.getItemById(null));
        assertNull(ModsRepository.getItemById(""));
        // Repeated once the list has been built, so a miss is checked in both states.
        assertNull(ModsRepository.getItemById("no-such-id"));
    }
}
