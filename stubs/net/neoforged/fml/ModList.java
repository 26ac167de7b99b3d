// Stand-in for NeoForge's ModList: the host fills in the installed mods.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Set;

public final class ModList {
    private static final ModList INSTANCE = new ModList();
    private Set<String> ids = Set.of();

    public static ModList get() { return INSTANCE; }

    public void setLoaded(Collection<String> loaded) { ids = Set.copyOf(loaded); }

    public boolean isLoaded(String id) { return ids.contains(id); }
}
