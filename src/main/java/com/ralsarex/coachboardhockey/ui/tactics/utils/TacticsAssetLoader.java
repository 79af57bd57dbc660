/*
 * Reads the raw tactics resource as UTF-8 JSON, turns it into a list of Tactics with Gson, and
 * returns that list in the reverse of file order.
 */
package com.ralsarex.coachboardhockey.ui.tactics.utils;

import android.content.Context;

import com.ralsarex.coachboardhockey.R;
import com.ralsarex.coachboardhockey.ui.tactics.model.Tactics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class TacticsAssetLoader {

    private Context context;

    public TacticsAssetLoader(Context context) {
        this.context = context;
    }

    public List<Tactics> loadTactics() {
        Gson gson = new Gson();
        InputStream inputStream = context.getResources().openRawResource(R.raw.tacticsdb);
        InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);

        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds Tactics objects rather than untyped maps.
        Type type = new TypeToken<List<Tactics>>() { }.getType();
        List<Tactics> items = gson.fromJson(reader, type);

        try {
            // Parsing has already finished here, so a failure to close is only printed and the
            // parsed list is still returned.
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reversing happens in place, so the last entry of the resource comes first; entries A, B,
        // C come back as C, B, A.
        Collections.reverse(items);
        return items;
    }

}
