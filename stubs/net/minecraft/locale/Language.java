// Stand-in for the game's language table, read from each mod's en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class Language {
    private static final Language INSTANCE = new Language();
    private final Map<String, String> table = new HashMap<>();

    public static Language getInstance() { return INSTANCE; }

    @SuppressWarnings("unchecked")
    public void load(String namespace) {
        // Reads only en_us from the classpath; the game's client loads the chosen language over
        // en_us.
        var in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return;
        try (var reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            table.putAll(new Gson().fromJson(reader, Map.class));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
    public boolean has(String key) { return table.containsKey(key); }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
}
