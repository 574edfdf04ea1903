/*
 * Turns the repository's mods into a list of names, kept in the order the repository returns them,
 * and shows them with the platform's one-line row layout. Both row listeners ignore the row that
 * was pressed.
 */
package com.weldarix.newweaponmods;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.weldarix.newweaponmods.data.ModInfo;
import com.weldarix.newweaponmods.data.source.ModsRepository;
import com.weldarix.newweaponmods.dialogs.DownloadDoneDialog;
import com.weldarix.newweaponmods.dialogs.EmptySuccessfullyDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the mods by name. Tapping one shows DownloadDoneDialog, long-pressing one shows
 * EmptySuccessfullyDialog.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<String> names = new ArrayList<>();
        for (ModInfo modInfo : ModsRepository.getItems()) {
            names.add(modInfo.getName());
        }
        ListView modsList = findViewById(R.id.mods_list);
        modsList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        modsList.setOnItemClickListener((parent, view, position, id) ->
                new DownloadDoneDialog().show(getSupportFragmentManager(), null));
        modsList.setOnItemLongClickListener((parent, view, position, id) -> {
            new EmptySuccessfullyDialog().show(getSupportFragmentManager(), null);
            // Returning true consumes the long press, so the plain item click does not also fire
            // and show DownloadDoneDialog.
            return true;
        });
    }
}
